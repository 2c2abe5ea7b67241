/*
 * Fills the sponsored area of the menu screen. It binds three views from the activity's window,
 * sizes the sponsored photo to the screen width and shows it, then asks AdManager for a 300dp
 * advanced ad placed in the native container. The ad listener decides what stays visible. On load,
 * the label is hidden and the photo's touch listener is removed, and the photo itself is also
 * hidden for Facebook ads. On failure, the photo's touch handling from UtilLib is set again. All
 * work happens in the private constructor, which is reached only through handlerSponsored.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.CatFace.PhotoEditor.CustomLayoutAdvanced;
import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.MenuActivity;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.MenuNative;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.myinterface.AdNetworks;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

public class Sponsored {
    @BindView(R.id.layoutPhotoSponsored)
    ImageView layoutPhotoSponsored;
    @BindView(R.id.layoutAdsNativeSponsored)
    LinearLayout layoutAdsNativeSponsored;
    @BindView(R.id.txtSponsored)
    TextView txtSponsored;

    private MenuNative menuNative;
    private MenuActivity menuActivity;

    /**
     * Runs the whole setup and returns nothing, so the caller keeps no reference to this instance
     * and cannot unbind it later.
     */
    public static void handlerSponsored(MenuNative menuNative, MenuActivity menuActivity) {
        new Sponsored(menuNative, menuActivity);
    }

    private Sponsored(MenuNative menuNative, MenuActivity menuActivity) {
        this.menuNative = menuNative;
        this.menuActivity = menuActivity;
        // Binding must come before any use of the fields below. The views are looked up in the
        // activity's whole window, so the menu layout has to contain all three ids.
        ButterKnife.bind(this, menuActivity.getWindow().getDecorView());
        // keep the 679 x 452 aspect ratio of the sponsored photo
        int height = SCREEN.width * 452 / 679;
        // Integer arithmetic truncates: with a width of 1080 the height is 1080 * 452 / 679 = 718.
        layoutPhotoSponsored.getLayoutParams().height = height;
        ExtraUtils.displayImage(menuActivity, layoutPhotoSponsored, R.drawable.photo_sponsored);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(layoutPhotoSponsored, menuNative);
        loadAdvanced();
    }


    private void loadAdvanced() {
        final AdSizeAdvanced adSizeAdvanced = AdSizeAdvanced.HEIGHT_300DP;
        AdManager
                .getInstance()
                .createAdvancedAndAddView(menuActivity, layoutAdsNativeSponsored,
                        CustomLayoutAdvanced.getAdMobView300dp(menuActivity),
                        CustomLayoutAdvanced.getFacebookView300dp(menuActivity),
                        adSizeAdvanced, new OnAdsListener() {
                            @Override
                            public void OnLoadFail() {
                                UtilLib.getInstance()
                                        .setOnCustomTouchViewAlphaNotOther(layoutPhotoSponsored, menuNative);
                            }

                            @Override
                            public void OnLoaded(AdNetworks adNetworks) {
                                txtSponsored.setVisibility(View.GONE);
                                layoutPhotoSponsored.setOnTouchListener(null);

                                // Only Facebook ads hide the photo. For other networks it stays
                                // shown but no longer reacts to touch, because its listener was
                                // removed just above.
                                if (adNetworks == AdNetworks.FACEBOOK) {
                                    layoutPhotoSponsored.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void OnCloseAds() {
                            }
                        }, menuActivity.keyManagerAdMain2);
    }

}
