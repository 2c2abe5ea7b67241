/*
 * Loads the frame categories from the web service, then shows a two-page pager: a category list,
 * then the frames of the chosen category. Fragments report taps through onPassDataToActivity. A
 * category tap stores it in mCategory and turns to the frames page, which reads it back through
 * getDataFromActivity; a frame tap returns its path to the caller and finishes. A failed request
 * still builds the pager, with an empty category list.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.ui.enums.Redirect;
import com.AldaRen.CatFace.PhotoEditor.ui.fragment.FrameCategoryFragment;
import com.AldaRen.CatFace.PhotoEditor.ui.fragment.ListFrameFragment;
import com.AldaRen.CatFace.PhotoEditor.ui.interfaces.ICommunicateActivity;
import com.bazooka.networklibs.core.model.PhotoFrames;
import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;

import java.util.ArrayList;
import java.util.List;

import mylibsutil.util.L;

/**
 * Photo frames: a page of categories, then a page with the frames of the chosen category. A tapped
 * frame goes back to the caller as EXTRA_FRAME (its path relative to the API base URL).
 */
public class PhotoFrameActivity extends BaseActivity implements ICommunicateActivity {

    private static final String TAG = "PhotoFrameActivity";

    public static final String EXTRA_FRAME = "FRAME";

    /**
     * Page indexes within the pager; getItem and onBackPressed rely on categories being the first
     * page.
     */
    private static final int PAGE_CATEGORY = 0;
    private static final int PAGE_FRAMES = 1;

    // Ad-slot keys of the two pages
    public String keyManagerAdCategoryFrame = "PhotoFrameActivity.CategoryFrame";
    public String keyManagerAdListFrame = "PhotoFrameActivity.ListFrame";

    @BindView(R.id.view_pager_photo_frame)
    ViewPager mViewPager;

    /**
     * Category chosen on the first page, read by ListFrameFragment when its page shows.
     */
    private PhotoFrames mCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);
        // Views are bound before the request is sent, since its callback sets the pager's adapter.
        ButterKnife.bind(this);
        loadPhotoFrames();
    }

    private void loadPhotoFrames() {
        getWebService().getPhotoFrames().enqueue(new NetworkCallback<NetResponse<List<PhotoFrames>>>() {
            @Override
            public void onSuccess(NetResponse<List<PhotoFrames>> response) {
                showPages(response.getData());
            }

            @Override
            public void onFailed(NetworkError error) {
                L.d(TAG, "GET FAILED: " + error.getMessage());
                showPages(null);
            }
        });
    }

    private void showPages(List<PhotoFrames> list) {
        // The answer may come after the screen is gone.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A null list, as after a failure, becomes empty so the category page still shows.
        final List<PhotoFrames> categories = list != null ? list : new ArrayList<PhotoFrames>();
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == PAGE_CATEGORY) {
                    return FrameCategoryFragment.newInstance(PhotoFrameActivity.this, categories, PhotoFrameActivity.this);
                }
                return ListFrameFragment.newInstance(PhotoFrameActivity.this, PhotoFrameActivity.this);
            }

            @Override
            public int getCount() {
                // The count is fixed at two: the frames page exists even before a category is
                // chosen.
                return 2;
            }
        });
    }

    @Override
    public void onPassDataToActivity(Redirect redirect, Object data, int position) {
        switch (redirect) {
            case FRAME_CATEGORY_CLICK:
                // Stored before the page switch, so the frames page can read it when it shows.
                mCategory = (PhotoFrames) data;
                mViewPager.setCurrentItem(PAGE_FRAMES);
                break;
            case PHOTO_FRAME_ITEM_CLICK:
                // data is the frame path string here; with RESULT_OK the menu restarts the picker
                // in frame mode.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_FRAME, (String) data));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns null until a category has been tapped.
     */
    @Override
    public Object getDataFromActivity() {
        return mCategory;
    }

    @Override
    public void onBackPressed() {
        // Back on the frames page returns to the categories instead of leaving the screen.
        if (mViewPager.getCurrentItem() == PAGE_FRAMES) {
            mViewPager.setCurrentItem(PAGE_CATEGORY);
        } else {
            super.onBackPressed();
        }
    }
}
