/*
 * Binds the grid and ad-container fields of ListFrameFragment to views found by id in the inflated
 * layout, and unbind sets both back to null. Since the first unbind drops the target reference, a
 * second call throws IllegalStateException.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AldaRen.CatFace.PhotoEditor.R;

public class ListFrameFragment_ViewBinding implements Unbinder {
  private ListFrameFragment target;

  public ListFrameFragment_ViewBinding(ListFrameFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type, and the message names the field.
    target.mGridFrames = Utils.findRequiredViewAsType(source, R.id.grid_photo_Frames, "field 'mGridFrames'", GridView.class);
    target.mLayoutAdMob = Utils.findRequiredViewAsType(source, R.id.layout_ads_photo_frames, "field 'mLayoutAdMob'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListFrameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridFrames = null;
    target.mLayoutAdMob = null;
  }
}
