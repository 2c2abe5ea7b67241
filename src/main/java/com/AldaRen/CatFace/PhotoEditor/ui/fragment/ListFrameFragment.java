/*
 * Shows the frames of one category in a three-column grid, with an ad in a separate container.
 * Each time the fragment becomes visible, setUserVisibleHint asks the listener for the selected
 * category. It refills the grid only if that category's folder differs from the last one shown.
 * onViewCreated requests the ad and hides the container if loading fails or the host is
 * unavailable. A grid tap sends the item and a one-based position to the listener, tagged
 * PHOTO_FRAME_ITEM_CLICK.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.CatFace.PhotoEditor.CustomLayoutAdvanced;
import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.PhotoFrameActivity;
import com.AldaRen.CatFace.PhotoEditor.ui.adapter.ListPhotoFramesAdapter;
import com.AldaRen.CatFace.PhotoEditor.ui.enums.Redirect;
import com.AldaRen.CatFace.PhotoEditor.ui.interfaces.ICommunicateActivity;
import com.bazooka.networklibs.core.model.PhotoFrames;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.myinterface.AdNetworks;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.util.L;

public class ListFrameFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private final static String TAG = "ListFrameFragment";

    @BindView(R.id.layout_ads_photo_frames)
    LinearLayout mLayoutAdMob;

    @BindView(R.id.grid_photo_Frames)
    GridView mGridFrames;

    private PhotoFrameActivity photoFrameActivity;

    /**
     * Created on the first fill and reused after that, so later categories swap the data instead
     * of replacing the adapter.
     */
    private ListPhotoFramesAdapter mAdapter;

    private ICommunicateActivity mListener;

    /**
     * Folder of the category currently shown; it stays empty until the first visible fill.
     */
    private String mCurrentCategory = "";

    public ListFrameFragment() {
    }

    public static ListFrameFragment newInstance(PhotoFrameActivity activity, ICommunicateActivity listener) {
        ListFrameFragment fragment = new ListFrameFragment();
        fragment.mListener = listener;
        fragment.photoFrameActivity = activity;
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        L.d(TAG, "FRAGMENT VISIBLE: " + isVisibleToUser);
        // Example: becoming visible with folder "a" fills the grid, becoming visible again with
        // "a" does nothing, and becoming visible with "b" refills it. Any object from the listener
        // that is not a PhotoFrames is ignored.
        if (isVisibleToUser) {
            if (mListener != null) {
                Object o = mListener.getDataFromActivity();
                if (o instanceof PhotoFrames) {
                    PhotoFrames cate = (PhotoFrames) o;
                    String tmpCate = cate.getFolder();

                    // Refill the grid only when the selected category changed
                    if (!TextUtils.isEmpty(mCurrentCategory)) {
                        // A null folder counts as empty in the check above, so after one, the next
                        // visible call always refills.
                        if (!mCurrentCategory.equals(tmpCate)) {
                            mCurrentCategory = tmpCate;
                            fillGridViewStatus(cate);
                        }
                    } else {
                        mCurrentCategory = tmpCate;
                        fillGridViewStatus(cate);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_frames, container, false);
        ButterKnife.bind(this, rootView);

        mGridFrames.setOnItemClickListener(this);
        // The column count is fixed at three here rather than taken from the layout.
        mGridFrames.setNumColumns(3);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a live host, no ad is requested and the container is hidden.
        if (photoFrameActivity == null || photoFrameActivity.isFinishing()) {
            if (mLayoutAdMob != null)
                mLayoutAdMob.setVisibility(View.GONE);
        } else {
            AdManager.getInstance().createAdvancedAndAddView(photoFrameActivity, mLayoutAdMob,
                    CustomLayoutAdvanced.getAdMobView100dp(photoFrameActivity),
                    CustomLayoutAdvanced.getFacebookView100dp(photoFrameActivity),
                    AdSizeAdvanced.HEIGHT_100DP,
                    new OnAdsListener() {
                        @Override
                        public void OnLoadFail() {
                            // Hides the container on load failure, but only while the binding is
                            // still set.
                            if (mLayoutAdMob!=null)
                                mLayoutAdMob.setVisibility(View.GONE);
                        }

                        @Override
                        public void OnLoaded(AdNetworks adNetworks) {
                            // Shows the container once an ad has loaded from either network.
                            mLayoutAdMob.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void OnCloseAds() {
                        }
                    },
                    photoFrameActivity.keyManagerAdListFrame
            );
        }
    }

    /**
     * Null input is ignored. The first call creates the adapter, gives it the data and attaches
     * it. Later calls scroll to the top, swap the data and notify the grid so that it redraws.
     */
    private void fillGridViewStatus(PhotoFrames photoFrames) {
        if (photoFrames != null) {
            if (mAdapter == null) {
                mAdapter = new ListPhotoFramesAdapter(photoFrameActivity);
                mAdapter.setData(photoFrames);
                mGridFrames.setAdapter(mAdapter);
            } else {
                // Scrolls back to the top so that a newly chosen category starts at its first
                // frame.
                mGridFrames.smoothScrollToPosition(0);
                mAdapter.setData(photoFrames);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListPhotoFramesAdapter adapter = (ListPhotoFramesAdapter) parent.getAdapter();
        if (mListener != null) {
            // The position is shifted by one, so the first cell is reported as 1. The item is read
            // from the adapter without a null check.
            mListener.onPassDataToActivity(Redirect.PHOTO_FRAME_ITEM_CLICK, adapter.getItem(position), position + 1);
        }
    }
}
