// Stand-in for the maker's Firebase helper library: runs a task on the main thread once a fixed
// timeout has passed.
package com.bazooka.firebasetrackerlib;

import android.os.Handler;
import android.os.Looper;

public class TimeoutUtils {
    private static final long TIMEOUT_MS = 5000L;

    public static TimeoutUtils newInstance() {
        return new TimeoutUtils();
    }

    public void run(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, TIMEOUT_MS);
    }
}
