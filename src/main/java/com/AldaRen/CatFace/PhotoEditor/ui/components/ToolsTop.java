/*
 * Binds the editor's top bar from the activity's decor view and forwards its two buttons to
 * PhotoEditorActivity: back runs the activity's back handling and border opens the border panel.
 * The activity hides or shows the bar through setVisibleLayoutTopPhotoEditor.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.PhotoEditorActivity;

import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

/**
 * Top bar of the editor: back, and border which opens the border panel.
 */
public class ToolsTop implements OnCustomClickListener {
    @BindView(R.id.layoutTopPhotoEditor)
    RelativeLayout layoutTopPhotoEditor;
    @BindView(R.id.btnBackTop)
    LinearLayout btnBackTop;
    @BindView(R.id.btnBorderTop)
    LinearLayout btnBorderTop;

    private PhotoEditorActivity photoEditorActivity;

    public ToolsTop(PhotoEditorActivity photoEditorActivity) {
        this.photoEditorActivity = photoEditorActivity;
        // Needs the activity's content view to be set already; a missing id throws during binding.
        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());
        // Both buttons report to this object's OnCustomClick through the library's touch helper.
        UtilLib.getInstance().setOnCustomTouchViewScale(btnBackTop, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(btnBorderTop, this);
    }

    public void setVisibleLayoutTopPhotoEditor(int visible) {
        layoutTopPhotoEditor.setVisibility(visible);
    }

    @Override
    public void OnCustomClick(View v, MotionEvent me) {
        switch (v.getId()) {
            case R.id.btnBackTop:
                // Goes through the activity's onBackPressed, so an open tools bar or border panel
                // closes first.
                photoEditorActivity.onBackPressed();
                break;
            case R.id.btnBorderTop:
                photoEditorActivity.showBorder();
                break;
        }
    }
}
