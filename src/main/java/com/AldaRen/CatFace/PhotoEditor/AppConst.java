package com.AldaRen.CatFace.PhotoEditor;

/**
 * Store names the menu links to (placeholders).
 */
public class AppConst {
    // Publisher name of the store's developer list (shop button)
    public static final String NAME_STORE = "AldaRen Studio";
    // Package of the app promoted in the menu's sponsored block
    public static final String NAME_STORE_VIDEO_MAKER_MENU = "com.AldaRen.VideoMaker";
}
