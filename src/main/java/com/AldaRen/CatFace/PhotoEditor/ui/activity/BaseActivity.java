/*
 * Base activity for the app's screens. It makes the window fullscreen, configures the shared
 * AdManager with AdMob and Facebook keys, and wraps FragmentManager calls in small helpers.
 * initAds loads the keys from resources and starts the Facebook ad stack. initAd can then override
 * the Facebook keys with values from an Advertisement. The fragment helpers all go through
 * operatorTransaction and tag each fragment with its class's simple name, so popping and lookup
 * depend on that naming.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.AldaRen.CatFace.PhotoEditor.KeyAds;
import com.bazooka.firebasetrackerlib.GoogleAnalyticsUtils;
import com.bazooka.networklibs.core.ApiService;
import com.bazooka.networklibs.core.model.Advertisement;
import com.bazooka.networklibs.core.network.RestClient;

import dg.admob.AdMobAd;
import dg.admob.AdMobAdConfig;
import dg.facebook.OnFacebookStackLoadListener;

import java.util.Locale;

import lib.bazookastudio.admanager.AdManager;
import lib.bazookastudio.admanager.KeyAdMobParameter;
import lib.bazookastudio.admanager.KeyAdParameter;
import lib.bazookastudio.admanager.KeyFacebookParameter;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SCREEN;
import mylibsutil.util.ViewUtils;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes run in onCreate before any subclass sets its content view, which
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SCREEN.init(this);
    }

    /**
     * Resets AdManager and rebuilds its AdMob and Facebook keys. It then turns on full, advanced
     * and banner ads, initialises AdMob with an app ID, and starts loading the Facebook ad stack
     * with the caller's listener.
     */
    protected void initAds(OnFacebookStackLoadListener onFacebookStackLoadListener) {
        // Reloads the KeyAds fields from this activity's resources before they are copied into the
        // parameters below.
        KeyAds.init(this);
        AdManager.clear();
        AdManager.getInstance().setTestAd(false);
        AdManager.getInstance().setAdvanced(true);
        AdMobAd.getInstance().setIsShow(true);
        KeyAdMobParameter paramAdMob = new KeyAdMobParameter();
        // Each of these checks uses the hard-coded test IDs when isTestAd is true and the KeyAds
        // resource IDs otherwise. The same check picks the AdMob app ID further down.
        if (AdManager.getInstance().isTestAd()) {
            paramAdMob.setKEY_ADMOB_BANNER("ca-app-pub-3940256099942544/6300978111");
            paramAdMob.setKEY_ADMOB_FULL("ca-app-pub-3940256099942544/1033173712");
            paramAdMob.setKEY_ADMOB_ADVANCED("ca-app-pub-3940256099942544/2247696110");
            paramAdMob.setKEY_ADMOB_REWARD("ca-app-pub-3940256099942544/5224354917");
        } else {
            paramAdMob.setKEY_ADMOB_BANNER(KeyAds.KEY_ADMOB_BANNER);
            paramAdMob.setKEY_ADMOB_FULL(KeyAds.KEY_ADMOB_FULL_BANNER);
            paramAdMob.setKEY_ADMOB_ADVANCED(KeyAds.KEY_ADMOB_ADVANCED);
            paramAdMob.setKEY_ADMOB_REWARD(KeyAds.KEY_ADMOB_REWARDED);
        }
        KeyFacebookParameter paramFB = new KeyFacebookParameter();
        if (AdManager.getInstance().isTestAd()) {
            paramFB.setKEY_FACEBOOK_BANNER("YOUR_PLACEMENT_ID");
            paramFB.setKEY_FACEBOOK_FULL("YOUR_PLACEMENT_ID");
            paramFB.setKEY_FACEBOOK_ADVANCED("YOUR_PLACEMENT_ID");
            paramFB.setKEY_FACEBOOK_REWARD("YOUR_PLACEMENT_ID");
        } else {
            paramFB.setKEY_FACEBOOK_BANNER(KeyAds.KEY_FACEBOOK_BANNER);
            paramFB.setKEY_FACEBOOK_FULL(KeyAds.KEY_FACEBOOK_FULL);
            // The Facebook advanced slot uses the native placement ID.
            paramFB.setKEY_FACEBOOK_ADVANCED(KeyAds.KEY_FACEBOOK_NATIVE);
            paramFB.setKEY_FACEBOOK_REWARD(KeyAds.KEY_FACEBOOK_REWARDED);
        }
        KeyAdParameter keyAdParameter = new KeyAdParameter(paramAdMob, paramFB);
        AdManager.getInstance().setKeyAdParameter(keyAdParameter);
        AdManager.getInstance().setShowFull(true);
        AdManager.getInstance().setShowAdvanced(true);
        AdManager.getInstance().setShowBanner(true);
        if (AdManager.getInstance().isTestAd()) {
            AdMobAdConfig.initAdMob(this, "ca-app-pub-3940256099942544~3347511713");
        } else {
            AdMobAdConfig.initAdMob(this, KeyAds.ID_ADMOB);
        }
        AdManager.getInstance().loadingFacebookAdStack(this, 3, onFacebookStackLoadListener);
    }

    /**
     * Stores the advertisement in AdManager even when it is null. Outside test mode, it then
     * replaces each of the four Facebook keys whose advertisement value is non-blank and differs
     * from the KeyAds resource ID. AdMob keys are left as they are. It reads the current
     * parameters from AdManager, so initAds must have set a KeyAdParameter first.
     */
    protected void initAd(Advertisement advertisement) {
        AdManager.getInstance().setAdvertisement(advertisement);
        if (advertisement == null || AdManager.getInstance().isTestAd()) {
            return;
        }
        KeyAdParameter paramKey = AdManager.getInstance().getKeyAdParameter();
        KeyFacebookParameter paramFB = paramKey.getKeyFacebookParameter();
        // Each value is compared with the KeyAds resource ID, not with the key currently held by
        // AdManager. Calling this twice with the same advertisement therefore updates the same
        // keys again.
        boolean isFBBannerChanged = isAdsChanged(advertisement.getFbAdsBanner(),
                KeyAds.KEY_FACEBOOK_BANNER);

        boolean isFBFullChanged = isAdsChanged(advertisement.getFbAdsFull(),
                KeyAds.KEY_FACEBOOK_FULL);
        boolean isFBAdvancedChanged = isAdsChanged(advertisement.getFbAdsNative(),
                KeyAds.KEY_FACEBOOK_NATIVE);
        boolean isFBRewardChanged = isAdsChanged(advertisement.getFbAdsRewarded(),
                KeyAds.KEY_FACEBOOK_REWARDED);

        if (isFBBannerChanged) {
            L.d(TAG, "FACEBOOK [KEY BANNER]: CHANGED");
            paramFB.setKEY_FACEBOOK_BANNER(advertisement.getFbAdsBanner());
        }
        if (isFBFullChanged) {
            L.d(TAG, "FACEBOOK [KEY FULL]: CHANGED");
            paramFB.setKEY_FACEBOOK_FULL(advertisement.getFbAdsFull());
        }
        if (isFBAdvancedChanged) {
            L.d(TAG, "FACEBOOK [KEY NATIVE]: CHANGED");
            paramFB.setKEY_FACEBOOK_ADVANCED(advertisement.getFbAdsNative());
        }
        if (isFBRewardChanged) {
            L.d(TAG, "FACEBOOK [KEY REWARDED]: CHANGED");
            paramFB.setKEY_FACEBOOK_REWARD(advertisement.getFbAdsRewarded());
        }
        // A new KeyAdParameter, which keeps the current AdMob parameters, is given to AdManager
        // only when at least one Facebook key changed.
        boolean hasChanged = isFBBannerChanged
                || isFBFullChanged
                || isFBAdvancedChanged
                || isFBRewardChanged;
        if (hasChanged) {
            L.d(TAG, "FACEBOOK: RESET KEYS...");
            KeyAdMobParameter paramAdMob = paramKey.getKeyAdMobParameter();
            AdManager.getInstance().setKeyAdParameter(new KeyAdParameter(paramAdMob, paramFB));
        }
    }

    /**
     * True only for a non-blank value that differs from the default. For example, "abc" against
     * "xyz" gives true and "xyz" against "xyz" gives false. A blank value gives false without
     * equals being called.
     */
    private boolean isAdsChanged(String xmlValue, String defaultValue) {
        return !ExtraUtils.isBlank(xmlValue) && !xmlValue.equals(defaultValue);
    }

    /**
     * Returns only the language part of the default locale, such as "en" for English (United
     * States).
     */
    public String getLocale() {
        return Locale.getDefault().getLanguage();
    }

    public ApiService getWebService() {
        return RestClient.getInstance().getService();
    }

    public enum BackStack {
        NONE, ADD_TO_BACK_STACK, POP_BACK_STACK,
    }

    public enum Transaction {
        NONE, ADD, REPLACE, REMOVE,
    }

    /**
     * Pops the back stack down to the entry named after the fragment's class. Flag 0 keeps that
     * entry itself, and executePendingTransactions makes the pop take effect before the method
     * returns.
     */
    public void popFragment(Fragment fragment) {
        operatorTransaction(0, fragment, Transaction.NONE, BackStack.POP_BACK_STACK);
    }

    /**
     * REMOVE does not use the container ID, so 0 is passed.
     */
    public void removeFragment(Fragment fragment) {
        operatorTransaction(0, fragment, Transaction.REMOVE, BackStack.NONE);
    }

    public void addFragmentToRootContent(Fragment fragment, BackStack backStack) {
        addFragment(android.R.id.content, fragment, backStack);
    }

    /**
     * Replaces whatever is in the container rather than adding beside it, and tags the fragment
     * with its class's simple name.
     */
    public void addFragment(int id, Fragment fragment, BackStack backStack) {
        operatorTransaction(id, fragment, Transaction.REPLACE, backStack);
    }

    /**
     * Tags the dialog with its canonical class name, unlike generateTag. An IllegalStateException,
     * such as one thrown when showing after the activity's state is saved, is printed, and the
     * dialog is not shown.
     */
    public void showDialog(DialogFragment dialog) {
        if (dialog == null) {
            return;
        }

        try {
            dialog.show(getSupportFragmentManager(), dialog.getClass().getCanonicalName());
        } catch (IllegalStateException exc) {
            exc.printStackTrace();
        }
    }

    public Fragment getFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Two fragments of the same class get the same tag, so getFragment and popFragment cannot tell
     * them apart.
     */
    public String generateTag(Class<? extends Fragment> clazz) {
        return clazz.getSimpleName();
    }

    public void operatorTransaction(int id, Fragment fragment, Transaction transaction,
                                    BackStack backStack) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = generateTag(fragment.getClass());
        // A pop ignores the transaction type and the container ID, and commits nothing new.
        if (backStack == BackStack.POP_BACK_STACK) {
            fm.popBackStack(tag, 0);
            fm.executePendingTransactions();
            return;
        }

        FragmentTransaction transact = fm.beginTransaction();
        switch (transaction) {
            case REPLACE:
                transact.replace(id, fragment, tag);
                break;
            case ADD:
                transact.add(id, fragment, tag);
                break;
            case REMOVE:
                transact.remove(fragment);
                break;
            case NONE:
                break;
        }
        // Add this transaction to back stack
        if (backStack == BackStack.ADD_TO_BACK_STACK) {
            // The entry is named with the fragment's tag so that popFragment can pop back to it
            // later.
            transact.addToBackStack(tag);
        }
        // commitAllowingStateLoss does not throw after the activity's state has been saved, but
        // such a change can be lost if the activity is later restored.
        transact.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GoogleAnalyticsUtils.getInstance().sendTracker();
    }

    @Override
    protected void onDestroy() {
        ViewUtils.clearActivity(this);
        super.onDestroy();
    }
}
