/*
 * Drives the photo editor's bottom border panel: three seek bars for corner, space and size, and
 * two buttons that close it. The constructor registers the activity as the OnBorder listener and
 * binds views from the bottom container. From then on each seek bar change is passed to that
 * listener at once. setMaxProgress has to be called before setProgress, because a SeekBar clamps
 * progress to its current max. Apply and cancel both hide the panel and bring back the top
 * toolbar.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.PhotoEditorActivity;
import com.AldaRen.CatFace.PhotoEditor.ui.interfaces.OnBorder;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class BorderLayout implements OnCustomClickListener, SeekBar.OnSeekBarChangeListener {
    private final String TAG = "BorderLayout";
    private PhotoEditorActivity photoEditorActivity;

    @BindView(R.id.seekBarSizeBorder)
    SeekBar seekBarSizeBorder;
    @BindView(R.id.seekBarCornerBorder)
    SeekBar seekBarCornerBorder;
    @BindView(R.id.seekBarSpaceBorder)
    SeekBar seekBarSpaceBorder;

    @BindView(R.id.layoutBorder)
    RelativeLayout layoutBorder;
    @BindView(R.id.borderCancel)
    ImageView borderCancel;
    @BindView(R.id.borderApply)
    ImageView borderApply;
    @BindView(R.id.layoutBorderCorner)
    LinearLayout layoutBorderCorner;

    /**
     * setOnBorder runs before findID, so the listener is already in place when the seek bars get
     * their change listeners.
     */
    public BorderLayout(PhotoEditorActivity photoEditorActivity, FrameLayout flBottomContainer) {
        this.photoEditorActivity = photoEditorActivity;
        setOnBorder(photoEditorActivity);
        findID(flBottomContainer);
    }

    private void findID(View view) {
        ButterKnife.bind(this, view);
        // The empty click listener makes the panel clickable, so taps on its background are
        // consumed instead of reaching views behind it.
        layoutBorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        UtilLib.getInstance().setOnCustomTouchViewScale(borderCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(borderApply, this);

        seekBarSpaceBorder.setOnSeekBarChangeListener(this);
        seekBarCornerBorder.setOnSeekBarChangeListener(this);
        seekBarSizeBorder.setOnSeekBarChangeListener(this);
    }

    public void goneLayoutBorderCorner() {
        layoutBorderCorner.setVisibility(View.GONE);
    }

    /**
     * Returns at once when the panel already has the requested visibility, so showing it twice
     * does not replay the fade-in. Only showing is animated; hiding takes effect immediately
     * inside the handler work.
     */
    public void setVisibleBorder(final int visible) {
        if (layoutBorder.getVisibility() == visible) return;
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutBorder.setVisibility(visible);
                if (visible == View.VISIBLE) {
                    final Animation animFadeIn = AnimationUtils.loadAnimation(
                            photoEditorActivity, R.anim.fade_in);
                    layoutBorder.startAnimation(animFadeIn);
                }
            }
        });
    }

    private void borderCancel() {
        setVisibleBorder(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    @Override
    public void OnCustomClick(View v, MotionEvent me) {
        // Both buttons take the same close path; the seek bar values already reached the listener
        // while dragging, so apply has nothing left to commit here.
        switch (v.getId()) {
            case R.id.borderApply:
                borderCancel();

                break;
            case R.id.borderCancel:
                borderCancel();
                break;
        }
    }

    /**
     * Returns true when it closed a visible panel, so the caller can stop handling back; false
     * leaves the press to the caller.
     */
    public boolean onBackPressed() {
        if (layoutBorder.getVisibility() == View.VISIBLE) {
            borderCancel();
            return true;
        } else {
            return false;
        }
    }

    public OnBorder getOnBorder() {
        return onBorder;
    }

    private void setOnBorder(OnBorder onBorder) {
        this.onBorder = onBorder;
    }

    /**
     * Set once in the constructor to the editor activity; the seek bar callbacks still check it
     * for null.
     */
    private OnBorder onBorder;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser flag is ignored, so programmatic calls to setProgress also fire these
        // callbacks. progress is in 0..max as set by setMaxProgress.
        switch (seekBar.getId()) {
            case R.id.seekBarCornerBorder:
                if (onBorder != null)
                    onBorder.OnCornerChange(progress);
                break;
            case R.id.seekBarSizeBorder:
                if (onBorder != null)
                    onBorder.OnSizeChange(progress);
                break;
            case R.id.seekBarSpaceBorder:
                if (onBorder != null)
                    onBorder.OnSpaceChange(progress);
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Call this before setProgress: a SeekBar clamps progress to 0..max, so with a max of 50,
     * setProgress(80) ends at 50. Lowering a max below the current progress also clamps that
     * progress and can fire onProgressChanged.
     */
    public void setMaxProgress(int maxProgressCorner, int maxProgressSpace, int maxProgressSize) {
        seekBarCornerBorder.setMax(maxProgressCorner);
        seekBarSpaceBorder.setMax(maxProgressSpace);
        seekBarSizeBorder.setMax(maxProgressSize);

        L.e(TAG, "maxProgressSpace = " + maxProgressSpace);
        L.e(TAG, "maxProgressCorner = " + maxProgressCorner);
        L.e(TAG, "maxProgressSize = " + maxProgressSize);
        L.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>");
    }

    public void setProgress(int corner, int space, int size) {
        // Each setProgress that changes a value triggers onProgressChanged, so the listener
        // receives the corner, space and size updates in that order.
        seekBarCornerBorder.setProgress(corner);
        seekBarSpaceBorder.setProgress(space);
        seekBarSizeBorder.setProgress(size);

        L.e(TAG, "corner = " + corner);
        L.e(TAG, "space = " + space);
        L.e(TAG, "size = " + size);
        L.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>");
    }
}
