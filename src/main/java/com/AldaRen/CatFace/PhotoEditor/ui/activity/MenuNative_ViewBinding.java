/*
 * Fills every view field of a MenuNative from a source view by id, and clears them all again on
 * unbind. The constructor looks up each id with the required-view helpers. These throw if a view
 * is missing or, for the typed lookups, of another class, so a layout lacking any of these ids
 * fails at binding time rather than later. unbind may run only once: it drops its own reference
 * first and then nulls each field, so MenuNative keeps no views afterward.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.AldaRen.CatFace.PhotoEditor.R;

public class MenuNative_ViewBinding implements Unbinder {
    /**
     * The MenuNative being bound; it becomes null once unbind has run, which marks the bindings as
     * cleared.
     */
    private MenuNative target;

    /**
     * source is the root view searched by id, and MenuNative passes the activity's decor view. The
     * string argument names the field in the error message when a lookup fails.
     */
    public MenuNative_ViewBinding(MenuNative target, View source) {
        this.target = target;

        target.imgTitleCatFace = Utils.findRequiredViewAsType(source, R.id.imgTitleCatFace, "field 'imgTitleCatFace'", ImageView.class);
        target.btnAds = Utils.findRequiredViewAsType(source, R.id.btnAds, "field 'btnAds'", ImageView.class);
        target.layoutPhotoMenu = Utils.findRequiredViewAsType(source, R.id.layoutPhotoMenu, "field 'layoutPhotoMenu'", FrameLayout.class);
        // The field name differs from the id here (image_menu_photo_top to imgPhotoTop), as with
        // btn_text_privacy and txtPrivacy below; renaming either side must keep this pairing.
        target.imgPhotoTop = Utils.findRequiredViewAsType(source, R.id.image_menu_photo_top, "field 'imgPhotoTop'", ImageView.class);
        target.layoutAdsNative = Utils.findRequiredViewAsType(source, R.id.layoutAdsNative, "field 'layoutAdsNative'", LinearLayout.class);
        target.btnPhotoEditor = Utils.findRequiredViewAsType(source, R.id.btnPhotoEditor, "field 'btnPhotoEditor'", LinearLayout.class);
        target.btnPhotoCollage = Utils.findRequiredViewAsType(source, R.id.btnPhotoCollage, "field 'btnPhotoCollage'", LinearLayout.class);
        target.btnPhotoFrame = Utils.findRequiredViewAsType(source, R.id.btnPhotoFrame, "field 'btnPhotoFrame'", LinearLayout.class);
        target.btnTattoo = Utils.findRequiredViewAsType(source, R.id.btnTattoo, "field 'btnTattoo'", LinearLayout.class);
        target.btnAlbum = Utils.findRequiredViewAsType(source, R.id.btnAlbum, "field 'btnAlbum'", LinearLayout.class);
        target.icon_photo_editor = Utils.findRequiredViewAsType(source, R.id.icon_photo_editor, "field 'icon_photo_editor'", ImageView.class);
        target.icon_collage = Utils.findRequiredViewAsType(source, R.id.icon_collage, "field 'icon_collage'", ImageView.class);
        target.icon_photo_frame = Utils.findRequiredViewAsType(source, R.id.icon_photo_frame, "field 'icon_photo_frame'", ImageView.class);
        target.icon_tattoo = Utils.findRequiredViewAsType(source, R.id.icon_tattoo, "field 'icon_tattoo'", ImageView.class);
        target.icon_my_album = Utils.findRequiredViewAsType(source, R.id.icon_my_album, "field 'icon_my_album'", ImageView.class);
        target.footScroll = Utils.findRequiredViewAsType(source, R.id.footScroll, "field 'footScroll'", ImageView.class);
        // The three divider lines are declared as plain View, so the untyped lookup is used and no
        // class check applies.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
        target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
        target.imgBarBottom = Utils.findRequiredViewAsType(source, R.id.imgBarBottom, "field 'imgBarBottom'", ImageView.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", ImageView.class);
        target.layoutButtonBottom = Utils.findRequiredViewAsType(source, R.id.layoutButtonBottom, "field 'layoutButtonBottom'", FrameLayout.class);
        target.btnRate = Utils.findRequiredViewAsType(source, R.id.btnRate, "field 'btnRate'", LinearLayout.class);
        target.btnShop = Utils.findRequiredViewAsType(source, R.id.btnShop, "field 'btnShop'", LinearLayout.class);
        target.icon_rate = Utils.findRequiredViewAsType(source, R.id.icon_rate, "field 'icon_rate'", ImageView.class);
        target.icon_shop = Utils.findRequiredViewAsType(source, R.id.icon_shop, "field 'icon_shop'", ImageView.class);
        target.layoutRateMenu = Utils.findRequiredViewAsType(source, R.id.layoutRateMenu, "field 'layoutRateMenu'", LinearLayout.class);
        target.photoRateMenu = Utils.findRequiredViewAsType(source, R.id.photoRateMenu, "field 'photoRateMenu'", ImageView.class);
        target.btnLayoutRate = Utils.findRequiredViewAsType(source, R.id.btnLayoutRate, "field 'btnLayoutRate'", Button.class);
        target.txtPrivacy = Utils.findRequiredViewAsType(source, R.id.btn_text_privacy, "field 'txtPrivacy'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException, because target is already null.
     */
    @Override
    public void unbind() {
        MenuNative target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call fails at the check above.
        this.target = null;

        // Nulls every field set in the constructor; MenuNative code that touches one of these
        // views afterward gets a NullPointerException.
        target.imgTitleCatFace = null;
        target.btnAds = null;
        target.layoutPhotoMenu = null;
        target.imgPhotoTop = null;
        target.layoutAdsNative = null;
        target.btnPhotoEditor = null;
        target.btnPhotoCollage = null;
        target.btnPhotoFrame = null;
        target.btnTattoo = null;
        target.btnAlbum = null;
        target.icon_photo_editor = null;
        target.icon_collage = null;
        target.icon_photo_frame = null;
        target.icon_tattoo = null;
        target.icon_my_album = null;
        target.footScroll = null;
        target.line = null;
        target.line_1 = null;
        target.line_2 = null;
        target.imgBarBottom = null;
        target.btnAdd = null;
        target.layoutButtonBottom = null;
        target.btnRate = null;
        target.btnShop = null;
        target.icon_rate = null;
        target.icon_shop = null;
        target.layoutRateMenu = null;
        target.photoRateMenu = null;
        target.btnLayoutRate = null;
        target.txtPrivacy = null;
    }
}
