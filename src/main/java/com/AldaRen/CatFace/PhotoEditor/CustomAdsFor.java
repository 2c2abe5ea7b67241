package com.AldaRen.CatFace.PhotoEditor;

/**
 * AdManager slots that SetupAdManagerForCustomAdvanced fills with the app's own ad views.
 */
public enum CustomAdsFor {
    PICK_IMAGE_CATEGORY,
    PICK_IMAGE_DETAIL,
    PICK_IMAGE_STICKER,
    ALL,
}
