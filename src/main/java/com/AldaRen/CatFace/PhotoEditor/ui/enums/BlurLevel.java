/*
 * Five ordered constants, LEVEL_1 to LEVEL_5, with ordinals zero through four.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.enums;

public enum BlurLevel {
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5
}
