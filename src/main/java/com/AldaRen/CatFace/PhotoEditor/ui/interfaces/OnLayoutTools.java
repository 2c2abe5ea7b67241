package com.AldaRen.CatFace.PhotoEditor.ui.interfaces;

/**
 * Tools bar buttons (ToolsBottom). action is 0 on press and 1 on release; the held tools (zoom,
 * rotate L/R) act from press to release.
 */
public interface OnLayoutTools {
    void OnChangePhoto();

    void OnFlipV();

    void OnFlipH();

    void OnZoomIn(int action);

    void OnZoomOut(int action);

    void OnRotateL(int action);

    void OnRotateR(int action);

    void OnRotate360(int action);

    /**
     * visible is View.VISIBLE when the tools bar shows, View.GONE when it hides.
     */
    void OnShowHideLayoutToolsBottom(int visible);
}
