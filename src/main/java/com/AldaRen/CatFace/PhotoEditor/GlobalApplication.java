/*
 * Sets up the app-wide ad, network, Firebase and analytics helpers once per process when the
 * application is created. MultiDex is installed earlier, when the base context is attached.
 */
package com.AldaRen.CatFace.PhotoEditor;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.bazooka.firebasetrackerlib.FirebaseUtils;
import com.bazooka.firebasetrackerlib.GoogleAnalyticsUtils;
import com.bazooka.networklibs.NetworkConfig;

import dg.facebook.FacebookAdConfig;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;

public class GlobalApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FacebookAdConfig.initFacebookAd(this);
        // The Facebook ad SDK is set up first in every process. When this process is the ad SDK's
        // own, the rest of the setup is skipped, so none of the helpers below are initialised
        // there.
        if (FacebookAdConfig.isInAdProcess(this)) {
            return;
        }
        KeyAds.init(this);
        L.setDEBUG(false);
        T.init(getApplicationContext());
        SharePrefUtils.init(getApplicationContext());
        NetworkConfig.init("http://203.0.113.10/", false);
        FirebaseUtils.getInstance(getApplicationContext());
        FirebaseUtils.setLogCrashDebuggable(getApplicationContext(), false);
        GoogleAnalyticsUtils.getInstance().initTracker(getApplicationContext(),
                "UA-XXXXXXXX-X");
        // Replace the VM policy with an empty one (no detections or penalties)
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load on platforms without native multidex support.
        MultiDex.install(this);
    }
}
