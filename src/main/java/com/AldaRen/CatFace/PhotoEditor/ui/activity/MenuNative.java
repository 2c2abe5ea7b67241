/*
 * Builds and wires the main menu screen of MenuActivity. The private constructor binds the
 * activity's views and sizes most of them as fractions of the screen width, so the layout scales
 * across devices. It also starts the animated ads button, loads a native ad into its container and
 * registers this object as the click handler. Every tap ends in onClick, whether it arrives
 * through the UtilLib touch helpers via OnCustomClick or through the plain listener on
 * btnLayoutRate. onClick applies a shared one-second debounce and then dispatches by view id to
 * MenuActivity navigation, store pages or the browser. The constructor must run after the
 * activity's content view exists, because binding looks views up in the decor view.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.CatFace.PhotoEditor.AppConst;
import com.AldaRen.CatFace.PhotoEditor.CustomLayoutAdvanced;
import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.RequestCode;
import com.AldaRen.CatFace.PhotoEditor.ui.components.Favorites;
import com.AldaRen.CatFace.PhotoEditor.ui.components.Sponsored;
import com.libsticker.enums.SortTabIcon;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.myinterface.AdNetworks;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

public class MenuNative implements View.OnClickListener, OnCustomClickListener{

    @BindView(R.id.imgTitleCatFace)
    ImageView imgTitleCatFace;

    /**
     * Animated button whose tap toggles the activity's slide menu.
     */
    @BindView(R.id.btnAds)
    ImageView btnAds;

    /**
     * Parent of the top photo; an ADMOB ad load resizes it, so its layout params must be
     * LinearLayout.LayoutParams or the cast in loadAdvanced throws.
     */
    @BindView(R.id.layoutPhotoMenu)
    FrameLayout layoutPhotoMenu;

    /**
     * Full-width top image at a 720:449 width-to-height ratio; it is hidden when an ad from any
     * network other than ADMOB loads.
     */
    @BindView(R.id.image_menu_photo_top)
    ImageView imgPhotoTop;

    /**
     * Container into which AdManager adds the native ad view.
     */
    @BindView(R.id.layoutAdsNative)
    LinearLayout layoutAdsNative;

    @BindView(R.id.btnPhotoEditor)
    LinearLayout btnPhotoEditor;

    @BindView(R.id.btnPhotoCollage)
    LinearLayout btnPhotoCollage;

    @BindView(R.id.btnPhotoFrame)
    LinearLayout btnPhotoFrame;

    @BindView(R.id.btnTattoo)
    LinearLayout btnTattoo;

    @BindView(R.id.btnAlbum)
    LinearLayout btnAlbum;

    @BindView(R.id.icon_photo_editor)
    ImageView icon_photo_editor;

    @BindView(R.id.icon_collage)
    ImageView icon_collage;

    @BindView(R.id.icon_photo_frame)
    ImageView icon_photo_frame;

    @BindView(R.id.icon_tattoo)
    ImageView icon_tattoo;

    @BindView(R.id.icon_my_album)
    ImageView icon_my_album;

    @BindView(R.id.footScroll)
    ImageView footScroll;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.line_1)
    View line_1;

    @BindView(R.id.line_2)
    View line_2;


    @BindView(R.id.imgBarBottom)
    ImageView imgBarBottom;

    @BindView(R.id.btnAdd)
    ImageView btnAdd;

    @BindView(R.id.layoutButtonBottom)
    FrameLayout layoutButtonBottom;

    @BindView(R.id.btnRate)
    LinearLayout btnRate;

    @BindView(R.id.btnShop)
    LinearLayout btnShop;

    @BindView(R.id.icon_rate)
    ImageView icon_rate;
    @BindView(R.id.icon_shop)
    ImageView icon_shop;

    @BindView(R.id.layoutRateMenu)
    LinearLayout layoutRateMenu;

    @BindView(R.id.photoRateMenu)
    ImageView photoRateMenu;

    @BindView(R.id.btnLayoutRate)
    Button btnLayoutRate;

    @BindView(R.id.btn_text_privacy)
    TextView txtPrivacy;

    private final static String TAG = MenuNative.class.getSimpleName();
    /**
     * Activity whose views, navigation methods and ad key this object uses for its whole life.
     */
    private MenuActivity menuActivity;
    /**
     * Static factory: the constructor creates and fully sets up the instance, and the caller
     * decides whether to keep the result.
     */
    public static MenuNative handlerMenuNative(MenuActivity menuActivity){
        return new MenuNative(menuActivity);
    }

    private MenuNative(MenuActivity menuActivity){
        this.menuActivity = menuActivity;
        // Binding must come first, because every annotated field stays null until this call fills
        // it from the decor view.
        ButterKnife.bind(this,menuActivity.getWindow().getDecorView());

        DisplayMetrics displayMetrics = ExtraUtils.getDisplayInfo();
        float realWidthPx = displayMetrics.widthPixels;
        float dp40InPx = ExtraUtils.convertDpToPixel(40f,menuActivity);
        // One percent of the screen width in pixels; most sizes below are multiples of it, e.g. a
        // 720 px wide screen gives a unit of 7.2.
        float unit = realWidthPx/100;
        float titleHeightPercent = 40f;

        // The title height is 40% of 40 dp. At density 2.0 that is 80 px × 0.4 = 32 px, and the
        // width below becomes 32 × 197 / 34 ≈ 185 px.
        float imgTitleCatFaceHeight = dp40InPx/100*titleHeightPercent;

        float imgTitleCatFaceWidth = imgTitleCatFaceHeight*197/34;
        imgTitleCatFace.getLayoutParams().width = (int) imgTitleCatFaceWidth;
        imgTitleCatFace.getLayoutParams().height = (int) imgTitleCatFaceHeight;



        btnAds.setImageResource(R.drawable.trigger_top_ads);

        // Casts the drawable set above so its frames cross-fade over 900 ms on enter and exit; the
        // null check skips the animation when there is no drawable.
        AnimationDrawable frameAnimAds = (AnimationDrawable) btnAds.getDrawable();
        if (frameAnimAds != null) {
            frameAnimAds.setEnterFadeDuration(900);
            frameAnimAds.setExitFadeDuration(900);
            frameAnimAds.start();
        }
        // btnAds registers with the scale touch helper, with this object as listener, so its taps
        // reach onClick through OnCustomClick.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnAds,this);

        imgPhotoTop.getLayoutParams().width = (int) realWidthPx;
        imgPhotoTop.getLayoutParams().height = (int) (realWidthPx *449/720);

        ExtraUtils.displayImage(menuActivity, imgPhotoTop, R.drawable.photo_menu);

        // Icons are 12% of the screen width at a 75:74 ratio. At 720 px that is 86.4 → 86 px wide
        // and 86.4 × 74 / 75 ≈ 85.2 → 85 px high.
        float iconWidth = unit*12;
        icon_photo_editor.getLayoutParams().width = (int) iconWidth;
        icon_photo_editor.getLayoutParams().height = (int) (iconWidth*74/75);

        icon_collage.getLayoutParams().width = (int) iconWidth;
        icon_collage.getLayoutParams().height = (int) (iconWidth*74/75);

        icon_photo_frame.getLayoutParams().width = (int) iconWidth;
        icon_photo_frame.getLayoutParams().height = (int) (iconWidth*74/75);

        icon_tattoo.getLayoutParams().width = (int) iconWidth;
        icon_tattoo.getLayoutParams().height = (int) (iconWidth*74/75);

        icon_my_album.getLayoutParams().width = (int) iconWidth;
        icon_my_album.getLayoutParams().height = (int) (iconWidth*74/75);

        // The two wide buttons take half the width each. At 720 px they are 360 px wide and 360 ×
        // 172 / 332 ≈ 186.5 → 186 px high; the three narrow buttons below take 33% each.
        btnPhotoEditor.getLayoutParams().width = (int) (unit*50);
        btnPhotoEditor.getLayoutParams().height = (int) (unit*50*172/332);

        btnPhotoCollage.getLayoutParams().width = (int) (unit*50);
        btnPhotoCollage.getLayoutParams().height = (int) (unit*50*172/332);

        btnPhotoFrame.getLayoutParams().width = (int) (unit*33);
        btnPhotoFrame.getLayoutParams().height = (int) (unit*33*230/216);

        btnTattoo.getLayoutParams().width = (int) (unit*33);
        btnTattoo.getLayoutParams().height = (int) (unit*33*230/216);

        btnAlbum.getLayoutParams().width = (int) (unit*33);
        btnAlbum.getLayoutParams().height = (int) (unit*33*230/216);


        // All five menu buttons register this object with the alpha touch helper, and txtPrivacy
        // with the scale helper; both routes end in onClick.
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(btnPhotoEditor,this);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(btnPhotoCollage,this);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(btnPhotoFrame,this);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(btnTattoo,this);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(btnAlbum,this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(txtPrivacy,this);

        // Divider lines are 20/720 of the width, so 20 px on a 720 px screen.
        line.getLayoutParams().height = (int)(realWidthPx * 20/720);
        line_1.getLayoutParams().height = (int)(realWidthPx * 20/720);
        line_2.getLayoutParams().height = (int)(realWidthPx * 20/720);

        imgBarBottom.getLayoutParams().width = (int) realWidthPx;
        imgBarBottom.getLayoutParams().height = (int) (realWidthPx*144/720);

        // Copies the height computed just above, so this line must stay after imgBarBottom is
        // sized.
        footScroll.getLayoutParams().height = imgBarBottom.getLayoutParams().height;

        // btnAdd is a square 80% of the bar height. At 720 px the bar is 144 px, so the button is
        // 144 / 100 × 80 = 115.2 → 115 px.
        float sizeBtnAdd = (float) imgBarBottom.getLayoutParams().height/100*80;
        btnAdd.getLayoutParams().width = (int) sizeBtnAdd;
        btnAdd.getLayoutParams().height = (int)sizeBtnAdd;

        layoutButtonBottom.getLayoutParams().width = (int) realWidthPx;

        layoutButtonBottom.getLayoutParams().height = (int) (realWidthPx*99/720);

        // The rate and shop icons are 40% (55 − 15) of the bottom layout height. At 720 px: 99 ×
        // 0.4 = 39.6, giving icons 46 × 39.6 / 51 ≈ 35.7 → 35 px wide and 39 px high.
        float heightLL =  (float) layoutButtonBottom.getLayoutParams().height/100*(55-15);

        icon_rate.getLayoutParams().width = (int) (46*heightLL/51);
        icon_rate.getLayoutParams().height = (int)heightLL;


        icon_shop.getLayoutParams().width = (int) (46*heightLL/51);
        icon_shop.getLayoutParams().height = (int)heightLL;

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnRate,this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShop,this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnAdd,this);

        // Both components receive this instance and the activity; the favorites and sponsored ids
        // handled in onClick are not bound in this class.
        Favorites.handlerFavorites(this,menuActivity);
        Sponsored.handlerSponsored(this,menuActivity);

        // Runs after all sizing; its callback later overrides layoutPhotoMenu's height or hides
        // imgPhotoTop.
        loadAdvanced();

        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(layoutRateMenu,this);
        photoRateMenu.getLayoutParams().height = (int)(realWidthPx * 488/678);
        ExtraUtils.displayImage(menuActivity,photoRateMenu,R.drawable.photo_rate_menu);
        // btnLayoutRate uses a plain click listener rather than a touch helper, but it still goes
        // through onClick and its debounce.
        btnLayoutRate.setOnClickListener(this);
    }


    /**
     * Requests a native ad for layoutAdsNative, passing the two alternative layouts from
     * CustomLayoutAdvanced and the activity's ad key.
     */
    private void loadAdvanced(){
        AdSizeAdvanced adSizeAdvanced = AdSizeAdvanced.HEIGHT_300DP;

        AdManager.getInstance().createAdvancedAndAddView(menuActivity, layoutAdsNative,
                CustomLayoutAdvanced.getAdMobView300dp(menuActivity),
                CustomLayoutAdvanced.getFacebookView300dp(menuActivity),
                adSizeAdvanced, new OnAdsListener() {
                    @Override
                    public void OnLoaded(AdNetworks adNetworks) {
                        // For an ADMOB ad, the photo area is set to the ad size converted from dp
                        // to pixels; for any other network the top photo is hidden instead. The
                        // close and failure callbacks do nothing, leaving the layout as the
                        // constructor sized it.
                        if (adNetworks == AdNetworks.ADMOB){
                            int heightAdDp = (int) ExtraUtils.convertDpToPixel(adSizeAdvanced.getValue(), menuActivity);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutPhotoMenu.getLayoutParams();
                            layoutParams.height = heightAdDp;
                            layoutPhotoMenu.setLayoutParams(layoutParams);
                        } else
                            imgPhotoTop.setVisibility(View.GONE);
                    }
                    @Override
                    public void OnCloseAds() { }
                    @Override
                    public void OnLoadFail() { }
                }, menuActivity.keyManagerAdMain);
    }
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds, shared by all buttons; it
     * starts at 0, so the first tap passes.
     */
    private long mLastClickTime = 0;
    private boolean canTouch() {
        // Rejects any tap within 1000 ms of the last accepted one, whatever the button. For
        // example, after a tap accepted at 5000 ms, one at 5800 ms is dropped and one at 6000 ms
        // passes. Rejected taps leave the timestamp unchanged, so rapid tapping does not extend
        // the block.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }


    @Override
    public void onClick(View v) {
        if (!canTouch())
            return;
        // An id with no matching case does nothing, but it still counts as an accepted tap for the
        // debounce.
        switch (v.getId()){
            case R.id.btnAds:
                menuActivity.toggleSlideMenu();
                break;
            case R.id.btnRate :
                UtilLib.getInstance().showDetailApp(menuActivity,menuActivity.getPackageName());
                break;
            case R.id.btnShop :
                UtilLib.getInstance().nextMyListAppOnGooglePlay(menuActivity,AppConst.NAME_STORE);
                break;
            // btnAdd and btnPhotoEditor make the same call.
            case R.id.btnAdd:
                menuActivity.nextPicImageForPhotoEditor(false, SortTabIcon.NONE);
                break;
            case R.id.btnPhotoEditor:
                menuActivity.nextPicImageForPhotoEditor(false, SortTabIcon.NONE);
                break;
            case R.id.btnPhotoCollage:
                menuActivity.nextPicListImageForPhotoCollage();
                break;
            case R.id.btnPhotoFrame:
                Intent intentPhotoFrame = new Intent(menuActivity,PhotoFrameActivity.class);
                // The result is delivered back to menuActivity under PHOTO_FRAMES_SCREEN.
                menuActivity.startActivityForResult(intentPhotoFrame,RequestCode.PHOTO_FRAMES_SCREEN);
                break;
            case R.id.btnAlbum:
                menuActivity.openMyPhoto();
                break;

            //FAVORITES

            case R.id.btnFavoritesTattoo:
            case R.id.btnTattoo:
                // btnFavoritesTattoo falls through to here, so both ids open the editor with true
                // and SortTabIcon.TATTOO.
                menuActivity.nextPicImageForPhotoEditor(true,SortTabIcon.TATTOO);
                break;
            case R.id.btnFavoritesCrown:
                menuActivity.nextPicImageForPhotoEditor(true,SortTabIcon.CROWN);
                break;
            case R.id.btnFavoritesAnime:
                menuActivity.nextPicImageForPhotoEditor(true,SortTabIcon.ANIME);
                break;
            case R.id.btnFavoritesSixPack:
                menuActivity.nextPicImageForPhotoEditor(true,SortTabIcon.SIX_PACK);
                break;
            case R.id.btnFavoritesGhosty:
                menuActivity.nextPicImageForPhotoEditor(true,SortTabIcon.GHOSTY);
                break;

            //SPONSORED
            case R.id.layoutPhotoSponsored:
                UtilLib.getInstance().showDetailApp(menuActivity,AppConst.NAME_STORE_VIDEO_MAKER_MENU);
                break;

            // btnRate, layoutRateMenu and btnLayoutRate all open the store page for this app's own
            // package.
            case R.id.layoutRateMenu :
                UtilLib.getInstance().showDetailApp(menuActivity,menuActivity.getPackageName());
                break;

            case R.id.btnLayoutRate :
                UtilLib.getInstance().showDetailApp(menuActivity,menuActivity.getPackageName());
                break;
            // Opens the privacy policy page in a browser.
            case R.id.btn_text_privacy :
                ExtraUtils.openBrowser(menuActivity,"https://app-privacy.example/privacy-policy/");
                break;
        }
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Forwards touch-helper clicks to onClick so both routes share one dispatch and one
        // debounce; the MotionEvent is ignored.
        onClick(v);
    }
}
