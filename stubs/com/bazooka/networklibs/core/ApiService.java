// Stand-in for the maker's network library: the API's Retrofit interface.
package com.bazooka.networklibs.core;

import com.bazooka.networklibs.core.model.Advertisement;
import com.bazooka.networklibs.core.model.PhotoFrames;
import com.bazooka.networklibs.core.network.NetResponse;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ApiService {

    @GET("navigate-ads/{packageName}.json")
    Call<NetResponse<Advertisement>> getNavigateAds(@Path("packageName") String packageName);

    /**
     * The country code as plain text, e.g. US.
     */
    @GET
    Call<String> getLocalISO(@Url String url);

    @GET("photo-frames.json")
    Call<NetResponse<List<PhotoFrames>>> getPhotoFrames();

    /**
     * A file such as a frame image, its path relative to the base URL.
     */
    @GET
    Call<ResponseBody> download(@Url String url);
}
