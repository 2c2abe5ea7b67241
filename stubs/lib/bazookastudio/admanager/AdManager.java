// Stand-in for the maker's ad manager library: keeps the ad settings, loads no ad (every request
// reports a failure on the main thread) and shows nothing.
package lib.bazookastudio.admanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bazooka.networklibs.core.model.Advertisement;

import dg.facebook.OnFacebookStackLoadListener;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.myinterface.OnAdsListener;

public class AdManager {
    private static AdManager instance;

    private boolean testAd;
    private boolean advanced;
    private boolean showFull;
    private boolean showAdvanced;
    private boolean showBanner;
    private KeyAdParameter keyAdParameter;
    private Advertisement advertisement;
    private View adMob100dpCategory;
    private View facebook100dpCategory;
    private View adMob100dpDetail;
    private View facebook100dpDetail;
    private View adMob100dpSticker;
    private View facebook100dpSticker;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Drops the instance and all its settings.
     */
    public static void clear() {
        instance = null;
    }

    public void setTestAd(boolean testAd) {
        this.testAd = testAd;
    }

    public boolean isTestAd() {
        return testAd;
    }

    public void setAdvanced(boolean advanced) {
        this.advanced = advanced;
    }

    public void setShowFull(boolean showFull) {
        this.showFull = showFull;
    }

    public void setShowAdvanced(boolean showAdvanced) {
        this.showAdvanced = showAdvanced;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public void setKeyAdParameter(KeyAdParameter keyAdParameter) {
        this.keyAdParameter = keyAdParameter;
    }

    public KeyAdParameter getKeyAdParameter() {
        return keyAdParameter;
    }

    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public void loadingFacebookAdStack(Activity activity, int count,
                                       final OnFacebookStackLoadListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed();
            }
        });
    }

    /**
     * Adds nothing to the container.
     */
    public void createAdvancedAndAddView(Activity activity, ViewGroup container, View adMobView,
                                         View facebookView, AdSizeAdvanced adSize,
                                         final OnAdsListener listener, String key) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.OnLoadFail();
            }
        });
    }

    public void showFullAds(Activity activity) {
    }

    public void setAdViewAdMob100dpForLibPicImage_Category(View view) {
        adMob100dpCategory = view;
    }

    public void setAdViewFacebook100dpForLibPicImage_Category(View view) {
        facebook100dpCategory = view;
    }

    public void setAdViewAdMob100dpForLibPicImage_Detail(View view) {
        adMob100dpDetail = view;
    }

    public void setAdViewFacebook100dpForLibPicImage_Detail(View view) {
        facebook100dpDetail = view;
    }

    public void setAdViewAdMob100dpForSticker(View view) {
        adMob100dpSticker = view;
    }

    public void setAdViewFacebook100dpForSticker(View view) {
        facebook100dpSticker = view;
    }
}
