/*
 * Drives the photo editor's bottom tool bar. It binds the bar's buttons from the activity window,
 * turns raw touches on each button into press and release events, and forwards them to an
 * OnLayoutTools listener, which the constructor sets to the activity itself. A press is reported
 * as action 0 and a release as action 1. One-shot tools act only on release, while zoom and
 * left/right rotation receive both. When the bar is shown, a TypeTool picks which buttons are
 * visible and how wide they are, and every show or hide reports the new visibility back to the
 * listener.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.components;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.PhotoEditorActivity;
import com.AldaRen.CatFace.PhotoEditor.ui.enums.TypePhotoEditor;
import com.AldaRen.CatFace.PhotoEditor.ui.enums.TypeTool;
import com.AldaRen.CatFace.PhotoEditor.ui.interfaces.OnLayoutTools;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.L;
import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

@SuppressWarnings("FieldCanBeLocal")
public class ToolsBottom implements SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "ToolsBottom";
    @BindView(R.id.layoutToolsClick)
    LinearLayout layoutToolsClick;
    @BindView(R.id.btnChangePhoto)
    LinearLayout btnChangePhoto;
    @BindView(R.id.btnFlipV)
    LinearLayout btnFlipV;
    @BindView(R.id.btnFlipH)
    LinearLayout btnFlipH;
    @BindView(R.id.btnZoomIn)
    LinearLayout btnZoomIn;
    @BindView(R.id.btnZoomOut)
    LinearLayout btnZoomOut;
    @BindView(R.id.btnRotateL)
    LinearLayout btnRotateL;
    @BindView(R.id.btnRotateR)
    LinearLayout btnRotateR;
    @BindView(R.id.btnRotate360)
    LinearLayout btnRotate360;
    @BindView(R.id.layoutTools)
    RelativeLayout layoutTools;
    @BindView(R.id.iconChangePhoto)
    ImageView iconChangePhoto;
    @BindView(R.id.iconFlipV)
    ImageView iconFlipV;
    @BindView(R.id.iconFlipH)
    ImageView iconFlipH;
    @BindView(R.id.iconZoomIn)
    ImageView iconZoomIn;
    @BindView(R.id.iconZoomOut)
    ImageView iconZoomOut;
    @BindView(R.id.iconRotateL)
    ImageView iconRotateL;
    @BindView(R.id.iconRotateR)
    ImageView iconRotateR;

    @BindView(R.id.toolsCancel)
    ImageView toolsCancel;
    @BindView(R.id.toolsApply)
    ImageView toolsApply;

    private PhotoEditorActivity photoEditorActivity;
    private OnLayoutTools onLayoutTools;
    /**
     * Width applied to every tool button. It stays 0 until setTypeShow sees a known TypeTool, and
     * for any other type it keeps its last value.
     */
    private int widthButtonToolsBottom = 0;

    private boolean isSortTab = false;

    /**
     * Binding and listener setup happen here, so the activity's window must already hold the tool
     * bar views when this object is constructed.
     */
    public ToolsBottom(PhotoEditorActivity photoEditorActivity) {
        this.photoEditorActivity = photoEditorActivity;
        isSortTab = photoEditorActivity.isSortTab();
        findID();
    }

    private void findID() {
        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());
        // swallow clicks so they don't reach the views below the tools bar
        layoutToolsClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        setOnClickListenerForButton();
        setOnLayoutTools(photoEditorActivity);

    }

    private void setOnClickListenerForButton() {
        handlerButtonTools(btnChangePhoto);
        handlerButtonTools(btnFlipV);
        handlerButtonTools(btnZoomIn);
        handlerButtonTools(btnZoomOut);
        handlerButtonTools(btnRotateL);
        handlerButtonTools(btnFlipH);
        handlerButtonTools(btnRotateL);
        handlerButtonTools(btnRotateR);
        handlerButtonTools(btnRotate360);
        handlerButtonTools(toolsCancel);
        handlerButtonTools(toolsApply);
    }

    /**
     * Each button gets its own listener instance, so the scale, bounds and press flags below are
     * kept per button and are reset on every ACTION_DOWN.
     */
    private void handlerButtonTools(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private Rect rect;
            private float touchDown = 0.9F;
            private float touchUp = 1F;
            // isDown and isUp make the release fire at most once per press, whether the finger
            // lifts or first slides off the button.
            private boolean isUp = false;
            private boolean isDown = false;

            private void setScale(float value) {
                view.setScaleX(value);
                view.setScaleY(value);
            }

            @Override
            public boolean onTouch(View views, MotionEvent event) {
                int id = view.getId();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    L.d(TAG, "ACTION_DOWN");
                    isDown = true;
                    isUp = false;
                    setScale(touchDown);
                    // Bounds are taken in the parent's coordinates from the view's left, top,
                    // right and bottom, so later moves are checked in that same frame.
                    rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

                    onClick(id, 0);

                } else if (event.getAction() == MotionEvent.ACTION_MOVE && rect != null
                        && !rect.contains(
                        view.getLeft() + (int) event.getX(),
                        view.getTop() + (int) event.getY())) {
                    // finger left the button: treat it as released
                    setScale(touchUp);
                    // The check above adds getLeft and getTop to the view-relative getX and getY
                    // to reach rect's frame. For a button at left 200, a touch at x 50 is tested
                    // at 250.
                    if (!isUp && isDown) {
                        isDown = false;
                        isUp = true;
                        onClick(id, 1);
                        L.d(TAG, "ACTION_UP 0");
                    }
                    // Returning false after sliding off leaves the rest of the gesture unhandled
                    // here. A later ACTION_UP finds isUp already set and sends nothing more.
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    setScale(touchUp);
                    if (!isUp && isDown) {
                        isDown = false;
                        isUp = true;
                        onClick(id, 1);
                        L.d(TAG, "ACTION_UP 1");
                    }
                }
                // Returning true consumes down and up, so the button's own click handling does not
                // run as well.
                return true;
            }
        });
    }

    /**
     * Routes a button id and an action (0 press, 1 release) to the listener. Ids not listed are
     * ignored, and the listener must be non-null when any listed button is touched.
     */
    public void onClick(int id, int action) {
        switch (id) {
            case R.id.btnChangePhoto:
                if (action == 1) {
                    onLayoutTools.OnChangePhoto();
                }
                break;
            case R.id.btnFlipV:
                if (action == 1) {
                    onLayoutTools.OnFlipV();
                }
                break;
            case R.id.btnFlipH:
                if (action == 1) {
                    onLayoutTools.OnFlipH();
                }
                break;

            case R.id.btnZoomIn:
                onLayoutTools.OnZoomIn(action);
                break;
            case R.id.btnZoomOut:
                onLayoutTools.OnZoomOut(action);
                break;
            case R.id.btnRotateL:
                onLayoutTools.OnRotateL(action);
                break;
            case R.id.btnRotateR:
                onLayoutTools.OnRotateR(action);
                break;

            case R.id.btnRotate360:
                // Rotate 360 acts only on release in the photo editor, but passes both press and
                // release in collage mode. Other editor types do nothing.
                if (photoEditorActivity.getTypePhotoEditor() == TypePhotoEditor.PHOTO_EDITOR) {
                    if (action == 1) onLayoutTools.OnRotate360(action);
                } else if (photoEditorActivity.getTypePhotoEditor() == TypePhotoEditor.PHOTO_COLLAGE) {
                    onLayoutTools.OnRotate360(action);
                }
                break;

            // Cancel and Apply both just hide the bar on release, and nothing here tells the
            // listener which one was pressed.
            case R.id.toolsCancel:
                if (action == 1) hideLayoutTools();
                break;
            case R.id.toolsApply:
                if (action == 1) {
                    hideLayoutTools();
                }
                break;
        }
    }

    /**
     * setTypeShow runs before the bar becomes visible, so the buttons are already chosen and sized
     * when it appears.
     */
    public void showLayoutTools(final TypeTool typeTool) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                setTypeShow(typeTool);
                layoutTools.setVisibility(View.VISIBLE);
                onLayoutTools.OnShowHideLayoutToolsBottom(View.VISIBLE);

            }
        });
    }

    public void hideLayoutTools() {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutTools.setVisibility(View.GONE);
                onLayoutTools.OnShowHideLayoutToolsBottom(View.GONE);
            }
        });
    }

    /**
     * Photo editor mode shows six buttons, each a sixth of the screen width, and collage mode
     * shows seven at a seventh each. A width of 1080 gives 180 or 154 pixels, the latter truncated
     * from 154.3.
     */
    private void setTypeShow(TypeTool typeTool) {
        if (typeTool == TypeTool.FOR_PHOTO_EDITOR) {
            widthButtonToolsBottom = SCREEN.width / 6;
            btnChangePhoto.setVisibility(View.VISIBLE);
            btnRotate360.setVisibility(View.VISIBLE);
            btnFlipH.setVisibility(View.VISIBLE);
            btnFlipV.setVisibility(View.VISIBLE);
            btnZoomIn.setVisibility(View.VISIBLE);
            btnZoomOut.setVisibility(View.VISIBLE);
            btnRotateL.setVisibility(View.GONE);
            btnRotateR.setVisibility(View.GONE);
        } else if (typeTool == TypeTool.FOR_PHOTO_COLLAGE) {
            widthButtonToolsBottom = SCREEN.width / 7;
            btnChangePhoto.setVisibility(View.VISIBLE);
            btnFlipH.setVisibility(View.VISIBLE);
            btnFlipV.setVisibility(View.VISIBLE);
            btnZoomIn.setVisibility(View.VISIBLE);
            btnZoomOut.setVisibility(View.VISIBLE);
            btnRotateL.setVisibility(View.VISIBLE);
            btnRotateR.setVisibility(View.VISIBLE);
            btnRotate360.setVisibility(View.GONE);
        }

        // Widths are set on all eight containers, hidden ones included, so switching mode later
        // needs no extra resizing.
        btnChangePhoto.getLayoutParams().width = widthButtonToolsBottom;
        btnRotate360.getLayoutParams().width = widthButtonToolsBottom;
        btnFlipH.getLayoutParams().width = widthButtonToolsBottom;
        btnFlipV.getLayoutParams().width = widthButtonToolsBottom;
        btnZoomIn.getLayoutParams().width = widthButtonToolsBottom;
        btnZoomOut.getLayoutParams().width = widthButtonToolsBottom;
        btnRotateL.getLayoutParams().width = widthButtonToolsBottom;
        btnRotateR.getLayoutParams().width = widthButtonToolsBottom;
    }

    /**
     * Fades seven buttons in from alpha 0 over 500 ms each, with start delays stepping by 20 ms
     * from 100 to 220 ms.
     */
    public void animationRefresh() {
        startAnimationAlpha(btnChangePhoto, 100);
        startAnimationAlpha(btnFlipH, 120);
        startAnimationAlpha(btnFlipV, 140);
        startAnimationAlpha(btnZoomIn, 160);
        startAnimationAlpha(btnZoomOut, 180);
        startAnimationAlpha(btnRotateL, 200);
        startAnimationAlpha(btnRotateR, 220);
    }

    private void startAnimationAlpha(LinearLayout layout, int delay) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(layout, "alpha", 0, 1f).setDuration(500);
        fadeIn.setStartDelay(delay);
        fadeIn.start();
    }

    /**
     * Sets an icon's layout size in pixels; the two-argument form below makes it square.
     */
    void setWHButton(ImageView icon, int w, int h) {
        icon.getLayoutParams().height = h;
        icon.getLayoutParams().width = w;
    }

    void setWHButton(ImageView icon, int wh) {
        icon.getLayoutParams().height = wh;
        icon.getLayoutParams().width = wh;
    }


    /**
     * Returns true when the back press closed a visible tool bar, so the caller should stop there;
     * false leaves the back press to the caller.
     */
    public boolean onBackPressed() {
        if (layoutTools.getVisibility() == View.VISIBLE) {
            hideLayoutTools();
            L.e("TAG","5");
            return true;
        }
        return false;
    }

    public void iniSizeLayout() {

    }


    /**
     * The seek bar callbacks are empty, so registering this object as a seek bar listener has no
     * effect.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public OnLayoutTools getOnLayoutTools() {
        return onLayoutTools;
    }

    /**
     * Replaces the single listener, which onClick, showLayoutTools and hideLayoutTools call
     * without a null check.
     */
    public void setOnLayoutTools(OnLayoutTools onLayoutTools) {
        this.onLayoutTools = onLayoutTools;
    }

    /**
     * Uses isShown, which also needs every ancestor to be visible, unlike onBackPressed, which
     * checks only layoutTools' own visibility.
     */
    public boolean isToolShow() {
        return layoutTools.isShown();
    }

}
