package com.AldaRen.CatFace.PhotoEditor.ui.enums;

/**
 * Tool target: main editor or collage; frame mode has no value here.
 */
public enum TypeTool {
    /**
     * Photo Editor Main
     */
    FOR_PHOTO_EDITOR,

    /**
     * Photo Collage
     */
    FOR_PHOTO_COLLAGE,
}
