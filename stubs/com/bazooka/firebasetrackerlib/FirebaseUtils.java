// Stand-in for the maker's Firebase helper library: holds the app context and hands out the
// remote config with its defaults. No crash reporting.
package com.bazooka.firebasetrackerlib;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

public class FirebaseUtils {
    private static FirebaseUtils instance;
    private Context context;

    private FirebaseUtils() {
    }

    /**
     * Keeps one instance; a new application context replaces the one held.
     */
    public static FirebaseUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseUtils();
        }
        Context app = context.getApplicationContext();
        if (instance.context != app) {
            instance.context = app;
            FirebaseRemoteConfig.getInstance().setContext(app);
        }
        return instance;
    }

    public static void setLogCrashDebuggable(Context context, boolean debuggable) {
    }

    public FirebaseRemoteConfig getRemoteConfig(boolean developerMode, HashMap<String, Object> defaults) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaults(defaults);
        return config;
    }
}
