// Stand-in for Firebase Remote Config (a Google service): defaults, a fetch that needs a network
// connection but contacts nothing, and values that take effect on activate().
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private Context context;
    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> remote = new HashMap<>();
    private Map<String, Object> fetched;
    private final Map<String, Object> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The app whose network fetch() checks. A new app starts with no values, as after an install.
     */
    public void setContext(Context context) {
        this.context = context;
        defaults.clear();
        remote.clear();
        fetched = null;
        active.clear();
    }

    /**
     * For tests: the values the next fetch receives.
     */
    public void setRemoteValues(Map<String, Object> values) {
        remote.clear();
        remote.putAll(values);
    }

    public void setDefaults(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    /**
     * Fails without a network connection; otherwise the remote values wait for activate().
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (!isConnected()) {
            source.setException(new IOException("No network connection"));
        } else {
            fetched = new HashMap<>(remote);
            source.setResult(null);
        }
        return source.getTask();
    }

    /**
     * Makes the last fetched values active; false when nothing was fetched since.
     */
    public boolean activate() {
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    /**
     * The active value, else the default, else 0; a value that is not a number is skipped.
     */
    public long getLong(String key) {
        Long value = asLong(active.get(key));
        if (value == null) {
            value = asLong(defaults.get(key));
        }
        return value == null ? 0L : value;
    }

    private static Long asLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null) {
            return null;
        }
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private boolean isConnected() {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
