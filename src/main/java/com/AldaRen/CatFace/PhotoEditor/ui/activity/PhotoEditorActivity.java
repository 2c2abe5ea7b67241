/*
 * Shows the picked photos in a square area as wide as the screen, lets the user select one and
 * transform it with the bottom tools, and restyles the grid through the border panel. onCreate
 * reads the mode and photos from the intent, builds one clipped cell per photo and, in frame mode,
 * overlays a downloaded frame. Tool callbacks change the selected ImageView's scale and rotation
 * directly; held tools repeat through a main-thread Handler that onDestroy clears. Border
 * callbacks store corner, space and size and apply them to every cell or to the area's padding.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.RequestCode;
import com.AldaRen.CatFace.PhotoEditor.ui.adapter.ListPhotoFramesAdapter;
import com.AldaRen.CatFace.PhotoEditor.ui.components.BorderLayout;
import com.AldaRen.CatFace.PhotoEditor.ui.components.ToolsBottom;
import com.AldaRen.CatFace.PhotoEditor.ui.components.ToolsTop;
import com.AldaRen.CatFace.PhotoEditor.ui.enums.TypePhotoEditor;
import com.AldaRen.CatFace.PhotoEditor.ui.enums.TypeTool;
import com.AldaRen.CatFace.PhotoEditor.ui.interfaces.OnBorder;
import com.AldaRen.CatFace.PhotoEditor.ui.interfaces.OnLayoutTools;
import com.libsticker.enums.SortTabIcon;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import mylibsutil.util.L;
import mylibsutil.util.SCREEN;

/**
 * Editor screen opened by MenuActivity: one photo (PHOTO_EDITOR), the chosen photos in a grid
 * (PHOTO_COLLAGE) or the photo under a frame (PHOTO_FRAME). Tapping a photo selects it and opens
 * the tools bar, which transforms that photo; the top bar's border button opens the border panel.
 */
public class PhotoEditorActivity extends BaseActivity implements OnLayoutTools, OnBorder {
    private static final String TAG = "PhotoEditorActivity";

    public static final String EXTRA_TYPE = "TYPE_PHOTO_EDITOR";
    public static final String EXTRA_PHOTOS = "PHOTOS";
    public static final String EXTRA_FRAME = "FRAME";
    public static final String EXTRA_IS_SORT_TAB = "IS_SORT_TAB";
    public static final String EXTRA_SORT_TAB_ICON = "SORT_TAB_ICON";

    // A held zoom or rotate button repeats its step every REPEAT_MS until released.
    private static final long REPEAT_MS = 50;
    /**
     * Each tick of a held zoom multiplies the scale by 1.02 (zoom out uses 1/1.02), so twenty
     * ticks, about a second held, give about 1.49x.
     */
    private static final float ZOOM_STEP = 1.02f;
    /**
     * Degrees added per tick of a held rotate: 2 every 50 ms, about 40 degrees a second.
     */
    private static final float ROTATE_STEP = 2f;

    private TypePhotoEditor typePhotoEditor;
    private boolean isSortTab;
    private SortTabIcon sortTabIcon;

    private ToolsTop toolsTop;
    private ToolsBottom toolsBottom;
    private BorderLayout borderLayout;
    private FrameLayout layoutPhotoArea;
    private LinearLayout layoutPhotos;
    /**
     * Every cell made by newCell, kept so the border callbacks can restyle all of them.
     */
    private final List<View> cells = new ArrayList<>();
    /**
     * The photo the tools act on; set only by selectPhoto when a photo is tapped.
     */
    private ImageView selectedPhoto;

    /**
     * Border values in pixels, starting at zero, last set by the panel and handed back to it by
     * showBorder.
     */
    private int corner = 0;
    private int space = 0;
    private int size = 0;

    /**
     * Bound to the main looper so repeated tool steps run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The running repeat task, kept so hold can cancel it before starting another or on release.
     */
    private Runnable heldTool;

    // Rounds every cell by the current corner value; cells clip their photo to it.
    private final ViewOutlineProvider cornerOutline = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            // corner is read each time the outline is built, so OnCornerChange only has to
            // invalidate the outlines.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corner);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
        Intent intent = getIntent();
        // Mode and icon arrive as Serializable enums from MenuActivity.
        typePhotoEditor = (TypePhotoEditor) intent.getSerializableExtra(EXTRA_TYPE);
        isSortTab = intent.getBooleanExtra(EXTRA_IS_SORT_TAB, false);
        sortTabIcon = (SortTabIcon) intent.getSerializableExtra(EXTRA_SORT_TAB_ICON);

        layoutPhotoArea = findViewById(R.id.layoutPhotoArea);
        layoutPhotos = findViewById(R.id.layoutPhotos);
        // a square photo area, as wide as the screen
        layoutPhotoArea.getLayoutParams().height = SCREEN.width;

        // ToolsTop binds from the decor view, so the content view must be set before these are
        // made.
        toolsTop = new ToolsTop(this);
        toolsBottom = new ToolsBottom(this);
        borderLayout = new BorderLayout(this, (FrameLayout) findViewById(R.id.flBottomContainer));

        ArrayList<Uri> photos = intent.getParcelableArrayListExtra(EXTRA_PHOTOS);
        showPhotos(photos);
        if (typePhotoEditor == TypePhotoEditor.PHOTO_FRAME) {
            ImageView imgFrame = findViewById(R.id.imgFrame);
            imgFrame.setVisibility(View.VISIBLE);
            // The frame image downloads in the background and appears once it has loaded.
            ListPhotoFramesAdapter.loadFrame(intent.getStringExtra(EXTRA_FRAME), imgFrame);
        }
    }

    /**
     * Lays the photos out in rows of ceil(sqrt(n)) cells; one photo fills the whole area.
     */
    private void showPhotos(List<Uri> photos) {
        // Example: 5 photos give ceil(sqrt 5) = 3 columns, so rows of 3 and 2. Rows and cells all
        // have weight 1, so rows share the height and the cells of a row share its width.
        int columns = (int) Math.ceil(Math.sqrt(photos.size()));
        LinearLayout row = null;
        for (int i = 0; i < photos.size(); i++) {
            // A new row starts at every multiple of columns, including index 0, so row is set
            // before its first use.
            if (i % columns == 0) {
                row = new LinearLayout(this);
                layoutPhotos.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            row.addView(newCell(photos.get(i)), new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private View newCell(Uri uri) {
        FrameLayout cell = new FrameLayout(this);
        final ImageView photo = new ImageView(this);
        // Collage cells crop to fill; single-photo and frame modes show the whole photo.
        photo.setScaleType(typePhotoEditor == TypePhotoEditor.PHOTO_COLLAGE
                ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        loadPhoto(uri, photo);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPhoto(photo);
            }
        });
        cell.addView(photo, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Clipping to the shared outline gives each cell the current corner radius.
        cell.setOutlineProvider(cornerOutline);
        cell.setClipToOutline(true);
        cells.add(cell);
        return cell;
    }

    private void selectPhoto(ImageView photo) {
        selectedPhoto = photo;
        // Selecting a photo hides the border panel and shows the tools matching the mode.
        borderLayout.setVisibleBorder(View.GONE);
        toolsBottom.showLayoutTools(typePhotoEditor == TypePhotoEditor.PHOTO_COLLAGE
                ? TypeTool.FOR_PHOTO_COLLAGE : TypeTool.FOR_PHOTO_EDITOR);
    }

    /**
     * Decodes the photo, halved until it is at most twice the screen width, so camera shots fit in
     * memory.
     */
    private void loadPhoto(Uri uri, ImageView into) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(uri, options);
            options.inSampleSize = 1;
            // Example: a 4000 px wide photo on a 1080 px screen: 4000 > 2160, so the size doubles
            // to 2; 2000 ≤ 2160 stops, and the photo decodes 2000 px wide. The bounds-only pass
            // above fills outWidth without allocating pixels.
            while (options.outWidth / options.inSampleSize > 2 * SCREEN.width) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            into.setImageBitmap(decode(uri, options));
        } catch (IOException e) {
            L.e(TAG, "PHOTO " + uri + ": " + e.getMessage());
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        // Each decode opens a fresh stream, since the bounds pass has already read the first.
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    public void showBorder() {
        toolsTop.setVisibleLayoutTopPhotoEditor(View.GONE);
        // Maxima come from the screen width: 1080 px gives 135, 54 and 108, in the same order as
        // corner, space and size below.
        borderLayout.setMaxProgress(SCREEN.width / 8, SCREEN.width / 20, SCREEN.width / 10);
        borderLayout.setProgress(corner, space, size);
        // The corner control is hidden outside collage mode.
        if (typePhotoEditor != TypePhotoEditor.PHOTO_COLLAGE) {
            borderLayout.goneLayoutBorderCorner();
        }
        borderLayout.setVisibleBorder(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The tools bar is asked first and the border panel only if the bar did not handle back;
        // the screen closes only when neither did.
        if (toolsBottom.onBackPressed() || borderLayout.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.PICK_IMAGE && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            // The new picture replaces the selected photo's bitmap with the same downsampling;
            // flips, zoom and rotation stay, since they live on the view.
            loadPhoto(data.getData(), selectedPhoto);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending repeat so it cannot run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // OnLayoutTools: each acts on the selected photo.

    @Override
    public void OnChangePhoto() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                RequestCode.PICK_IMAGE);
    }

    @Override
    public void OnFlipV() {
        // Negating the scale flips the photo and keeps the zoom already applied.
        selectedPhoto.setScaleY(-selectedPhoto.getScaleY());
    }

    @Override
    public void OnFlipH() {
        selectedPhoto.setScaleX(-selectedPhoto.getScaleX());
    }

    @Override
    public void OnZoomIn(int action) {
        hold(action, ZOOM_STEP, 0);
    }

    @Override
    public void OnZoomOut(int action) {
        hold(action, 1 / ZOOM_STEP, 0);
    }

    @Override
    public void OnRotateL(int action) {
        hold(action, 1, -ROTATE_STEP);
    }

    @Override
    public void OnRotateR(int action) {
        hold(action, 1, ROTATE_STEP);
    }

    @Override
    public void OnRotate360(int action) {
        // A quarter turn happens once, on action 1 only.
        if (action == 1) {
            selectedPhoto.setRotation(selectedPhoto.getRotation() + 90);
        }
    }

    /**
     * On press (0) scales the selected photo by zoom and turns it by degrees, again every
     * REPEAT_MS; release (1) stops it.
     */
    private void hold(int action, final float zoom, final float degrees) {
        // Cancelling first keeps at most one repeat running, even when another tool button is
        // pressed.
        handler.removeCallbacks(heldTool);
        if (action != 0) {
            return;
        }
        heldTool = new Runnable() {
            @Override
            public void run() {
                selectedPhoto.setScaleX(selectedPhoto.getScaleX() * zoom);
                selectedPhoto.setScaleY(selectedPhoto.getScaleY() * zoom);
                selectedPhoto.setRotation(selectedPhoto.getRotation() + degrees);
                handler.postDelayed(this, REPEAT_MS);
            }
        };
        // The first step runs at once; later steps follow every REPEAT_MS.
        heldTool.run();
    }

    @Override
    public void OnShowHideLayoutToolsBottom(int visible) {
        // The top bar hides while the tools bar shows and comes back when it hides.
        toolsTop.setVisibleLayoutTopPhotoEditor(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    // OnBorder

    @Override
    public void OnCornerChange(int corner) {
        this.corner = corner;
        for (View cell : cells) {
            cell.invalidateOutline();
        }
    }

    @Override
    public void OnSizeChange(int size) {
        this.size = size;
        // Padding the area by size frames the whole grid; the cells shrink because the area keeps
        // its square size.
        layoutPhotoArea.setPadding(size, size, size, size);
    }

    /**
     * Each cell keeps space on its left and top, the grid on its right and bottom, so every gap
     * between cells is space wide.
     */
    @Override
    public void OnSpaceChange(int space) {
        this.space = space;
        for (View cell : cells) {
            // Cells sit in LinearLayout rows, whose layout params are margin params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cell.getLayoutParams();
            params.setMargins(space, space, 0, 0);
            cell.setLayoutParams(params);
        }
        // Example: space 10 with two columns gives gaps of 10 at the left, between the cells and,
        // through this padding, at the right.
        layoutPhotos.setPadding(0, 0, space, space);
    }

    public ToolsTop getToolsTop() {
        return toolsTop;
    }

    public boolean isSortTab() {
        return isSortTab;
    }

    public TypePhotoEditor getTypePhotoEditor() {
        return typePhotoEditor;
    }
}
