/*
 * Gives the shared AdManager the custom 100dp AdMob and Facebook ad views built by
 * CustomLayoutAdvanced for the image-picker category screen, the image-picker detail screen and
 * the sticker screen. setupCustomAds covers all three screens, while setCustomAdsFor lets a caller
 * choose which screens to set. Each chosen screen gets one AdMob view and one Facebook view.
 */
package com.AldaRen.CatFace.PhotoEditor;

import android.app.Activity;

import lib.bazookastudio.admanager.AdManager;

public class SetupAdManagerForCustomAdvanced {

    public static void setupCustomAds(Activity activity) {
        setCustomAdsFor(activity, CustomAdsFor.ALL);
    }

    /**
     * Does nothing when the argument list is null or empty. Entries are applied in order, and a
     * repeated entry sets that screen's views again.
     */
    public static void setCustomAdsFor(Activity activity, CustomAdsFor... customAdsFors) {
        if (customAdsFors == null || customAdsFors.length == 0) {
            return;
        }
        for (CustomAdsFor caf : customAdsFors) {
            // A value that has no case here passes through the switch and changes nothing.
            switch (caf) {
                // Each setter gets its own call to the view factory, not one view shared between
                // screens.
                case PICK_IMAGE_CATEGORY: {
                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Category(
                            CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Category(
                            CustomLayoutAdvanced.getFacebookView100dp(activity));
                    break;
                }
                case PICK_IMAGE_DETAIL: {
                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Detail(
                            CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Detail(
                            CustomLayoutAdvanced.getFacebookView100dp(activity));
                    break;
                }
                case PICK_IMAGE_STICKER: {
                    AdManager.getInstance().setAdViewAdMob100dpForSticker(
                            CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForSticker(
                            CustomLayoutAdvanced.getFacebookView100dp(activity));
                    break;
                }
                // ALL sets the views for all three screens and then returns, so later entries are
                // not processed. For example, (ALL, PICK_IMAGE_STICKER) stops after ALL.
                case ALL: {
                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Detail(
                            CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Detail(
                            CustomLayoutAdvanced.getFacebookView100dp(activity));

                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Category(
                            CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Category(
                            CustomLayoutAdvanced.getFacebookView100dp(activity));

                    AdManager.getInstance().setAdViewAdMob100dpForSticker(
                            CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForSticker(
                            CustomLayoutAdvanced.getFacebookView100dp(activity));
                    return;
                }
            }
        }
    }
}
