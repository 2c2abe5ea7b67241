// Stand-in for the maker's utility library: screen size in pixels, filled from an activity.
package mylibsutil.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class SCREEN {
    public static int width;
    public static int height;

    public static void init(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
    }
}
