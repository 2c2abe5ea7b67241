/*
 * Sizes the five favourites buttons on the menu screen and hands their touch handling to the
 * MenuNative. The static entry point builds an instance only for the work its constructor does and
 * keeps no reference to it. All five buttons get one shared size: 27 percent of the screen width,
 * with the height taken from the crown drawable's aspect ratio.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.components;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.MenuActivity;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.MenuNative;

import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

public class Favorites {
    @BindView(R.id.btnFavoritesAnime)
    ImageView btnFavoritesAnime;
    @BindView(R.id.btnFavoritesTattoo)
    ImageView btnFavoritesTattoo;
    @BindView(R.id.btnFavoritesGhosty)
    ImageView btnFavoritesGhosty;
    @BindView(R.id.btnFavoritesCrown)
    ImageView btnFavoritesCrown;
    @BindView(R.id.btnFavoritesSixPack)
    ImageView btnFavoritesSixPack;

    private MenuActivity mMenuActivity;

    public static void handlerFavorites(MenuNative menuNative, MenuActivity menuActivity) {
        new Favorites(menuNative, menuActivity);
    }

    private Favorites(MenuNative menuNative, MenuActivity menuActivity) {
        this.mMenuActivity = menuActivity;

        // Binds against the activity's decor view, so the menu layout must already be set as
        // content; binding throws if any of the five ids is absent.
        ButterKnife.bind(this, mMenuActivity.getWindow().getDecorView());

        // Example: with SCREEN.width 1080 the width is 291.6 and is cast to 291; a crown drawable
        // of 200 by 300 gives a height of 437.4, cast to 437. The crown ImageView must have a
        // drawable, or getDrawable returns null here.
        float widthFavorites = SCREEN.width/100f*27;
        float heightFavorites = widthFavorites*(float) btnFavoritesCrown.getDrawable().getIntrinsicHeight()/ (float) btnFavoritesCrown.getDrawable().getIntrinsicWidth();

        btnFavoritesAnime.getLayoutParams().width = (int) widthFavorites;
        btnFavoritesAnime.getLayoutParams().height = (int) heightFavorites;

        btnFavoritesTattoo.getLayoutParams().width = (int) widthFavorites;
        btnFavoritesTattoo.getLayoutParams().height = (int) heightFavorites;

        btnFavoritesGhosty.getLayoutParams().width = (int) widthFavorites;
        btnFavoritesGhosty.getLayoutParams().height = (int) heightFavorites;

        btnFavoritesCrown.getLayoutParams().width = (int) widthFavorites;
        btnFavoritesCrown.getLayoutParams().height = (int) heightFavorites;

        btnFavoritesSixPack.getLayoutParams().width = (int) widthFavorites;
        btnFavoritesSixPack.getLayoutParams().height = (int) heightFavorites;

        // The same menuNative is registered as the touch handler for all five buttons.
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(btnFavoritesAnime, menuNative);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(btnFavoritesTattoo, menuNative);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(btnFavoritesGhosty, menuNative);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(btnFavoritesCrown, menuNative);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(btnFavoritesSixPack, menuNative);
    }
}
