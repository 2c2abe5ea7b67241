/*
 * Three constants, FILTER, FRAME and BACKGROUND, forming the closed set of Download choices.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.enums;

public enum Download {
    FILTER,
    FRAME,
    BACKGROUND
}
