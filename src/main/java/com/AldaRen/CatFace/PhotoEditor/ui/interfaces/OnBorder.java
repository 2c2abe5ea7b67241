package com.AldaRen.CatFace.PhotoEditor.ui.interfaces;

/**
 * Border panel sliders (BorderLayout); each value is in 0..max of its slider.
 */
public interface OnBorder {
    void OnCornerChange(int corner);

    void OnSizeChange(int size);

    void OnSpaceChange(int space);
}
