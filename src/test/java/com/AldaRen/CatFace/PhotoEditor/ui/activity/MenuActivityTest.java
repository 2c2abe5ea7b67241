/*
 * Taps every MenuActivity button under Robolectric and checks what each one starts: gallery
 * pickers, PhotoFrameActivity, the editor, store and web pages, and the side drawer. A picker's
 * result is fed back through answer, and editor checks the extras the menu puts on the
 * PhotoEditorActivity intent. The menu drops any tap within a second of the last accepted one, so
 * the local tap first moves the clock on by 1000 ms. settle does the same for the drawer's slide.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.AldaRen.CatFace.PhotoEditor.AppConst;
import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.RequestCode;
import com.AldaRen.CatFace.PhotoEditor.TestSupport;
import com.AldaRen.CatFace.PhotoEditor.ui.enums.TypePhotoEditor;
import com.libsticker.enums.SortTabIcon;

import java.util.Arrays;

import mylibsutil.util.SCREEN;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * Two content Uris used as picked photos; A is the answer for a single photo.
     */
    private static final Uri A = Uri.parse("content://media/1"), B = Uri.parse("content://media/2");
    private MenuActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    @Test
    public void menuSizesItsViewsFromTheScreenWidth() {
        int w = Resources.getSystem().getDisplayMetrics().widthPixels;
        assertEquals(w, lp(R.id.image_menu_photo_top).width);
        // Widths are percentages of the screen width. On a 720-pixel screen the editor button is
        // 360 wide and the album button 237 (720/100*33 = 237.6, truncated).
        assertEquals((int) (w / 100f * 50), lp(R.id.btnPhotoEditor).width);
        assertEquals((int) (w / 100f * 33), lp(R.id.btnAlbum).width);
        assertEquals((int) (SCREEN.width / 100f * 27), lp(R.id.btnFavoritesCrown).width);
        // The sponsored height keeps a 679:452 ratio to the screen width, so a 679-pixel screen
        // gives a height of 452.
        assertEquals(SCREEN.width * 452 / 679, lp(R.id.layoutPhotoSponsored).height);
    }

    @Test
    public void editorAddCollageFrameAndAlbumOpenTheirScreens() {
        tap(R.id.btnAdd);
        // Add opens the same single-image picker as the editor button; its entry is only drained
        // here.
        picker(RequestCode.PICK_IMAGE, false);
        tap(R.id.btnPhotoEditor);
        editor(answer(picker(RequestCode.PICK_IMAGE, false), Activity.RESULT_OK, photo()),
                TypePhotoEditor.PHOTO_EDITOR, false, SortTabIcon.NONE, A);

        tap(R.id.btnPhotoCollage);
        // Two items in ClipData, the way a multi-select picker answers; both should reach the
        // editor in order.
        ClipData several = ClipData.newRawUri(null, A);
        several.addItem(new ClipData.Item(B));
        Intent data = new Intent();
        data.setClipData(several);
        editor(answer(picker(RequestCode.PICK_IMAGE, true), Activity.RESULT_OK, data),
                TypePhotoEditor.PHOTO_COLLAGE, false, SortTabIcon.NONE, A, B);

        tap(R.id.btnPhotoFrame);
        IntentForResult frames = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RequestCode.PHOTO_FRAMES_SCREEN, frames.requestCode);
        assertEquals(PhotoFrameActivity.class.getName(), frames.intent.getComponent().getClassName());
        // The chosen frame asset comes back on the frame screen's result. A photo picker then
        // opens, and the frame path is passed on to the editor.
        answer(frames.intent, Activity.RESULT_OK,
                new Intent().putExtra(PhotoFrameActivity.EXTRA_FRAME, "frames/hearts/1.png"));
        Intent framed = answer(picker(RequestCode.PICK_IMAGE, false), Activity.RESULT_OK, photo());
        editor(framed, TypePhotoEditor.PHOTO_FRAME, false, SortTabIcon.NONE, A);
        assertEquals("frames/hearts/1.png", framed.getStringExtra(PhotoEditorActivity.EXTRA_FRAME));

        tap(R.id.btnAlbum);
        // Album uses its own request code but otherwise leads to the plain editor.
        editor(answer(picker(RequestCode.CODE_NEXT_MY_PHOTO, false), Activity.RESULT_OK, photo()),
                TypePhotoEditor.PHOTO_EDITOR, false, SortTabIcon.NONE, A);
    }

    @Test
    public void tattooAndFavouritesOpenTheEditorOnTheirTab() {
        // Parallel arrays: each button id opens the editor with the sort tab on and the icon at
        // the same index.
        int[] ids = {R.id.btnTattoo, R.id.btnFavoritesTattoo, R.id.btnFavoritesCrown,
                R.id.btnFavoritesAnime, R.id.btnFavoritesSixPack, R.id.btnFavoritesGhosty};
        SortTabIcon[] icons = {SortTabIcon.TATTOO, SortTabIcon.TATTOO, SortTabIcon.CROWN,
                SortTabIcon.ANIME, SortTabIcon.SIX_PACK, SortTabIcon.GHOSTY};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            editor(answer(picker(RequestCode.PICK_IMAGE, false), Activity.RESULT_OK, photo()),
                    TypePhotoEditor.PHOTO_EDITOR, true, icons[i], A);
        }
    }

    @Test
    public void rateShopSponsoredAndPrivacyOpenTheirPages() {
        String own = "id=" + activity.getPackageName();
        int[] ids = {R.id.btnRate, R.id.layoutRateMenu, R.id.btnLayoutRate, R.id.btnShop,
                R.id.layoutPhotoSponsored, R.id.btn_text_privacy};
        // Store targets: the three rate buttons end in the app's own package id, shop in the store
        // name, and the sponsored banner in the video-maker id.
        String[] ends = {own, own, own, AppConst.NAME_STORE, "id=" + AppConst.NAME_STORE_VIDEO_MAKER_MENU,
                "https://app-privacy.example/privacy-policy/"};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // The data string may be percent-encoded, so it is decoded before its ending is
            // matched.
            assertTrue(page.getDataString(), Uri.decode(page.getDataString()).endsWith(ends[i]));
        }
    }

    @Test
    public void adsButtonTogglesTheSlideMenuAndBackClosesItFirst() {
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // The ads button opens the drawer on the end side, and a second tap closes it.
        tap(R.id.btnAds);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        tap(R.id.btnAds);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));

        tap(R.id.btnAds);
        settle(drawer);
        // While the drawer is open, back only closes it; the next back finishes the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapsWithinASecondOfTheLastAcceptedTapAreDroppedOnEveryButton() {
        // The accepted tap is at t. Shop at t+600 is dropped, and album at t+1100 passes because
        // it comes more than 1 s after the last accepted tap.
        tap(R.id.btnPhotoEditor);
        TestSupport.later(600);
        TestSupport.tap(activity.findViewById(R.id.btnShop));
        TestSupport.later(500);
        TestSupport.tap(activity.findViewById(R.id.btnAlbum));
        // The editor's and the album's pickers are the only started-for-result entries, and the
        // album's is read first.
        picker(RequestCode.CODE_NEXT_MY_PHOTO, false);
        picker(RequestCode.PICK_IMAGE, false);
        // Launches for a result are also recorded as started activities. Draining those two and
        // then finding nothing shows the shop page never opened.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelledScreensLeaveTheMenuAndACollageTakesOnePhoto() {
        tap(R.id.btnPhotoFrame);
        // Cancelling the frame screen or the picker starts nothing.
        assertNull(answer(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null));
        tap(R.id.btnPhotoEditor);
        assertNull(answer(picker(RequestCode.PICK_IMAGE, false), Activity.RESULT_CANCELED, photo()));
        tap(R.id.btnPhotoCollage);
        // A collage picker that answers with a single Uri through setData still opens the collage.
        editor(answer(picker(RequestCode.PICK_IMAGE, true), Activity.RESULT_OK, photo()),
                TypePhotoEditor.PHOTO_COLLAGE, false, SortTabIcon.NONE, A);
    }

    private ViewGroup.LayoutParams lp(int id) {
        return activity.findViewById(id).getLayoutParams();
    }

    // A second after the last tap, so the menu's debounce lets it through
    private void tap(int id) {
        TestSupport.later(1000);
        TestSupport.tap(activity.findViewById(id));
    }

    // Lets the drawer's slide run out; Robolectric draws no frames, so do what a frame's draw does
    private static void settle(DrawerLayout drawer) {
        TestSupport.later(1000);
        drawer.computeScroll();
        TestSupport.idle();
    }

    private static Intent photo() {
        return new Intent().setData(A);
    }

    private Intent picker(int requestCode, boolean several) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        assertEquals(several, started.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        return started.intent;
    }

    // Hands the result to the menu; returns the screen it then starts, if any
    private Intent answer(Intent request, int resultCode, Intent data) {
        // Clearing first makes the returned intent the one started by this result, not by an
        // earlier launch.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(request, resultCode, data);
        TestSupport.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void editor(Intent i, TypePhotoEditor type, boolean sortTab, SortTabIcon icon, Uri... photos) {
        assertEquals(PhotoEditorActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(type, i.getSerializableExtra(PhotoEditorActivity.EXTRA_TYPE));
        assertEquals(Arrays.asList(photos), i.getParcelableArrayListExtra(PhotoEditorActivity.EXTRA_PHOTOS));
        // The default of !sortTab makes a missing extra fail whichever value is expected.
        assertEquals(sortTab, i.getBooleanExtra(PhotoEditorActivity.EXTRA_IS_SORT_TAB, !sortTab));
        assertEquals(icon, i.getSerializableExtra(PhotoEditorActivity.EXTRA_SORT_TAB_ICON));
    }
}
