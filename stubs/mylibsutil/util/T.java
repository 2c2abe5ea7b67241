// Stand-in for the maker's utility library: toast helper, keeps the context it is given.
package mylibsutil.util;

import android.content.Context;

public class T {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }
}
