/*
 * Robolectric tests of PhotoFrameActivity, the frame picker, run against a MockWebServer that
 * answers only photo-frames.json. open() starts a fresh server and points the app's network config
 * at it through the api.url property and NetworkConfig.init. It then starts the activity and waits
 * until the frames have loaded. Each test clicks the category list and the frame grid, then checks
 * the view pager page, the grid's contents, the result intent and back navigation. tearDown clears
 * the property and stops the server, so one test's server does not leak into the next.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.TestSupport;
import com.bazooka.networklibs.NetworkConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoFrameActivityTest {

    /**
     * Two categories: Hearts with two frames and Stars with one. The counts 2 and 1 and the paths
     * asserted below all come from this body.
     */
    private static final String FRAMES = "{\"data\": ["
            + "{\"name\": \"Hearts\", \"folder\": \"hearts\", \"frames\": [\"frames/hearts/1.png\", \"frames/hearts/2.png\"]},"
            + "{\"name\": \"Stars\", \"folder\": \"stars\", \"frames\": [\"frames/stars/1.png\"]}]}";

    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        // Removes the URL of a server that is about to stop, so a later test cannot pick it up.
        System.clearProperty("api.url");
        if (server != null) server.shutdown();
    }

    /** Starts the screen against a server answering photo-frames.json with the given response. */
    private PhotoFrameActivity open(final MockResponse frames) throws Exception {
        // open() may run more than once in a test, as the loop in emptyOrFailedLoadShowsTheAdArea
        // does, so any earlier server is stopped first.
        if (server != null) server.shutdown();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path gets a 404 rather than a missing response.
                return "/photo-frames.json".equals(request.getPath()) ? frames : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("api.url", server.url("/").toString());
        NetworkConfig.init(server.url("/").toString(), false);
        PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
        // takeRequest gives null after 5 seconds with no request, so getPath then throws and fails
        // the test.
        assertEquals("/photo-frames.json", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Polls for up to 250 × 20 ms, which is 5 seconds, until the activity holds at least two
        // fragments, running TestSupport.idle() between sleeps.
        for (int i = 0; i < 250 && activity.getSupportFragmentManager().getFragments().size() < 2; i++) {
            Thread.sleep(20);
            TestSupport.idle();
        }
        TestSupport.later(100);
        return activity;
    }

    private static MockResponse json(String body) {
        return new MockResponse().setBody(body).setHeader("Content-Type", "application/json");
    }

    private static void click(AdapterView<?> view, int position) {
        // getChildAt counts only visible children, so the first visible position is subtracted.
        // For example, position 1 with 0 first visible gives child 1.
        View child = view.getChildAt(position - view.getFirstVisiblePosition());
        view.performItemClick(child, position, position);
        TestSupport.later(100);
    }

    private static int page(Activity activity) {
        return ((ViewPager) activity.findViewById(R.id.view_pager_photo_frame)).getCurrentItem();
    }

    @Test
    public void categoriesFromServerAndTapShowsTheirFrames() throws Exception {
        PhotoFrameActivity activity = open(json(FRAMES));
        AdapterView<?> list = activity.findViewById(R.id.list_frame_category);
        AdapterView<?> grid = activity.findViewById(R.id.grid_photo_Frames);
        assertEquals(2, list.getAdapter().getCount());
        // List order follows the JSON, so index 1 is Stars.
        assertEquals("Stars", ((TextView) list.getChildAt(1)).getText().toString());

        click(list, 0);
        assertEquals(1, page(activity));
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("frames/hearts/2.png", grid.getAdapter().getItem(1));

        // Returns to the category page so the list can be tapped again.
        activity.onBackPressed();
        click(list, 1);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("frames/stars/1.png", grid.getAdapter().getItem(0));
    }

    @Test
    public void frameTapReturnsTheFrameAndFinishes() throws Exception {
        PhotoFrameActivity activity = open(json(FRAMES));
        click((AdapterView<?>) activity.findViewById(R.id.list_frame_category), 0);
        // Position 1 in Hearts is frames/hearts/2.png, which the result intent must carry.
        click((AdapterView<?>) activity.findViewById(R.id.grid_photo_Frames), 1);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("frames/hearts/2.png",
                shadowOf(activity).getResultIntent().getStringExtra(PhotoFrameActivity.EXTRA_FRAME));
    }

    @Test
    public void emptyOrFailedLoadShowsTheAdArea() throws Exception {
        // An empty data array and an HTTP 500 must both end with the same screen.
        for (MockResponse response : new MockResponse[]{json("{\"data\": []}"), new MockResponse().setResponseCode(500)}) {
            PhotoFrameActivity activity = open(response);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_ads_category_empty).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.list_frame_category).getVisibility());
        }
    }

    @Test
    public void backLeavesFramesForCategoriesThenCloses() throws Exception {
        PhotoFrameActivity activity = open(json(FRAMES));
        click((AdapterView<?>) activity.findViewById(R.id.list_frame_category), 0);

        // The first back leaves the frames page for page 0 without finishing. The second one
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(0, page(activity));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
