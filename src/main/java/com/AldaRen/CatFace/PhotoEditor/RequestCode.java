/*
 * Request codes matched in onActivityResult. Each value is distinct, so a result can be traced
 * back to the screen that produced it.
 */
package com.AldaRen.CatFace.PhotoEditor;

public class RequestCode {
    // onActivityResult
    public final static int SAVE_PHOTO = 101;
    public final static int CAMERA = 102;
    public final static int BLUR = 103;
    public final static int CHOOSE_PHOTO_VIA_CAMERA = 104;
    public static final int PHOTO_FRAMES_SCREEN = 106;
    public static final int CODE_NEXT_MY_PHOTO = 107;
    public static final int STICKER_SCREEN = 109;
    public static final int PICK_IMAGE = 110;
    public static final int CROP = 111;
    public static final int SAVE_EFFECT = 112;
}
