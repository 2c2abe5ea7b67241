package com.AldaRen.CatFace.PhotoEditor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Inflates the app's own native-ad layouts. Each call returns a new view, so one view is never
 * added to two containers.
 */
public class CustomLayoutAdvanced {

    public static View getAdMobView100dp(Activity activity) {
        return inflate(activity, R.layout.layout_ads_admob_100dp);
    }

    public static View getFacebookView100dp(Activity activity) {
        return inflate(activity, R.layout.layout_ads_facebook_100dp);
    }

    public static View getAdMobView300dp(Activity activity) {
        return inflate(activity, R.layout.layout_ads_admob_300dp);
    }

    public static View getFacebookView300dp(Activity activity) {
        return inflate(activity, R.layout.layout_ads_facebook_300dp);
    }

    private static View inflate(Activity activity, int layout) {
        return LayoutInflater.from(activity).inflate(layout, null);
    }
}
