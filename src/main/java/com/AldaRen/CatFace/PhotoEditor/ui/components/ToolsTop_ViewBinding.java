/*
 * Sets ToolsTop's three view fields from a source view on construction and nulls them on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.components;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AldaRen.CatFace.PhotoEditor.R;

/**
 * ButterKnife binding for ToolsTop. findRequiredViewAsType throws if an id is missing from source
 * or has a different view type.
 */
public class ToolsTop_ViewBinding implements Unbinder {
  private ToolsTop target;

  public ToolsTop_ViewBinding(ToolsTop target, View source) {
    this.target = target;

    target.layoutTopPhotoEditor = Utils.findRequiredViewAsType(source, R.id.layoutTopPhotoEditor, "field 'layoutTopPhotoEditor'", RelativeLayout.class);
    target.btnBackTop = Utils.findRequiredViewAsType(source, R.id.btnBackTop, "field 'btnBackTop'", LinearLayout.class);
    target.btnBorderTop = Utils.findRequiredViewAsType(source, R.id.btnBorderTop, "field 'btnBorderTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ToolsTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.layoutTopPhotoEditor = null;
    target.btnBackTop = null;
    target.btnBorderTop = null;
  }
}
