/*
 * Adapts a list of PhotoFrames to a list view of category names, one row per entry, reusing rows
 * passed in as convertView.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.AldaRen.CatFace.PhotoEditor.R;
import com.bazooka.networklibs.core.model.PhotoFrames;

import java.util.List;

/**
 * One row per frame category, showing its name.
 */
public class FrameCategoryAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;

    private final List<PhotoFrames> mData;

    public FrameCategoryAdapter(Context context, List<PhotoFrames> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public PhotoFrames getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent without attaching, so the row gets suitable layout params
            // while the list adds it itself.
            convertView = mInflater.inflate(R.layout.item_frame_category, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_frame_category_name)).setText(getItem(position).getName());
        return convertView;
    }
}
