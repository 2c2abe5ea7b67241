/*
 * Two constants, BLUR and EFFECT, forming the closed set of SaveFirst choices.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.enums;

public enum SaveFirst {
    BLUR,
    EFFECT
}
