package com.AldaRen.CatFace.PhotoEditor.ui.enums;

/**
 * Events a fragment passes to its activity through onPassDataToActivity.
 */
public enum Redirect {

    NONE,
    /**
     * Tap category list frame grid
     */
    FRAME_CATEGORY_CLICK,
    /**
     * Tap item frame in list frame grid
     */
    PHOTO_FRAME_ITEM_CLICK,

}
