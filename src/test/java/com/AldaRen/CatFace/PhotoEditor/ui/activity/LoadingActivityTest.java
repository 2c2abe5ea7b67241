/*
 * Drives LoadingActivity against a MockWebServer and test-set remote config values, covering the
 * splash timing and the navigate-ad flow. Each test points the api.url property at the server, so
 * the ad request and the country request that follows it land there. The remote revision
 * CATFACE_REQUEST_NAVIGATE_AD is compared with the stored RELOAD_NAVIGATE_AD. An equal revision
 * loads the cached JSON with no request, a different one fetches again, and an offline launch
 * falls back to the cache. Facebook keys are read back from AdManager to show which source won.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import static com.AldaRen.CatFace.PhotoEditor.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;


import com.bazooka.networklibs.NetworkConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import lib.bazookastudio.admanager.AdManager;
import lib.bazookastudio.admanager.KeyFacebookParameter;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.SharePrefUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    /**
     * Served ad: banner and rewarded differ from the resource keys, full equals its resource
     * value, and native is blank, so only two keys should be replaced.
     */
    private static final String AD = "{\"data\":{\"advertisement\":{\"fb_ads_banner\":\"server-banner\","
            + "\"fb_ads_full\":\"facebook-full\",\"fb_ads_native\":\" \",\"fb_ads_rewarded\":\"server-rewarded\"}}}";
    /**
     * A cached ad in the stored form, with the country under "local".
     */
    private static final String CACHED = "{\"fb_ads_banner\":\"cached-banner\",\"local\":\"FR\"}";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // NetworkConfig is given a different base below, so any request that reaches this server
        // came through api.url.
        System.setProperty("api.url", server.url("/").toString());
        NetworkConfig.init("http://203.0.113.10/", false);
        // Clears values a previous test set, leaving no revision and no timer.
        FirebaseRemoteConfig.getInstance().setRemoteValues(new HashMap<String, Object>());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("api.url");
    }

    private LoadingActivity launch() {
        return Robolectric.buildActivity(LoadingActivity.class).setup().get();
    }

    private void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the splash skips both requests and takes the 800 ms path.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static KeyFacebookParameter facebookKeys() {
        return AdManager.getInstance().getKeyAdParameter().getKeyFacebookParameter();
    }

    private static void remote(int navigateAd, int timer) {
        Map<String, Object> values = new HashMap<>();
        values.put("CATFACE_REQUEST_NAVIGATE_AD", navigateAd);
        values.put("CATFACE_TIMER_SHOW_FULL", timer);
        FirebaseRemoteConfig.getInstance().setRemoteValues(values);
    }

    /**
     * Stands for a previous fetch at revision 1: remote(1, …) matches it and remote(2, …) does
     * not.
     */
    private static void cache() {
        SharePrefUtils.putString("CACHE_NAVIGATE_APP", CACHED);
        SharePrefUtils.putInt("RELOAD_NAVIGATE_AD", 1);
    }

    @Test
    public void splashShowsThenOpensMenuAfterTimer() {
        // The 404 fails the ad request, so only the timer decides when the menu opens.
        server.enqueue(new MockResponse().setResponseCode(404));
        long before = System.currentTimeMillis();
        long start = SystemClock.uptimeMillis();
        LoadingActivity activity = launch();

        assertEquals(View.VISIBLE, activity.avi.getVisibility());
        // On a 720-pixel-wide screen the logo is 720*613/720 = 613 wide and 613*139/613 = 139
        // high.
        int width = ExtraUtils.getDisplayInfo().widthPixels * 613 / 720;
        assertEquals(width, activity.imageLogo.getLayoutParams().width);
        assertEquals(width * 139 / 613, activity.imageLogo.getLayoutParams().height);
        assertTrue(SharePrefUtils.getLong("LAST_OPEN_APP", 0) >= before);

        // Idles to exactly 3 s after the launch began. The menu must not have opened yet, and it
        // must open within the next 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 3000 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        // The first launch never asks the menu for the full-screen dialog; the default of true
        // makes a missing extra fail.
        assertFalse(next.getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", true));
        assertTrue(activity.isFinishing());

        // Once the menu has opened, a later splash asks for the full ad half the time.
        Robolectric.buildActivity(MenuActivity.class, next).setup();
        offline();
        boolean full = false;
        // Each relaunch is offline, so 800 ms reaches its navigation, and the loop stops at the
        // first launch that asks for the full dialog. At even odds, all 30 launches missing has
        // about one chance in 10^9.
        for (int i = 0; i < 30 && !full; i++) {
            LoadingActivity again = launch();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
            full = shadowOf(again).getNextStartedActivity().getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", false);
        }
        assertTrue(full);
    }

    @Test
    public void offlineOpensMenuAfter800msWithResourceKeys() {
        offline();
        long start = SystemClock.uptimeMillis();
        LoadingActivity activity = launch();

        // Building the activity moves the clock a little; count the 800 ms from before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 799 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.getRequestCount());
        assertEquals("facebook-banner", facebookKeys().getKEY_FACEBOOK_BANNER());
    }

    @Test
    public void firstLaunchRequestsAdOverridesChangedKeysAndCachesItWithCountry() throws Exception {
        server.enqueue(new MockResponse().setBody(AD));
        server.enqueue(new MockResponse().setBody("US"));
        launch();

        // The order of takeRequest shows that the ad, keyed by the package name, is requested
        // before the country.
        assertEquals("/navigate-ads/com.AldaRen.CatFace.PhotoEditor.json", server.takeRequest().getPath());
        assertEquals("/country", server.takeRequest().getPath());
        // The cache is written from a callback that a background thread posts, so the main looper
        // is run until the entry appears.
        until(() -> !SharePrefUtils.getString("CACHE_NAVIGATE_APP", "").isEmpty());

        // Different keys replace the resource keys; blank and equal ones leave them.
        assertEquals("server-banner", facebookKeys().getKEY_FACEBOOK_BANNER());
        assertEquals("facebook-full", facebookKeys().getKEY_FACEBOOK_FULL());
        // The blank native key and the equal full key both leave the resource values in place.
        assertEquals("facebook-native", facebookKeys().getKEY_FACEBOOK_ADVANCED());
        assertEquals("server-rewarded", facebookKeys().getKEY_FACEBOOK_REWARD());
        String cached = SharePrefUtils.getString("CACHE_NAVIGATE_APP", "");
        assertTrue(cached, cached.contains("\"local\":\"US\"") && cached.contains("server-banner"));
        // With no remote revision set, the fetched cache is stamped as revision 1.
        assertEquals(1, SharePrefUtils.getInt("RELOAD_NAVIGATE_AD", 0));
    }

    @Test
    public void failedRequestKeepsResourceKeysAndCachesNothing() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        launch();

        server.takeRequest();
        // The sleep lets the 500 response's callback be posted before the looper runs. A request
        // count of 1 shows the country lookup is skipped after a failure.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("facebook-banner", facebookKeys().getKEY_FACEBOOK_BANNER());
        assertEquals("", SharePrefUtils.getString("CACHE_NAVIGATE_APP", ""));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void sameRevisionLoadsCacheAndStoresNewTimer() {
        cache();
        remote(1, 20000);
        launch();

        assertEquals("cached-banner", facebookKeys().getKEY_FACEBOOK_BANNER());
        assertEquals(0, server.getRequestCount());
        // The timer from remote config is stored on this same-revision path.
        assertEquals(20000, SharePrefUtils.getInt("RELOAD_TIMER_SHOW_FULL_AD", 0));
    }

    @Test
    public void changedRevisionRequestsAgainAndDefaultTimerIsNotStored() throws Exception {
        cache();
        remote(2, 15000);
        server.enqueue(new MockResponse().setBody(AD));
        server.enqueue(new MockResponse().setBody("US"));
        launch();

        assertEquals("/navigate-ads/com.AldaRen.CatFace.PhotoEditor.json", server.takeRequest().getPath());
        until(() -> SharePrefUtils.getString("CACHE_NAVIGATE_APP", "").contains("server-banner"));
        assertEquals(2, SharePrefUtils.getInt("RELOAD_NAVIGATE_AD", 0));
        // The -1 default shows that a successful refetch does not write the timer.
        assertEquals(-1, SharePrefUtils.getInt("RELOAD_TIMER_SHOW_FULL_AD", -1));
    }

    @Test
    public void changedRevisionWithFailedRequestRequestsAgainNextLaunch() throws Exception {
        cache();
        remote(2, 15000);
        server.enqueue(new MockResponse().setResponseCode(500));
        launch();
        server.takeRequest();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // A failed refetch keeps the old revision 1, so the next launch still sees a mismatch and
        // requests again.
        assertEquals(1, SharePrefUtils.getInt("RELOAD_NAVIGATE_AD", 0));

        server.enqueue(new MockResponse().setBody(AD));
        server.enqueue(new MockResponse().setBody("US"));
        launch();
        until(() -> SharePrefUtils.getString("CACHE_NAVIGATE_APP", "").contains("server-banner"));
        assertEquals(2, SharePrefUtils.getInt("RELOAD_NAVIGATE_AD", 0));
    }

    @Test
    public void failedFetchLoadsCache() {
        cache();
        remote(2, 20000);
        offline();
        launch();

        // Offline with a changed revision still loads the cache, makes no request and stores no
        // timer.
        assertEquals("cached-banner", facebookKeys().getKEY_FACEBOOK_BANNER());
        assertEquals(0, server.getRequestCount());
        assertEquals(-1, SharePrefUtils.getInt("RELOAD_TIMER_SHOW_FULL_AD", -1));
    }
}
