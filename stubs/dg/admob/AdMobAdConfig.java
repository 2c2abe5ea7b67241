// Stand-in for the maker's AdMob library: no ad SDK is set up.
package dg.admob;

import android.content.Context;

public class AdMobAdConfig {

    public static void initAdMob(Context context, String appId) {
    }
}
