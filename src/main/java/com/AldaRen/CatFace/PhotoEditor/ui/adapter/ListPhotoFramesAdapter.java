package com.AldaRen.CatFace.PhotoEditor.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.PhotoFrameActivity;
import com.bazooka.networklibs.core.model.PhotoFrames;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;
import com.bazooka.networklibs.core.network.RestClient;

import java.util.ArrayList;
import java.util.List;

import mylibsutil.util.L;

import okhttp3.ResponseBody;

/**
 * One cell per frame of a category; each cell loads the frame image from the server.
 */
public class ListPhotoFramesAdapter extends BaseAdapter {

    private static final String TAG = "ListPhotoFramesAdapter";

    private final LayoutInflater mInflater;

    private List<String> mFrames = new ArrayList<>();

    public ListPhotoFramesAdapter(PhotoFrameActivity activity) {
        mInflater = LayoutInflater.from(activity);
    }

    public void setData(PhotoFrames photoFrames) {
        mFrames = photoFrames.getFrames() != null ? photoFrames.getFrames() : new ArrayList<String>();
    }

    @Override
    public int getCount() {
        return mFrames.size();
    }

    @Override
    public String getItem(int position) {
        return mFrames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_photo_frame, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.image_photo_frame);
        String path = getItem(position);
        // The grid asks for the same cell more than once: load only when the cell shows another frame.
        if (!path.equals(image.getTag(R.id.tag_frame_path))) {
            image.setImageDrawable(null);
            loadFrame(path, image);
        }
        return convertView;
    }

    /**
     * Downloads the frame (path relative to the API base URL) in the background and shows it, unless
     * the view has been handed another frame meanwhile.
     */
    public static void loadFrame(final String path, final ImageView into) {
        into.setTag(R.id.tag_frame_path, path);
        RestClient.getInstance().getService().download(path).enqueue(new NetworkCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                body.close();
                if (bitmap != null && path.equals(into.getTag(R.id.tag_frame_path))) {
                    into.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFailed(NetworkError error) {
                L.e(TAG, "FRAME " + path + ": " + error.getMessage());
            }
        });
    }
}
