// Stand-in for the maker's network library: the navigate-ad data (Facebook ad keys and country).
package com.bazooka.networklibs.core.model;

import com.google.gson.annotations.SerializedName;

public class Advertisement {
    @SerializedName("advertisement")
    private Advertisement advertisement;
    @SerializedName("fb_ads_banner")
    private String fbAdsBanner;
    @SerializedName("fb_ads_full")
    private String fbAdsFull;
    @SerializedName("fb_ads_native")
    private String fbAdsNative;
    @SerializedName("fb_ads_rewarded")
    private String fbAdsRewarded;
    @SerializedName("local")
    private String local;

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public String getFbAdsBanner() {
        return fbAdsBanner;
    }

    public String getFbAdsFull() {
        return fbAdsFull;
    }

    public String getFbAdsNative() {
        return fbAdsNative;
    }

    public String getFbAdsRewarded() {
        return fbAdsRewarded;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }
}
