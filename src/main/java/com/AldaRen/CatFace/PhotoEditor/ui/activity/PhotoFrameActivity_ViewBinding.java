/*
 * Binds PhotoFrameActivity's pager by id and clears it again on unbind; the one-argument
 * constructor searches the window's decor view.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AldaRen.CatFace.PhotoEditor.R;

public class PhotoFrameActivity_ViewBinding implements Unbinder {
  private PhotoFrameActivity target;

  public PhotoFrameActivity_ViewBinding(PhotoFrameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoFrameActivity_ViewBinding(PhotoFrameActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_photo_frame, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoFrameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a second unbind hit the check above and throw.
    this.target = null;

    target.mViewPager = null;
  }
}
