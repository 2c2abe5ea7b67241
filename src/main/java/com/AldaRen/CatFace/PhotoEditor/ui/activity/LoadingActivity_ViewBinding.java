/*
 * Binds the loading screen's indicator and logo to LoadingActivity's fields by id, and clears
 * those fields on unbind.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AldaRen.CatFace.PhotoEditor.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingActivity_ViewBinding implements Unbinder {
	private LoadingActivity target;

	public LoadingActivity_ViewBinding(LoadingActivity target) {
		// Without a source view, the window's decor view is searched.
		this(target, target.getWindow().getDecorView());
	}

	public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
		this.target = target;

		target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
		target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo_best, "field 'imageLogo'", ImageView.class);
	}

	@Override
	public void unbind() {
		LoadingActivity target = this.target;
		// The target is cleared after the first unbind, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.avi = null;
		target.imageLogo = null;
	}
}
