/*
 * Shows frame categories in a list, or an ad in their place when none were given. newInstance
 * stores the host activity, the category list and the callback directly in fields. onCreateView
 * inflates the layout and binds its views, and onViewCreated then chooses between the list and the
 * ad. A tap sends the tapped category and its position to the listener, tagged
 * FRAME_CATEGORY_CLICK.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.CatFace.PhotoEditor.CustomLayoutAdvanced;
import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.PhotoFrameActivity;
import com.AldaRen.CatFace.PhotoEditor.ui.adapter.FrameCategoryAdapter;
import com.AldaRen.CatFace.PhotoEditor.ui.enums.Redirect;
import com.AldaRen.CatFace.PhotoEditor.ui.interfaces.ICommunicateActivity;
import com.bazooka.networklibs.core.model.PhotoFrames;

import java.util.List;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.myinterface.AdNetworks;
import mylibsutil.myinterface.OnAdsListener;

public class FrameCategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private final String TAG = "FrameCategoryFragment";

    @BindView(R.id.layout_ads_category_empty)
    LinearLayout layoutAds;

    @BindView(R.id.list_frame_category)
    ListView mListCate;

    /**
     * Categories to list; a null list and an empty list both lead to the ad layout in
     * onViewCreated.
     */
    private List<PhotoFrames> arrData;

    /**
     * Receives category taps; while it is null, taps are dropped.
     */
    private ICommunicateActivity mListener;

    /**
     * Host activity that supplies the adapter context, the ad key and the isFinishing check made
     * before an ad is requested.
     */
    private PhotoFrameActivity photoFrameActivity;

    public FrameCategoryFragment() {
    }

    /**
     * Sets the three fields directly on the new instance. A null listener makes taps do nothing,
     * and a null activity skips the ad request.
     */
    public static FrameCategoryFragment newInstance(PhotoFrameActivity activity, List<PhotoFrames> listData, ICommunicateActivity listener) {
        FrameCategoryFragment fragment = new FrameCategoryFragment();
        fragment.arrData = listData;
        fragment.mListener = listener;
        fragment.photoFrameActivity = activity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_frame_category, container, false);
        // Binding has to come first, because mListCate stays null until ButterKnife fills it.
        ButterKnife.bind(this, rootView);

        mListCate.setOnItemClickListener(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Example: a list of 4 categories hides the ad layout and fills the list, while a null or
        // empty list hides the list and shows the ad layout.
        if (arrData != null && arrData.size() > 0) {
            layoutAds.setVisibility(View.GONE);
            fillListCategory();
        } else {
            // No categories: show an ad in place of the empty list
            mListCate.setVisibility(View.GONE);
            layoutAds.setVisibility(View.VISIBLE);

            // If the host is missing or finishing, no ad is requested and the ad layout stays
            // visible but empty.
            if (photoFrameActivity!=null && !photoFrameActivity.isFinishing()) {
                // Hands AdManager the container, an AdMob and a Facebook 100dp view, the 100dp
                // size, a listener whose three callbacks do nothing, and the activity's
                // category-frame ad key.
                AdManager.getInstance().createAdvancedAndAddView(photoFrameActivity, layoutAds,
                        CustomLayoutAdvanced.getAdMobView100dp(photoFrameActivity),
                        CustomLayoutAdvanced.getFacebookView100dp(photoFrameActivity),
                        AdSizeAdvanced.HEIGHT_100DP,
                        new OnAdsListener() {
                            @Override
                            public void OnLoadFail() {

                            }

                            @Override
                            public void OnLoaded(AdNetworks adNetworks) {
                            }

                            @Override
                            public void OnCloseAds() {

                            }
                        },
                        photoFrameActivity.keyManagerAdCategoryFrame
                );
            }
        }
    }

    /**
     * Builds a fresh adapter on each call and makes the list visible again.
     */
    private void fillListCategory() {
        FrameCategoryAdapter adapter = new FrameCategoryAdapter(photoFrameActivity, arrData);
        mListCate.setAdapter(adapter);
        mListCate.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because fillListCategory is the only place that sets an adapter on
        // mListCate. A null item or a null listener drops the tap. The position is passed on
        // zero-based, while ListFrameFragment adds one to its position.
        PhotoFrames frames = ((FrameCategoryAdapter) parent.getAdapter()).getItem(position);
        if (frames != null && mListener != null) {
            mListener.onPassDataToActivity(Redirect.FRAME_CATEGORY_CLICK, frames, position);
        }
    }
}
