/*
 * Runs the main menu: it wires the menu views and custom ads, toggles an end-side drawer, and
 * launches the system image picker for the chosen editing mode. pickImages stores the mode,
 * sort-tab flag, icon and frame path in fields before starting the picker, and onActivityResult
 * reads them back when the photos arrive, so those fields must be set before each picker launch. A
 * frame returned from the frames screen restarts the picker in PHOTO_FRAME mode, and picked photos
 * go to PhotoEditorActivity with the stored settings as extras.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.RequestCode;
import com.AldaRen.CatFace.PhotoEditor.SetupAdManagerForCustomAdvanced;
import com.AldaRen.CatFace.PhotoEditor.ui.enums.TypePhotoEditor;
import com.libsticker.enums.SortTabIcon;

import java.util.ArrayList;

import lib.bazookastudio.admanager.AdManager;
import mylibsutil.util.SharePrefUtils;

/**
 * Main menu. MenuNative, Favorites and Sponsored wire its views; this screen opens the side
 * drawer, the image picker and then the editor in the mode the tapped button asked for.
 */
public class MenuActivity extends BaseActivity {
    private static final String TAG = "MenuActivity";

    // Keys of the menu's two native-ad slots (top photo, sponsored drawer)
    public String keyManagerAdMain = TAG + "_AdMain";
    public String keyManagerAdMain2 = TAG + "_AdMain2";

    private DrawerLayout drawerLayout;

    // What the next picked photo opens: set when the picker starts, read on its result
    private TypePhotoEditor typePhotoEditor = TypePhotoEditor.PHOTO_EDITOR;
    private boolean isSortTab = false;
    private SortTabIcon sortTabIcon = SortTabIcon.NONE;
    private String framePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        drawerLayout = findViewById(R.id.drawerLayout);
        MenuNative.handlerMenuNative(this);
        SetupAdManagerForCustomAdvanced.setupCustomAds(this);
        // The flag is stored false every time the menu is created, not only on the first launch.
        SharePrefUtils.putBoolean("OPEN_FIRST_APP", false);
        // A full-screen ad shows only when the launching intent asked for it; the extra defaults
        // to false.
        if (getIntent().getBooleanExtra("IS_SHOW_FULL_DIALOG_MY_ADS", false))
            AdManager.getInstance().showFullAds(this);
    }

    /**
     * Opens or closes the drawer on the END edge, the same edge onBackPressed checks, so one tap
     * reverses the last.
     */
    public void toggleSlideMenu() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END))
            drawerLayout.closeDrawer(GravityCompat.END);
        else
            drawerLayout.openDrawer(GravityCompat.END);
    }

    /**
     * Back first closes an open drawer; only with it closed does the activity's normal back
     * handling run.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END))
            drawerLayout.closeDrawer(GravityCompat.END);
        else
            super.onBackPressed();
    }

    /**
     * isSortTab and icon reach the editor unchanged, through the fields pickImages sets.
     */
    public void nextPicImageForPhotoEditor(boolean isSortTab, SortTabIcon icon) {
        pickImages(TypePhotoEditor.PHOTO_EDITOR, isSortTab, icon, null, RequestCode.PICK_IMAGE);
    }

    /**
     * Collage is the only mode that asks the picker for several photos.
     */
    public void nextPicListImageForPhotoCollage() {
        pickImages(TypePhotoEditor.PHOTO_COLLAGE, false, SortTabIcon.NONE, null, RequestCode.PICK_IMAGE);
    }

    /**
     * Opens the same single-photo editor, under CODE_NEXT_MY_PHOTO; onActivityResult treats both
     * codes alike.
     */
    public void openMyPhoto() {
        pickImages(TypePhotoEditor.PHOTO_EDITOR, false, SortTabIcon.NONE, null, RequestCode.CODE_NEXT_MY_PHOTO);
    }

    /**
     * The fields are overwritten before the picker starts because the result callback has no other
     * record of the request; frame stays null except for PHOTO_FRAME.
     */
    private void pickImages(TypePhotoEditor type, boolean isSortTab, SortTabIcon icon, String frame, int requestCode) {
        typePhotoEditor = type;
        this.isSortTab = isSortTab;
        sortTabIcon = icon;
        framePath = frame;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // EXTRA_ALLOW_MULTIPLE is only a request; the result may still carry one photo in getData,
        // which getPhotos handles.
        if (type == TypePhotoEditor.PHOTO_COLLAGE)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or frame screen leaves the menu as it was
        if (resultCode != RESULT_OK || data == null)
            return;
        // Any other request code is ignored.
        switch (requestCode) {
            case RequestCode.PHOTO_FRAMES_SCREEN:
                String frame = data.getStringExtra(PhotoFrameActivity.EXTRA_FRAME);
                // A result without the frame extra does nothing; otherwise the picker opens again,
                // this time remembering the frame for the editor.
                if (frame != null)
                    pickImages(TypePhotoEditor.PHOTO_FRAME, false, SortTabIcon.NONE, frame, RequestCode.PICK_IMAGE);
                break;
            case RequestCode.PICK_IMAGE:
            case RequestCode.CODE_NEXT_MY_PHOTO:
                ArrayList<Uri> photos = getPhotos(data);
                // With no clip data and no data uri the list is empty and nothing opens.
                if (!photos.isEmpty())
                    nextPhotoEditor(photos);
                break;
        }
    }

    // Several photos come in the clip data, a single one in the data uri
    private ArrayList<Uri> getPhotos(Intent data) {
        ArrayList<Uri> photos = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            // Example: three photos picked give clip items 0, 1 and 2, added in that order.
            for (int i = 0; i < clipData.getItemCount(); i++)
                photos.add(clipData.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            photos.add(data.getData());
        }
        return photos;
    }

    private void nextPhotoEditor(ArrayList<Uri> photos) {
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        // Type and icon are enums sent as Serializable extras; PhotoEditorActivity casts them
        // back.
        intent.putExtra(PhotoEditorActivity.EXTRA_TYPE, typePhotoEditor);
        intent.putParcelableArrayListExtra(PhotoEditorActivity.EXTRA_PHOTOS, photos);
        intent.putExtra(PhotoEditorActivity.EXTRA_IS_SORT_TAB, isSortTab);
        intent.putExtra(PhotoEditorActivity.EXTRA_SORT_TAB_ICON, sortTabIcon);
        // The frame path is sent only in frame mode, so in other modes the editor finds no frame
        // extra.
        if (typePhotoEditor == TypePhotoEditor.PHOTO_FRAME)
            intent.putExtra(PhotoEditorActivity.EXTRA_FRAME, framePath);
        startActivity(intent);
    }
}
