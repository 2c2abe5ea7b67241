// Stand-in for the maker's Facebook ad library: no ad SDK is set up.
package dg.facebook;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class FacebookAdConfig {

    public static void initFacebookAd(Application application) {
    }

    /**
     * True only inside a process whose name ends with ":ads".
     */
    public static boolean isInAdProcess(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        String name = Application.getProcessName();
        return name != null && name.endsWith(":ads");
    }
}
