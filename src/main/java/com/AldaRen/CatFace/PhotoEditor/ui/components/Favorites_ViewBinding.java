/*
 * Assigns the five favourites ImageView fields of Favorites from views found by id under a root
 * view, and clears them in unbind, which may run only once.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AldaRen.CatFace.PhotoEditor.R;

public class Favorites_ViewBinding implements Unbinder {
  private Favorites target;

  public Favorites_ViewBinding(Favorites target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view found is not an
    // ImageView.
    target.btnFavoritesAnime = Utils.findRequiredViewAsType(source, R.id.btnFavoritesAnime, "field 'btnFavoritesAnime'", ImageView.class);
    target.btnFavoritesTattoo = Utils.findRequiredViewAsType(source, R.id.btnFavoritesTattoo, "field 'btnFavoritesTattoo'", ImageView.class);
    target.btnFavoritesGhosty = Utils.findRequiredViewAsType(source, R.id.btnFavoritesGhosty, "field 'btnFavoritesGhosty'", ImageView.class);
    target.btnFavoritesCrown = Utils.findRequiredViewAsType(source, R.id.btnFavoritesCrown, "field 'btnFavoritesCrown'", ImageView.class);
    target.btnFavoritesSixPack = Utils.findRequiredViewAsType(source, R.id.btnFavoritesSixPack, "field 'btnFavoritesSixPack'", ImageView.class);
  }

  @Override
  public void unbind() {
    Favorites target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so the binding no
    // longer holds the Favorites instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFavoritesAnime = null;
    target.btnFavoritesTattoo = null;
    target.btnFavoritesGhosty = null;
    target.btnFavoritesCrown = null;
    target.btnFavoritesSixPack = null;
  }
}
