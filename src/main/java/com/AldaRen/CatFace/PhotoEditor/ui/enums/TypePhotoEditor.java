package com.AldaRen.CatFace.PhotoEditor.ui.enums;

/**
 * Which editor mode is in use: main editor, collage or frame.
 */
public enum TypePhotoEditor {

    /**
     * Photo Editor Main
     */
    PHOTO_EDITOR,

    /**
     * Photo Collage
     */
    PHOTO_COLLAGE,

    /**
     * Photo Frame
     */
    PHOTO_FRAME,
}
