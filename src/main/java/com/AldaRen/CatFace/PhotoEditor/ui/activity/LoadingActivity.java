/*
 * Shows a splash screen with a pulsing indicator and a logo scaled to the screen, then opens
 * MenuActivity, while separately choosing the navigate advertisement to hand to initAd. Ad data
 * comes either from a JSON copy in shared preferences or from a network request. When a copy
 * exists, a remote config fetch compares a revision number with the stored one and requests anew
 * only if they differ; a timeout falls back to the copy. A fetched ad goes to initAd at once, and
 * only after a country lookup succeeds is it tagged, given to AdManager and cached with its
 * revision.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AldaRen.CatFace.PhotoEditor.AppUtils;
import com.AldaRen.CatFace.PhotoEditor.FirebaseConstants;
import com.AldaRen.CatFace.PhotoEditor.R;
import com.bazooka.firebasetrackerlib.FirebaseUtils;
import com.bazooka.firebasetrackerlib.RemoteConfigUtils;
import com.bazooka.firebasetrackerlib.TimeoutUtils;
import com.bazooka.networklibs.core.model.Advertisement;
import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import dg.facebook.OnFacebookStackLoadListener;

import lib.bazookastudio.admanager.AdManager;
import lib.bazookastudio.utils.InterstitialAdTimer;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SCREEN;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilActivity;
import mylibsutil.util.UtilLib;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadingActivity extends BaseActivity {
	
	private static final String TAG = "LoadingActivity";

	@BindView(R.id.avi)
	AVLoadingIndicatorView avi;
	
	@BindView(R.id.image_logo_best)
	ImageView imageLogo;

	// timer for loading Stack Facebook
	private boolean isLoadFbStackDone = false;
	/**
	 * Kept in a field so the tick handler can cancel the countdown once it moves on.
	 */
	private CountDownTimer timer = null;
	/**
	 * Set by nextMenuActivity; the tick check reads it so a tick that comes after the move does
	 * not start another one.
	 */
	private boolean isNextActivity = false;
	
	// FIREBASE FETCH STATE
	private boolean timeout = false;
	/**
	 * The fetch listener and the timeout runnable each read the other's flag, so whichever runs
	 * first decides and the later one does nothing.
	 */
	private boolean isCompleted = false;
	private FirebaseUtils firebaseUtils;
	private TimeoutUtils timeoutUtils;
	// Remote revision of the requested navigate ad, stored once that ad is cached.
	private int navigateAdRevision = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UtilActivity.requestFullScreen(this);
		setContentView(R.layout.activity_loading);
		ButterKnife.bind(this);
		timeoutUtils = TimeoutUtils.newInstance();
		firebaseUtils = FirebaseUtils.getInstance(this);
		// Restores the last remote interstitial interval before this launch's fetch finishes,
		// defaulting to 15000.
		InterstitialAdTimer.getInstance().init(getLastTimerCached());
		initAds(new OnFacebookStackLoadListener() {
			
			@Override
			public void onLoaded() {
				L.e(TAG, "OnFacebookStackLoadListener > onLoaded");
				isLoadFbStackDone = true;
			}
			
			@Override
			public void onFailed() {
				L.e(TAG, "OnFacebookStackLoadListener > onFailed");
				// A failed stack load leaves the flag false, so the move waits for the countdown
				// to finish.
				isLoadFbStackDone = false;
			}
		});
		loadDataNavigateAd();
		SCREEN.init(this);
		avi.setIndicator("LineScalePulseOutIndicator");
		avi.smoothToShow();
		scaleLogo();
		saveOpenApp();
		// Read with a default of true; the full "my apps" dialog is never requested while it is
		// true.
		final boolean isFirstOpenApp = SharePrefUtils.getBoolean("OPEN_FIRST_APP", true);

		//check network
		if(UtilLib.getInstance().haveNetworkConnection(this)) {
			// Online, the move waits for the Facebook stack; offline it happens after a fixed 800
			// ms.
			gotoMainWithDelayTime(isFirstOpenApp);
		} else {
			UtilLib.getInstance().runOnUiMessageDelay(new IHandler() {
				
				@Override
				public void doWork() {
					nextScreen(isFirstOpenApp);
				}
			}, 800L);
		}
	}
	
	private void gotoMainWithDelayTime(final boolean isFirstOpenApp) {
		// Checks every 500 ms for up to 3500 ms; if the stack loads at 1200 ms, the tick at about
		// 1500 ms cancels the timer and moves on.
		timer = new CountDownTimer(3500L, 500L) {

			@Override
			public void onTick(long millisUntilFinished) {
				if(isLoadFbStackDone && !isNextActivity) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (timer != null) {
							    timer.cancel();
							}
							nextScreen(isFirstOpenApp);
						}
					});					
				}
			}

			@Override
			public void onFinish() {
				L.d(TAG, "TIMER STICK: DONE => ");
				if(!isLoadFbStackDone || !isNextActivity) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							nextScreen(isFirstOpenApp);
						}
					});
				}
			}
		};
		timer.start();
	}
	
	private void nextScreen(boolean isFirstOpenApp) {
		// The full dialog is requested only when the random index is 0 and this is not the first
		// open.
		int ranMyApps = UtilLib.getInstance().getRandomIndex(0, 2);
		if (ranMyApps == 0 && !isFirstOpenApp) 
			nextMenuActivity(true);
		else
			nextMenuActivity(false);
	}

	private void scaleLogo() {
		// Logo width is 613/720 of the screen width and height keeps the 613:139 ratio; on a 1080
		// px screen, 1080*613/720 = 919 and 919*139/613 = 208, after integer truncation.
		int widthImage = ExtraUtils.getDisplayInfo().widthPixels * 613 / 720;
		int heightImage = widthImage * 139 / 613;

		// scaled
		imageLogo.getLayoutParams().width = widthImage;
		imageLogo.getLayoutParams().height = heightImage;
	}

	@Override
	public void onBackPressed() {}

	private void nextMenuActivity(boolean isShowFullDialogMyApps) {
		isNextActivity = true;
		Intent intentMenuActivity = new Intent(LoadingActivity.this, MenuActivity.class);
		intentMenuActivity.putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", isShowFullDialogMyApps);
		startActivity(intentMenuActivity);
		// Finishing removes the splash from the back stack, so Back in the menu does not return
		// here.
		this.finish();
	}
	
	public void saveOpenApp() {
		SharePrefUtils.putLong("LAST_OPEN_APP", System.currentTimeMillis());
		// Schedules the task service with a one-day interval each time the app opens.
		AppUtils.startTaskService(this, AlarmManager.INTERVAL_DAY);
	}
	
	// NAVIGATE AD CACHE
	private void setCacheAd(String value) {
		SharePrefUtils.putString("CACHE_NAVIGATE_APP", value);
	}

	private String getCacheAd() {
		return SharePrefUtils.getString("CACHE_NAVIGATE_APP", "");
	}
	
	private int getLastCached() {
		// Default 1 matches the initial navigateAdRevision and the value written before the first
		// request.
		return SharePrefUtils.getInt("RELOAD_NAVIGATE_AD", 1);
	}

	private void cachedReloadNavigateAd(int revision) {
		SharePrefUtils.putInt("RELOAD_NAVIGATE_AD", revision);
	}
	
	private void cachedReloadTimerShowFullAd(int timer) {
		SharePrefUtils.putInt("RELOAD_TIMER_SHOW_FULL_AD", timer);
	}
	
	private int getLastTimerCached() {
		return SharePrefUtils.getInt("RELOAD_TIMER_SHOW_FULL_AD", 15000);
	}
	
	private void loadDataFromCache() {
		// get last cache
		String cacheAd = getCacheAd();
		// No cached ad: request one when online, otherwise initAd runs with null.
		if(TextUtils.isEmpty(cacheAd)) {
			if(UtilLib.getInstance().haveNetworkConnection(this))
				requestNavigateAd();
			else
				initAd(null);
		} else {
			L.d(TAG, "LOAD [NAVIGATE AD] FROM CACHED");
			// A null parse result is still passed to initAd.
			Advertisement advertisement = new Gson().fromJson(cacheAd, Advertisement.class);
			if(advertisement != null)
				L.d(TAG,"LOCAL CACHED: " + advertisement.getLocal());
			initAd(advertisement);
		}
	}
	
	private void loadDataNavigateAd() {
		// check cached
        if (TextUtils.isEmpty(getCacheAd())) {
			if(UtilLib.getInstance().haveNetworkConnection(this)) {
				// The first request stores revision 1, which is also the default
				// navigateAdRevision saved after the lookup.
				cachedReloadNavigateAd(1);
				requestNavigateAd();
			} else
				initAd(null);
		} else {
            // Remote config is consulted only when a cached ad already exists.
            checkFirebase();
		}
	}

		// CHECK REMOTE CONFIG
		private void checkFirebase() {
			// default
			timeout = false;
			isCompleted = false;

			// get last cache
			int lastChanged = getLastCached();
			L.d(TAG, "LAST CHANGED: " + lastChanged);

			final FirebaseRemoteConfig frc = firebaseUtils.getRemoteConfig(false, FirebaseConstants.getDefaultValues());
			frc.fetch(RemoteConfigUtils.DEFAULT_CACHING_EXPIRED).addOnCompleteListener(this, new OnCompleteListener<Void>() {

				@Override
				public void onComplete(Task<Void> task) throws NumberFormatException {
					// If the timeout has already fallen back to the cache, this late result is
					// ignored.
					if(!timeout) {
						isCompleted = true;
						frc.activate();
						if (task.isSuccessful()) {

							int current = (int)frc.getLong(FirebaseConstants.FBASE_NAVIGATE_AD);
							int timer = (int) frc.getLong(FirebaseConstants.FBASE_KEY_TIMER_SHOW_FULL);
							L.d(TAG, "TIMES CHANGED: " + current);
							// 0 and 15000 leave the interval unchanged; any other value replaces
							// it in memory and in preferences.
							if(timer != 15000 && timer != 0) {
                                L.d(TAG, ">> TIMER Full Changed: " + timer);
                                InterstitialAdTimer.getInstance().init(timer);
                                cachedReloadTimerShowFullAd(timer);
                            }
							// A changed revision triggers a new request and is remembered so it is
							// saved with the new ad.
							if(current != lastChanged) {
								L.d(TAG, ">> REQUEST NEW...");
								navigateAdRevision = current;
								requestNavigateAd();
							}
							else
								loadDataFromCache();
						} else {
							L.d(TAG, "Task UNSUCCESSFUL: ");
							loadDataFromCache();
						}
					}
				}
			});
			// If the fetch has not completed when this runs, the cached ad is used and the late
			// fetch result is dropped.
			timeoutUtils.run(new Runnable() {
			        @Override
			        public void run() {
			            if(!isCompleted) {
			                timeout = true;
			                L.d(TAG, "TIMES OUT");
			                loadDataFromCache();
			            } else
			                timeout = false;
			        }
			    }
			);
		}
	
	// GET LOCAL CURRENT
	private void getCurrentCountryISO(final Advertisement ad) {
		// The cache and its revision are written only after the country lookup succeeds. If the
		// lookup fails, nothing new is cached, and the next launch requests again.
		getWebService().getLocalISO("https://ipinfo.io/country").enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// The response body is used directly as the country code.
				L.d(TAG, "ISO: " + response.body());
				if(ad != null) {
					ad.setLocal(response.body());
					AdManager.getInstance().setAdvertisement(ad);
					Gson gson = new Gson();
					String json = gson.toJson(ad);
					setCacheAd(json);
					cachedReloadNavigateAd(navigateAdRevision);
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				// On failure AdManager's ad is cleared, though initAd has already received the
				// fetched one.
				AdManager.getInstance().setAdvertisement(null);
			}
		});
	}
	
	// GET ADVERTISEMENT
	private void requestNavigateAd() {
		L.d(TAG, "requestNavigateAd...");
		getWebService().getNavigateAds(getPackageName()).enqueue(new NetworkCallback<NetResponse<Advertisement>>() {

			@Override
			public void onSuccess(NetResponse<Advertisement> response) {
				// Advertisement result: GET OK => INIT ADS
				Advertisement adv = response.getData().getAdvertisement();
				initAd(adv);
				getCurrentCountryISO(adv);
			}

			@Override
			public void onFailed(NetworkError error) {
				L.d(TAG, "GET FAILED: " + error.getMessage());
				// On failure the stored cache and revision stay unchanged.
				initAd(null);
			}
		});
	}
	
}
