/*
 * Lists the constants ROTATE, FLIP_V and FLIP_H as one closed set of transform choices.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.enums;

public enum BitmapTransform {
    ROTATE,
    FLIP_V,
    FLIP_H
}
