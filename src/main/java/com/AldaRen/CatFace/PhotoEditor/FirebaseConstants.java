/*
 * Defines the keys for a set of app settings and builds a map of their default values. Most keys
 * start with the CATFACE_ prefix through FBASE_ROOT; the two ALL_ keys do not. All eight keys have
 * an entry in getDefaultValues.
 */
package com.AldaRen.CatFace.PhotoEditor;

import java.util.HashMap;

public class FirebaseConstants {
    public final static String FBASE_ROOT = "CATFACE_";
    public final static String FBASE_KEY_TIMER_SHOW_FULL = FBASE_ROOT + "TIMER_SHOW_FULL";
    public final static String ALL_REQUEST_MORE_APP = "ALL_REQUEST_MORE_APP";
    public static final String ALL_REQUEST_RELOAD_FONTS = "ALL_REQUEST_RELOAD_FONTS";
    public static final String FBASE_PHOTO_FRAME = FBASE_ROOT + "REQUEST_LIST_PHOTO_FRAME";
    public static final String FBASE_LIST_BACKGROUND = FBASE_ROOT + "REQUEST_LIST_BACKGROUND";
    public static final String FBASE_LIST_STICKER = FBASE_ROOT + "REQUEST_LIST_STICKER";
    public final static String FBASE_CHECK_UPDATE = FBASE_ROOT + "REQUEST_CHECK_UPDATE_APP";
    public final static String FBASE_NAVIGATE_AD = FBASE_ROOT + "REQUEST_NAVIGATE_AD";
    /**
     * Returns a new HashMap on every call, so a caller may change it without affecting other
     * callers. Every value is a boxed Integer: 15000 for the timer key and 1 for the other seven.
     */
    public static HashMap<String, Object> getDefaultValues() {
        HashMap<String, Object> defaultValues = new HashMap<>();
        defaultValues.put(FirebaseConstants.FBASE_KEY_TIMER_SHOW_FULL, 15000);
        defaultValues.put(ALL_REQUEST_MORE_APP, 1);
        defaultValues.put(ALL_REQUEST_RELOAD_FONTS, 1);
        defaultValues.put(FBASE_PHOTO_FRAME, 1);
        defaultValues.put(FBASE_LIST_BACKGROUND, 1);
        defaultValues.put(FBASE_CHECK_UPDATE, 1);
        defaultValues.put(FBASE_LIST_STICKER, 1);
        defaultValues.put(FBASE_NAVIGATE_AD, 1);
        return defaultValues;
    }
}
