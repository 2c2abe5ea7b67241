/*
 * Walks the app's launch path under Robolectric and prints each screen's visible views instead of
 * asserting on them. tour builds the splash and waits up to TestSupport.until's five seconds for
 * the navigate ad to appear in preferences. It then runs the main looper past the splash timer and
 * builds MenuActivity from the intent the splash started. show and print walk a window's view tree
 * depth first, writing one line per named or text-bearing view.
 */
package com.AldaRen.CatFace.PhotoEditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.AldaRen.CatFace.PhotoEditor.ui.activity.LoadingActivity;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.MenuActivity;

import java.time.Duration;

import mylibsutil.util.SharePrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does (GlobalApplication, then LoadingActivity, on to the menu)
 * and prints what each screen shows. Not part of the test suite: run it with the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {

    @Test
    public void tour() {
        System.out.println("== " + RuntimeEnvironment.getApplication().getClass().getSimpleName()
                + " started; ad keys from resources, e.g. Facebook banner: " + KeyAds.KEY_FACEBOOK_BANNER);
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        show(splash);
        try {
            // A failed wait comes out of TestSupport.until as an AssertionError, which is caught
            // below so the tour carries on without the ad.
            TestSupport.until(() -> !SharePrefUtils.getString("CACHE_NAVIGATE_APP", "").isEmpty());
            System.out.println("navigate ad fetched and cached: " + SharePrefUtils.getString("CACHE_NAVIGATE_APP", ""));
        } catch (AssertionError e) {
            System.out.println("navigate ad: none cached (is the replacement API server running?)");
        }
        // 3.5 s covers the splash delay: LoadingActivityTest expects the menu between 3 and 3.6 s
        // when the network is up and at 800 ms when it is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", opens " + next.getComponent().getShortClassName());
        show(Robolectric.buildActivity(MenuActivity.class, next).setup().get());
    }

    private static void show(Activity activity) {
        System.out.println("== Screen " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), activity);
    }

    private static void print(View v, Activity activity) {
        // An invisible view returns before its children are visited, so a hidden layout drops its
        // whole subtree from the output.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids in the app's own resource package, whose top byte is 0x7f, are looked up by
        // entry name; any other id falls to the text-only branch.
        if (v.getId() > 0 && (v.getId() >>> 24) == 0x7f) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println("  " + activity.getResources().getResourceEntryName(v.getId()) + " ("
                    + v.getClass().getSimpleName() + " " + lp.width + "x" + lp.height + ")" + text);
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), activity);
            }
        }
    }
}
