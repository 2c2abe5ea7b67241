// Stand-in for the maker's utility library: releases listeners, drawables and children of a view
// tree when a screen goes away.
package mylibsutil.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class ViewUtils {

    public static void clearActivity(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            clearRootView(activity.getWindow().getDecorView());
        }
    }

    /**
     * A null view does nothing. AdapterViews keep their children (removeAllViews throws there).
     */
    public static void clearRootView(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(null);
        if (!(view instanceof AdapterView)) {
            view.setOnClickListener(null);
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clearRootView(group.getChildAt(i));
            }
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }
}
