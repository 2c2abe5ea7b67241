/*
 * Connects Sponsored's three view fields to the views with matching ids under a source view, and
 * clears them again on unbind. Each lookup fails if the id is missing or the view is not of the
 * requested class. Unbind nulls both the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AldaRen.CatFace.PhotoEditor.R;

public class Sponsored_ViewBinding implements Unbinder {
  private Sponsored target;

  public Sponsored_ViewBinding(Sponsored target, View source) {
    this.target = target;

    target.layoutPhotoSponsored = Utils.findRequiredViewAsType(source, R.id.layoutPhotoSponsored, "field 'layoutPhotoSponsored'", ImageView.class);
    target.layoutAdsNativeSponsored = Utils.findRequiredViewAsType(source, R.id.layoutAdsNativeSponsored, "field 'layoutAdsNativeSponsored'", LinearLayout.class);
    target.txtSponsored = Utils.findRequiredViewAsType(source, R.id.txtSponsored, "field 'txtSponsored'", TextView.class);
  }

  @Override
  public void unbind() {
    Sponsored target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPhotoSponsored = null;
    target.layoutAdsNativeSponsored = null;
    target.txtSponsored = null;
  }
}
