/*
 * Opens PhotoEditorActivity on real PNG files and checks what the tools bar, the border panel and
 * the back key do to the photo grid. open builds the intent with the same extras MenuActivity
 * sets. For each photo it copies a drawable resource into a temporary file, so the activity
 * decodes actual bytes. layoutPhotos holds rows of cells, and each cell's first child is its
 * ImageView. The frame case serves the frame image from a MockWebServer and polls the looper until
 * the background load posts it.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.RequestCode;
import com.AldaRen.CatFace.PhotoEditor.TestSupport;
import com.AldaRen.CatFace.PhotoEditor.ui.enums.TypePhotoEditor;
import com.bazooka.networklibs.NetworkConfig;
import com.libsticker.enums.SortTabIcon;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A file:// Uri of a small PNG (the drawable's own bytes). */
    private Uri png(int drawable) throws Exception {
        // TemporaryFolder deletes these files after each test.
        File file = tmp.newFile();
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(drawable)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return Uri.fromFile(file);
    }

    /** Opens the editor the way MenuActivity does. */
    private PhotoEditorActivity open(TypePhotoEditor type, int photos, String frame) throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        // Every photo is the same icon, 24 pixels wide, which is the width opensOnTheChosenPhotos
        // checks.
        for (int i = 0; i < photos; i++) uris.add(png(R.drawable.ic_tool_flip_v));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra(PhotoEditorActivity.EXTRA_TYPE, type)
                .putParcelableArrayListExtra(PhotoEditorActivity.EXTRA_PHOTOS, uris)
                .putExtra(PhotoEditorActivity.EXTRA_FRAME, frame)
                .putExtra(PhotoEditorActivity.EXTRA_IS_SORT_TAB, false)
                .putExtra(PhotoEditorActivity.EXTRA_SORT_TAB_ICON, SortTabIcon.NONE);
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // Runs the work that setup posted, so the grid holds its bitmaps by the time open returns.
        TestSupport.idle();
        return activity;
    }

    private static ViewGroup cell(Activity a, int row, int column) {
        ViewGroup rows = a.findViewById(R.id.layoutPhotos);
        // rows is a list of row layouts: the row index picks the row, then the column index picks
        // the cell.
        return (ViewGroup) ((ViewGroup) rows.getChildAt(row)).getChildAt(column);
    }

    private static ImageView photo(Activity a, int row, int column) {
        return (ImageView) cell(a, row, column).getChildAt(0);
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static void tap(Activity a, int id) {
        TestSupport.tap(a.findViewById(id));
    }

    @Test
    public void opensOnTheChosenPhotos() throws Exception {
        PhotoEditorActivity editor = open(TypePhotoEditor.PHOTO_EDITOR, 1, null);
        assertEquals(24, ((BitmapDrawable) photo(editor, 0, 0).getDrawable()).getBitmap().getWidth());

        PhotoEditorActivity collage = open(TypePhotoEditor.PHOTO_COLLAGE, 4, null);
        // Four photos form a 2x2 grid, with index i in row i/2 and column i%2; for example, 3 sits
        // at row 1, column 1.
        for (int i = 0; i < 4; i++) assertNotNull(photo(collage, i / 2, i % 2).getDrawable());

        MockWebServer server = new MockWebServer();
        // Any decodable image serves as the frame, so the bytes of the editor's border icon are
        // used.
        server.enqueue(new MockResponse().setBody(new Buffer().readFrom(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.ic_editor_border))));
        server.start();
        try {
            System.setProperty("api.url", server.url("/").toString());
            // Both the property and NetworkConfig point at the server; the frame is requested at
            // its asset path under the base URL.
            NetworkConfig.init(server.url("/").toString(), false);
            PhotoEditorActivity framed = open(TypePhotoEditor.PHOTO_FRAME, 1, "frames/hearts/1.png");
            assertEquals("/frames/hearts/1.png", server.takeRequest(5, TimeUnit.SECONDS).getPath());
            ImageView frame = framed.findViewById(R.id.imgFrame);
            // Up to 250 polls of 20 ms each, about five seconds, for the background download to
            // post the drawable.
            for (int i = 0; i < 250 && frame.getDrawable() == null; i++) {
                Thread.sleep(20);
                TestSupport.idle();
            }
            assertNotNull(frame.getDrawable());
            } finally {
            System.clearProperty("api.url");
            server.shutdown();
        }
    }

    @Test
    public void toolsChangeTheSelectedPhoto() throws Exception {
        PhotoEditorActivity a = open(TypePhotoEditor.PHOTO_EDITOR, 1, null);
        ImageView photo = photo(a, 0, 0);
        // Tapping a photo selects it and swaps the top bar for the tools bar.
        TestSupport.tap(photo);
        assertEquals(View.VISIBLE, shown(a, R.id.layoutTools));
        assertEquals(View.GONE, shown(a, R.id.layoutTopPhotoEditor));

        tap(a, R.id.btnFlipH);
        tap(a, R.id.btnFlipV);
        // After one horizontal and one vertical flip, both scale axes read -1.
        assertEquals(-1f, photo.getScaleX(), 1e-4);
        assertEquals(-1f, photo.getScaleY(), 1e-4);
        tap(a, R.id.btnZoomIn);
        // Zoom in grows the scale's magnitude and keeps its sign; one zoom out exactly undoes one
        // zoom in.
        assertTrue(photo.getScaleX() < -1f && photo.getScaleY() < -1f);
        tap(a, R.id.btnZoomOut);
        assertEquals(-1f, photo.getScaleX(), 1e-4);
        tap(a, R.id.btnRotate360);
        // A single tap on the 360 rotate button turns the photo by 90 degrees.
        assertEquals(90f, photo.getRotation(), 1e-4);

        tap(a, R.id.btnChangePhoto);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(RequestCode.PICK_IMAGE, pick.requestCode);
        // The replacement icon is 32 pixels wide, which tells it apart from the original 24.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(png(R.drawable.ic_editor_apply)));
        assertEquals(32, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

        // Cancel and apply both close the tools bar; the photo is selected again in between to
        // reopen it.
        tap(a, R.id.toolsCancel);
        assertEquals(View.GONE, shown(a, R.id.layoutTools));
        assertEquals(View.VISIBLE, shown(a, R.id.layoutTopPhotoEditor));
        TestSupport.tap(photo);
        tap(a, R.id.toolsApply);
        assertEquals(View.GONE, shown(a, R.id.layoutTools));
        assertEquals(View.VISIBLE, shown(a, R.id.layoutTopPhotoEditor));
    }

    @Test
    public void borderSlidersChangeTheBorder() throws Exception {
        PhotoEditorActivity a = open(TypePhotoEditor.PHOTO_COLLAGE, 2, null);
        // In collage mode the border panel includes the corner slider.
        tap(a, R.id.btnBorderTop);
        assertEquals(View.VISIBLE, shown(a, R.id.layoutBorder));
        assertEquals(View.VISIBLE, shown(a, R.id.layoutBorderCorner));
        assertEquals(View.GONE, shown(a, R.id.layoutTopPhotoEditor));

        ((SeekBar) a.findViewById(R.id.seekBarSizeBorder)).setProgress(10);
        ((SeekBar) a.findViewById(R.id.seekBarSpaceBorder)).setProgress(6);
        ((SeekBar) a.findViewById(R.id.seekBarCornerBorder)).setProgress(12);
        // Slider values apply as pixels unchanged. Size 10 pads the photo area by 10, space 6
        // becomes both the gap between cells and the grid's outer padding, and corner 12 becomes
        // the cell's clip radius.
        TestSupport.idle();
        assertEquals(10, a.findViewById(R.id.layoutPhotoArea).getPaddingLeft());
        ViewGroup second = cell(a, 0, 1);
        assertEquals(6, ((ViewGroup.MarginLayoutParams) second.getLayoutParams()).leftMargin);
        assertEquals(6, a.findViewById(R.id.layoutPhotos).getPaddingRight());
        Outline outline = new Outline();
        second.getOutlineProvider().getOutline(second, outline);
        assertTrue(second.getClipToOutline());
        assertEquals(12f, outline.getRadius(), 1e-4);

        tap(a, R.id.borderApply);
        assertEquals(View.GONE, shown(a, R.id.layoutBorder));
        assertEquals(View.VISIBLE, shown(a, R.id.layoutTopPhotoEditor));
        tap(a, R.id.btnBorderTop);
        tap(a, R.id.borderCancel);
        assertEquals(View.GONE, shown(a, R.id.layoutBorder));
        assertEquals(View.VISIBLE, shown(a, R.id.layoutTopPhotoEditor));
    }

    @Test
    public void heldToolsRepeatUntilReleased() throws Exception {
        PhotoEditorActivity a = open(TypePhotoEditor.PHOTO_COLLAGE, 2, null);
        ImageView photo = photo(a, 0, 1);
        TestSupport.tap(photo);
        View rotateL = a.findViewById(R.id.btnRotateL);
        TestSupport.press(rotateL, MotionEvent.ACTION_DOWN);
        // Ten 50 ms steps hold the button down for 500 ms, and the rotation keeps stepping while
        // it is held.
        for (int i = 0; i < 10; i++) TestSupport.later(50);
        float held = photo.getRotation();
        assertTrue(held < -10f);
        TestSupport.press(rotateL, MotionEvent.ACTION_UP);
        TestSupport.later(500);
        // After release, 500 ms more must leave the angle where it was.
        assertEquals(held, photo.getRotation(), 1e-4);
        tap(a, R.id.btnRotateR);
        // One tap on rotate R adds exactly 2 degrees, so the held turn past -10 came from repeated
        // steps.
        assertEquals(held + 2f, photo.getRotation(), 1e-4);
        assertEquals(0f, photo(a, 0, 0).getRotation(), 1e-4); // only the selected photo turns
    }

    @Test
    public void toolAndBorderSetsFollowTheMode() throws Exception {
        PhotoEditorActivity editor = open(TypePhotoEditor.PHOTO_EDITOR, 1, null);
        TestSupport.tap(photo(editor, 0, 0));
        // The single-photo editor shows only the 360 rotate, while the collage shows left and
        // right and hides 360.
        assertEquals(View.VISIBLE, shown(editor, R.id.btnRotate360));
        assertEquals(View.GONE, shown(editor, R.id.btnRotateL));
        assertEquals(View.GONE, shown(editor, R.id.btnRotateR));
        tap(editor, R.id.toolsApply);
        tap(editor, R.id.btnBorderTop);
        // The single-photo border panel hides the corner slider.
        assertEquals(View.GONE, shown(editor, R.id.layoutBorderCorner));

        PhotoEditorActivity collage = open(TypePhotoEditor.PHOTO_COLLAGE, 2, null);
        TestSupport.tap(photo(collage, 0, 0));
        assertEquals(View.GONE, shown(collage, R.id.btnRotate360));
        assertEquals(View.VISIBLE, shown(collage, R.id.btnRotateL));
        assertEquals(View.VISIBLE, shown(collage, R.id.btnRotateR));
    }

    @Test
    public void backClosesToolsThenBorderThenEditor() throws Exception {
        PhotoEditorActivity a = open(TypePhotoEditor.PHOTO_EDITOR, 1, null);
        TestSupport.tap(photo(a, 0, 0));
        // Back closes the open layer first, tools and then border, and finishes only when neither
        // is open.
        a.onBackPressed();
        TestSupport.idle();
        assertEquals(View.GONE, shown(a, R.id.layoutTools));
        assertFalse(a.isFinishing());

        tap(a, R.id.btnBorderTop);
        a.onBackPressed();
        TestSupport.idle();
        assertEquals(View.GONE, shown(a, R.id.layoutBorder));
        assertEquals(View.VISIBLE, shown(a, R.id.layoutTopPhotoEditor));
        assertFalse(a.isFinishing());

        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
