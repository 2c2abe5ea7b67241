/*
 * Holds the AdMob and Facebook ad unit IDs as mutable static strings. They start empty and are
 * filled from string resources by init. GlobalApplication and BaseActivity both call init, and
 * BaseActivity then copies these fields into the ad manager's key parameters.
 */
package com.AldaRen.CatFace.PhotoEditor;

import android.content.Context;

public class KeyAds {

    // Admob
    public static String ID_ADMOB = "";
    public static String KEY_ADMOB_BANNER = "";
    public static String KEY_ADMOB_ADVANCED = "";
    public static String KEY_ADMOB_FULL_BANNER = "";
    public static String KEY_ADMOB_REWARDED = "";
    // Facebook
    public static String KEY_FACEBOOK_BANNER = "";
    public static String KEY_FACEBOOK_NATIVE = "";
    public static String KEY_FACEBOOK_FULL = "";
    public static String KEY_FACEBOOK_REWARDED = "";

    public KeyAds() {
    }

    /**
     * Overwrites every field on each call. KEY_ADMOB_FULL_BANNER is read from id_admob_full and
     * KEY_ADMOB_ADVANCED from id_admob_native, so the field names and resource names do not match.
     */
    public static void init(Context context) {
        ID_ADMOB = context.getString(R.string.admob_ad_app_id);
        KEY_ADMOB_BANNER = context.getString(R.string.id_admob_banner);
        KEY_ADMOB_FULL_BANNER = context.getString(R.string.id_admob_full);
        KEY_ADMOB_ADVANCED = context.getString(R.string.id_admob_native);
        KEY_ADMOB_REWARDED = context.getString(R.string.id_admob_rewarded);

        KEY_FACEBOOK_BANNER = context.getString(R.string.id_facebook_banner);
        KEY_FACEBOOK_NATIVE = context.getString(R.string.id_facebook_native);
        KEY_FACEBOOK_FULL = context.getString(R.string.id_facebook_full);
        KEY_FACEBOOK_REWARDED = context.getString(R.string.id_facebook_rewarded);
    }
}
