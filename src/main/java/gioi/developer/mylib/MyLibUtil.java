/*
 * Wraps four ad SDKs (AdMob, StartApp, MobileCore and Facebook Audience Network), a Google
 * Analytics event call, a modal progress dialog and helpers that post work to a handler, all
 * behind static methods on one class. Per-network flags set through the setters gate most entry
 * points, and the StartApp and MobileCore initializers also need setAcc to have filled the account
 * strings first. Ads, listeners and the dialog live in static fields shared by every caller. Much
 * UI work is queued through handlerDoWork, and the FinishActivity variants close the activity once
 * the ad is dismissed, or at once when there is no network or no ad.
 */
package gioi.developer.mylib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

import gioi.developer.mylib.myinterface.IDoBackGround;
import gioi.developer.mylib.myinterface.IHandler;
import gioi.developer.mylib.myinterface.IHandlerDelay;
import gioi.developer.mylib.myinterface.IOnBackLoading;
import gioi.developer.mylib.util.UtilLib;

public class MyLibUtil {

	/* ======== Kiểm tra có sử dụng Quảng cáo không ====== */
	static boolean isAdmob = false;
	/**
	 * All flags start false, so entry points that check a flag do nothing until the matching
	 * setter turns it on. clear() resets isAdmob, isMobilecore and isFacebook but not isStartapp
	 * or isGA.
	 */
	static boolean isMobilecore = false;
	static boolean isStartapp = false;
	static boolean isFacebook = false;
	public static boolean isGA = false;
	
	/* ============= Get Interface ============= */
	public static IFullBannerFacebook mIFullBannerFacebook;
	/**
	 * Only one listener of each kind is held at a time. Assigning a new one, including the
	 * assignment inside showFullBannerFacebookFinishActivity, replaces whatever a caller set
	 * earlier.
	 */
	public static IBannerFacebook mIBannerFacebook;
	
	/* ====== ACC quảng cáo -> phải gọi lệnh setACC mới có thể sử dụng được Mobilecore và Startapp ====== */
	public static String DEVELOPER_HASH_MOBILECORE = "";
	/**
	 * Both strings must be non-empty for checkSetAcc to pass. They are empty until setAcc assigns
	 * them.
	 */
	public static String DEVELOPER_ID_STARTAPP = "";
	
	/**
	 * Selects which pair of account strings setAcc writes.
	 */
	public enum ACC {
		DANGVANGIOINEW,
		TONYDAM1990
	}
	
	/* ======= Set acc Mobilecore và Startapp ======== */
	public static void setAcc(ACC mACC) {
		// A null or unmatched value leaves both strings as they were, since neither == comparison
		// matches.
		if (mACC == ACC.DANGVANGIOINEW) {
			DEVELOPER_HASH_MOBILECORE = "MOBILECORE_DEVELOPER_HASH_1";
			DEVELOPER_ID_STARTAPP = "STARTAPP_DEVELOPER_ID_1";
		} else if (mACC == ACC.TONYDAM1990) {
			DEVELOPER_HASH_MOBILECORE = "MOBILECORE_DEVELOPER_HASH_2";
			DEVELOPER_ID_STARTAPP = "STARTAPP_DEVELOPER_ID_2";
		}
	}
	
	/* ======================================= Full Banner Startapp ============================================*/
	/* ======= không cần quan tâm đến StartAppAd ====== */
	public static StartAppAd startAppAd = null;
	
	/**
	 * Creates the shared StartAppAd only when StartApp is enabled and the account check passes.
	 * Otherwise startAppAd stays null and the show methods have nothing to show.
	 */
	private static void initFullBannerStartapp(Activity mActivity) {
		if (isStartapp) {
			if (checkSetAcc(mActivity)) {
				startAppAd = new StartAppAd(mActivity);
			}
		}
	}
	
	/**
	 * Does nothing until initFullBannerStartapp has created an ad. Pair these with the host
	 * activity's onPause and onResume.
	 */
	public static void pauseFullBannerStartapp() {
		if (startAppAd != null) {
			startAppAd.onPause();
		}
	}
	
	public static void resumeFullBannerStartapp() {
		if (startAppAd != null) {
			startAppAd.onResume();
		}
	}
	
	/* ======= Start Show Quảng cáo ====== */
	public static void showStartappFullBanner(final Activity mActivity) {
		// Expects iniStartapp to have created startAppAd, because the posted work dereferences it
		// without a null check. The work runs later on the thread of mIHandlerHandler, not inside
		// this call.
		if (isStartapp) {
	        handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					startAppAd.showAd();
			        startAppAd.loadAd();
			        
			        // After the current ad is shown, the field is replaced by a fresh instance
			        // bound to the given activity and loaded, so the next show uses an ad for that
			        // activity.
			        startAppAd = new StartAppAd(mActivity);
					startAppAd.loadAd();
				}
			});
		} // end check use Startapp
	}
	
	/**
	 * Shows only when UtilLib.getRandomIndex(0, maxRandom) returns 0, so maxRandom sets how often
	 * the ad appears.
	 */
	public static void showStartappFullBannerRandom(Activity mActivity, int maxRandom) {
		if (UtilLib.getRandomIndex(0, maxRandom) == 0) {
			showStartappFullBanner(mActivity);
		}
	}
	
	/**
	 * new Handler() binds to the calling thread's Looper, so this must be called from a thread
	 * that has one, such as the UI thread.
	 */
	public static void showStartappFullBannerDelay(final Activity mActivity, int timeDelay) {
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showStartappFullBanner(mActivity);
			}
		}, timeDelay);
	}
	
	/**
	 * The null-safe order matters: isStartapp and the network are checked before
	 * startAppAd.isReady() is read, and every branch ends by finishing the activity.
	 */
	public static void showStartappFullBannerFinishActivity(final Activity mActivity) {
		if (isStartapp && UtilLib.haveNetworkConnection(mActivity)) {
			// kiểm tra đã sẵn sàng hiển thị QC
			if (!startAppAd.isReady()) {
				// No ad is ready, so the activity closes right away instead of waiting.
				mActivity.finish();
			} else {
				handlerDoWork(new IHandler() {
					@Override
					public void doWork() {
						startAppAd.showAd();
				        startAppAd.loadAd();
			            mActivity.finish();
					} // end handler dowork in Main UI
				}); // end handler dowork
			} // end check show quang cao
		} else {
			mActivity.finish();
		}
	}
	
	/**
	 * Starts the next activity first and then shows the interstitial over the transition. It needs
	 * startAppAd to be initialized.
	 */
	public static void nextActivityByeStartapp(Activity mActivity, Class<?> myClass) {
		if (isStartapp) {
	        Intent nextActivity = new Intent(mActivity, myClass);
	        mActivity.startActivity(nextActivity);
	        
	        startAppAd.showAd();
	        startAppAd.loadAd();
		}
    }
	
	public static void addStartappBanner3D(Activity mActivity, int id_layout_admob, View v) {
		if (UtilLib.haveNetworkConnection(mActivity)) {
			// Converts 50 dp to pixels for the current screen. At density 1.5, 50 × 1.5 gives
			// 75.0, which the cast truncates to a 75 px container height.
			float PH_ADMOB = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mActivity.getResources().getDisplayMetrics());
	        LinearLayout admob = (LinearLayout) v.findViewById(id_layout_admob);
	        admob.getLayoutParams().height = (int) PH_ADMOB;

	        /* ===== Startapp Banner =====*/
	        Banner startAppBanner = new Banner(mActivity);
	        RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
	                                           RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        admob.addView(startAppBanner, bannerParameters);
		}
	}
	
	public static void addStartappBanner3D(Activity mActivity, int id_layout_admob) {
		if (UtilLib.haveNetworkConnection(mActivity)) {
			// Same as the overload above, but the container is looked up in the activity rather
			// than in a given view. Neither overload checks isStartapp, only the network.
			float PH_ADMOB = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mActivity.getResources().getDisplayMetrics());
	        LinearLayout admob = (LinearLayout) mActivity.findViewById(id_layout_admob);
	        admob.getLayoutParams().height = (int) PH_ADMOB;

	        /* ===== Startapp Banner =====*/
	        Banner startAppBanner = new Banner(mActivity);
	        RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
	                                           RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        admob.addView(startAppBanner, bannerParameters);
		}
	}
	
	/* ====== Khởi tạo Startapp =======
	 * Cần gọi hàm setACC trước khi gọi hàm iniStartapp,
	 * Khi gọi hàm sẽ tự khởi tạo quảng cáo FullBanner 
	 * ====== */
	public static void iniStartapp(Activity mActivity, String idApp, boolean isFinish) {
		// Call setAcc and setStartapp(true) first. A successful init also creates the shared
		// full-screen ad through initFullBannerStartapp.
		if (isStartapp) {
			if (checkSetAcc(mActivity)) {
				StartAppSDK.init(mActivity, DEVELOPER_ID_STARTAPP, idApp, isFinish);
				initFullBannerStartapp(mActivity);
			}
		}
	}
	
	/**
	 * Passes the saved state through to the SDK's splash call, so call it from onCreate with its
	 * Bundle.
	 */
	public static void showSplashStartapp(Activity mActivity, Bundle pSavedInstanceState) {
		if (isStartapp) {
			StartAppAd.showSplash(mActivity, pSavedInstanceState);
		}
	}
	
	/* ======================================= Full Banner Admob ============================================*/
	/* ======= không cần quan tâm đến interstitial của admob ======= */
	public static InterstitialAd interstitial = null;
	/**
	 * Guards iniAdmobFullBanner so the interstitial is built once per process. Later calls, even
	 * with a different ad unit id, are ignored, and setInterstitial does not reset this flag.
	 */
	public static boolean isIniLoadInterstitialAd = false;

	
	/**
	 * Builds the single shared AdMob interstitial, starts loading it and installs a listener that
	 * forwards every event to mIAdmob when one is set.
	 */
	public static void iniAdmobFullBanner(Activity mActivity, String id) {
		if (!isIniLoadInterstitialAd) {
			isIniLoadInterstitialAd = true;
			/* =========== Khởi tạo quảng cáo FullBanner =============*/
			interstitial = new InterstitialAd(mActivity);
			interstitial.setAdUnitId(id);

			// Begin loading your interstitial.
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);

			interstitial.setAdListener(new AdListener() {

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					// Requests a new ad as soon as one is closed, so the next showAdMobFullBanner
					// call can find a loaded ad.
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitial.loadAd(adRequest);
					
					if (mIAdmob != null) {
						mIAdmob.onAdClosed();
					}
					// The callback is one-shot. It is cleared after a close, so a later show
					// without a new IAdmob reports no events.
					mIAdmob = null;
					
					Log.e("showAdMobFullBanner", "showAdMobFullBanner onAdClosed");
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					if (mIAdmob != null) {
						mIAdmob.onAdFailedToLoad();
					}
					Log.e("showAdMobFullBanner", "showAdMobFullBanner onAdFailedToLoad errorCode = " + errorCode);
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					if (mIAdmob != null) {
						mIAdmob.onAdLeftApplication();
					}
					Log.e("showAdMobFullBanner", "showAdMobFullBanner onAdLeftApplication");
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					if (mIAdmob != null) {
						mIAdmob.onAdLoaded();
					}
					Log.e("showAdMobFullBanner", "showAdMobFullBanner onAdLoaded");
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					if (mIAdmob != null) {
						mIAdmob.onAdOpened();
					}
				}
			});
		}
	}
	
	/**
	 * Receives the interstitial events that the listener forwards while this instance is stored in
	 * mIAdmob.
	 */
	public interface IAdmob {
		void onAdClosed();
		void onAdFailedToLoad();
		void onAdLeftApplication();
		void onAdLoaded();
		void onAdOpened();
	}
	
	/**
	 * Set by showAdMobFullBanner(IAdmob) and showAdmobFullBannerFinishActivity, and cleared in
	 * onAdClosed.
	 */
	public static IAdmob mIAdmob;
	/* ======= Start show quảng cáo ======= */
	public static void showAdMobFullBanner() {
		// Silently does nothing before iniAdmobFullBanner runs or while no ad is loaded. The
		// isLoaded check runs later, inside the posted work.
		if (interstitial != null) {
			handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
			        if (interstitial.isLoaded()) {
			            interstitial.show();
			        }
				}
			});
		}
	} // end show quảng cáo
	
	public static void showAdMobFullBanner(final IAdmob iAdmob) {
		if (interstitial != null) {
			handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
			        if (interstitial.isLoaded()) {
			        	// The callback is stored only when an ad is actually about to show, so a
			        	// caller gets no events when nothing was loaded.
			        	mIAdmob = iAdmob;
			            interstitial.show();
			        }
				}
			});
		}
	} // end show quảng cáo
	
	/**
	 * handlerDelay creates its Handler on the current thread, so wrapping it in handlerDoWork
	 * places that Handler on mIHandlerHandler's thread, which has a Looper, whatever thread called
	 * this method.
	 */
	public static void showAdMobFullBannerDelay(final int timeDelay) {
		handlerDoWork(new IHandler() {
			
			@Override
			public void doWork() {
				handlerDelay(new IHandlerDelay() {
					@Override
					public void doWork() {
						showAdMobFullBanner();
					}
				}, timeDelay);
			}
		});
	}
	
	/**
	 * Initializes first. Because of the one-time flag, id only matters on the first call, and the
	 * delay gives the load time before the show attempt.
	 */
	public static void showAdMobFullBannerDelay(Activity mActivity, String id, final int timeDelay){
		iniAdmobFullBanner(mActivity, id);
		handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
				handlerDelay(new IHandlerDelay() {
					@Override
					public void doWork() {
						showAdMobFullBanner();
					}
				}, timeDelay);
			}
		});
	}
	
	/**
	 * Each exit path finishes the activity: at once without network, without an interstitial or
	 * without a loaded ad, otherwise from the callback's onAdClosed.
	 */
	public static void showAdmobFullBannerFinishActivity(final Activity mActivity) {
		if (!UtilLib.haveNetworkConnection(mActivity)) {
			mActivity.finish();
			return;
		}
		if (interstitial == null) {
			mActivity.finish();
			return;
		}
        if (interstitial.isLoaded()) {
        	interstitial.show();
        	// Unlike showAdMobFullBanner, show() runs directly on the calling thread, and the
        	// finishing callback is assigned right after it.
        	mIAdmob = new IAdmob() {
				@Override
				public void onAdOpened() {}
				@Override
				public void onAdLoaded() {}
				@Override
				public void onAdLeftApplication() {}
				@Override
				public void onAdFailedToLoad() {}
				@Override
				public void onAdClosed() {
					mActivity.finish();
				}
			};
        } else {
        	mActivity.finish();
		}
	}
	
	/**
	 * Shows only when the random draw is 0. The draw's range is decided by UtilLib.
	 */
	public static void showAdmobFullBannerRandom(int random) {
		if (UtilLib.getRandomIndex(0, random) == 0) {
			showAdMobFullBanner();
		}
	}
	
	
	/* ======================================= Banner Admob ============================================*/
	public static com.google.android.gms.ads.AdView adView = null;
	
	/**
	 * Returns quietly if AdMob is disabled or the layout id is not found. The listener only calls
	 * the superclass methods.
	 */
	public static void addAdmobBanner(Activity mActivity, int id_layout_admob, String key) {
		if (isAdmob) {
			LinearLayout admob = (LinearLayout) mActivity.findViewById(id_layout_admob);
	        if (admob != null) {
	        	// adView keeps only the most recently created banner, so onDestroyAdmobBanner
	        	// destroys that one and no earlier banner.
	        	adView = new com.google.android.gms.ads.AdView(mActivity);
	            adView.setAdSize(AdSize.BANNER);
	            adView.setAdUnitId(key);

	            AdRequest adRequest = new AdRequest.Builder().build();
	            adView.loadAd(adRequest);
	            adView.setAdListener(new AdListener() {

					@Override
					public void onAdClosed() {
						super.onAdClosed();
					}
					@Override
					public void onAdFailedToLoad(int errorCode) {
						super.onAdFailedToLoad(errorCode);
					}
					@Override
					public void onAdOpened() {
						super.onAdOpened();
					}
					@Override
					public void onAdLeftApplication() {
						super.onAdLeftApplication();
					}
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
					}
				});
	            admob.addView(adView);
	        } // end xác định layout ad null
		}
	} // end add admob banner

	/**
	 * Variant for layouts inside an already inflated view, such as a fragment's root. It installs
	 * no ad listener.
	 */
	public static void addAdmobBanner(Activity mActivity, int id_layout_admob, View v, String keyAdmob) {
		if (isAdmob) {
			LinearLayout admob = (LinearLayout) v.findViewById(id_layout_admob);
	        if (admob != null) {
	        	adView = new com.google.android.gms.ads.AdView(mActivity);
	            adView.setAdSize(AdSize.BANNER);
	            adView.setAdUnitId(keyAdmob);

	            AdRequest adRequest = new AdRequest.Builder().build();
	            adView.loadAd(adRequest);
	            admob.addView(adView);
	        } // end xác định layout ad null
		}
	} // end add admob banner
	
	/**
	 * Any exception from destroy is logged and swallowed, so teardown continues.
	 */
	public static void onDestroyAdmobBanner() {
		try {
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception e) {
			Log.e("onDestroyBannerAdmob", "onDestroyBannerAdmob e = " + e.toString());
		}
	}
	
	/* ====================================== Mobilecore =================================================*/
	
	public static void initMobilecore(final Activity mActivity) {
		// SDK init runs on a new background thread. checkSetAcc runs first on the caller's thread
		// and may show a dialog, so call this from the UI thread.
		if (isMobilecore) {
			if (checkSetAcc(mActivity)) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						MobileCore.init(mActivity, DEVELOPER_HASH_MOBILECORE, MobileCore.LOG_TYPE.PRODUCTION);
					}
				}).start();
			}
		}
	} // end init Mobilecore
	
	/**
	 * The activity finishes inside the SDK's confirmation callback, or immediately when MobileCore
	 * is disabled or there is no network.
	 */
	public static void showMobilecoreFullBannerFinishActivity(final Activity mActivity) {
		if (isMobilecore && UtilLib.haveNetworkConnection(mActivity)) {
			MobileCore.showInterstitial(mActivity, new CallbackResponse() {
	    		@Override
	    		public void onConfirmation(CallbackResponse.TYPE arg0) {
	    			mActivity.finish();
	    		}
	    	});
		} else {
			mActivity.finish();
		}
	}
	
	public static void showMobilecoreFullBannerNotFinishActivity (Activity mActivity) {
		if (isMobilecore) {
			// Passes no callback, so the caller is not notified when the interstitial ends.
			MobileCore.showInterstitial(mActivity, null);
		}
	}
	
	/**
	 * Shows only when the random draw is 0.
	 */
	public static void showMobilecoreFullBannerNotFinishActivityRandom(Activity mActivity, int random) {
		if (isMobilecore) {
			if (UtilLib.getRandomIndex(0, random) == 0) {
				showMobilecoreFullBannerNotFinishActivity(mActivity);
			}
		}
	}
	
	/**
	 * isFinishing is checked when the delay expires, not when it is scheduled, so no ad opens over
	 * an activity that closed meanwhile. This path does not check isMobilecore.
	 */
	public static void showMobilecoreFullBannerNotFinishActivityDelay(final Activity mActivity, int timeDelay) {
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!mActivity.isFinishing()) {
					showMobilecoreFullBannerNotFinishActivity(mActivity);
				}
			}
		}, timeDelay);
	}
	
	public static void showMobilecoreStickee(final Activity mActivity) {
		if (isMobilecore) {
			handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					// Both conditions are read inside the posted work, just before the stickee
					// would be shown.
					if (!mActivity.isFinishing() && MobileCore.isStickeeReady()) {
						MobileCore.showStickee(mActivity);
					}
				}
			});
		}
	}
	
	public static void showMobilecoreStickeeDelay(final Activity mActivity, int timeDelay) {
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!mActivity.isFinishing() && MobileCore.isStickeeReady()) {
					MobileCore.showStickee(mActivity);
				}
			}
		}, timeDelay);
	}
	
	/**
	 * The position is applied right after showStickee, and only when the stickee was ready and the
	 * activity still alive.
	 */
	public static void showMobilecoreStickeeDelay(final Activity mActivity, int timeDelay, final MobileCore.EStickeezPosition position) {
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!mActivity.isFinishing() && MobileCore.isStickeeReady()) {
					MobileCore.showStickee(mActivity);
					MobileCore.setStickeezPosition(position);
				}
			}
		}, timeDelay);
	}
	
	/**
	 * Posted through the handler, so it runs after any work already queued there.
	 */
	public static void setMobilecoreStickeePosition(final MobileCore.EStickeezPosition position) {
		if (isMobilecore) {
			handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					MobileCore.setStickeezPosition(position);
				}
			});
		}
	}
	
	/**
	 * Counts calls in preferences and runs the version check only every few calls.
	 */
	public static void checkUpdateForApp(final Activity mActivity) {
		SharePref mSharePref = new SharePref(mActivity);
		// With 6 passed as the fallback, a first run with nothing stored passes the check and
		// resets to 0. Later calls store 1, 2, 3, 4, 5, and the call that reads 5 checks again, so
		// the check runs once per six calls.
		int check = mSharePref.getInt("CheckUpdate", 6);
		if (check >= 5) {
			handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					UtilLib.checkVersioncodeForUpdate(mActivity);
				}
			});
			mSharePref.set("CheckUpdate", 0);
		} else {
			mSharePref.set("CheckUpdate", mSharePref.getInt("CheckUpdate", 0) + 1);
		}
	}
	
	/* =========== Xử lý add list My App ===========*/
	public static void addListGoodMyApp(Activity mActivity, int id, boolean showIcon, boolean showName) {
		// A missing id or a view that is not a LinearLayout is logged and ignored, so the screen
		// still opens.
		try {
			LinearLayout mLinearLayout = (LinearLayout) mActivity.findViewById(id);
			new AddListGoodMyApp(mActivity, mLinearLayout, showIcon, showName);
		} catch (Exception e) {
			Log.e("addListGoodMyApp", "addListGoodMyApp e = " + e.toString());
		}
	}
	
	/**
	 * Same guard as above, for AddListMoreApp.
	 */
	public static void addListMyApp(Activity mActivity, int id, boolean showIcon, boolean showName) {
		try {
			LinearLayout mLinearLayout = (LinearLayout) mActivity.findViewById(id);
			new AddListMoreApp(mActivity, mLinearLayout, showIcon, showName);
		} catch (Exception e) {
			Log.e("addListMyApp", "addListMyApp e = " + e.toString());
		}
	}
	
	/* ====================== Handler ======================== */
	@SuppressLint("HandlerLeak")
	static final Handler mIHandlerHandler = new Handler() {
		// Each message's obj is expected to be an IHandler. handlerDoWork is the only sender shown
		// here, and it always supplies one.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			IHandler mIHandler = (IHandler) msg.obj;
			mIHandler.doWork();
		}
	};
	
	/**
	 * Queues the work on the handler created when the class is first loaded, on that thread's
	 * Looper. The work runs later in queue order, never inline during this call.
	 */
	public static void handlerDoWork(IHandler mIHandler) {
		Message message = mIHandlerHandler.obtainMessage(0, mIHandler);
		mIHandlerHandler.sendMessage(message);
	}
	
	/* ==== Xử lý doBackground chạy 1 task, chuyển lệnh về Handler mặc định ==== */
	public static void doBackGround(final IDoBackGround mIDoBackGround) {
		// The work is posted to the same handler as handlerDoWork, so it runs on that handler's
		// thread, not on a separate worker thread.
		IHandler mIHandler = new IHandler() {
			@Override
			public void doWork() {
				mIDoBackGround.doBackGround();
			}
		};
		handlerDoWork(mIHandler);
	}
	
	/* ====== handle AsyncTaskLoader ========*/
	public static AsyncTaskLoader asyncTaskLoader;
	/**
	 * Holds only the latest dialog. Each showLoading call replaces it, and hideLoading dismisses
	 * only that one.
	 */
	public static ProgressDialog mProgressDialog;
	
	/**
	 * Shows the dialog without starting any background task.
	 */
	public static void showLoading(Activity mActivity){
		showLoading(mActivity, null);
	}
	
	/* ==== Thực thi task nền có thể hiện thị progessing ==== */
	@SuppressLint("NewApi")
	public static void showLoading(final Activity mActivity, final IOnBackLoading mOnBackLoading) {
		// Dialog creation is posted to the handler, so it happens after work already queued. A
		// following hideLoading, also posted, runs after it in order.
		handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
				// The constructor that takes a theme exists only from Honeycomb on, so older
				// devices use the default style.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					mProgressDialog = new ProgressDialog(mActivity);
				} else {
					mProgressDialog = new ProgressDialog(mActivity, AlertDialog.THEME_HOLO_LIGHT);
				}
				mProgressDialog.setMessage("Waiting...");
				// Back and outside taps cannot close the dialog, so it stays up until hideLoading
				// runs.
				mProgressDialog.setCancelable(false);
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				// The task starts only after the dialog is shown, and only when a callback was
				// given.
				if (mOnBackLoading != null) {
					asyncTaskLoader = new AsyncTaskLoader(mOnBackLoading);
					asyncTaskLoader.execute();
				}
			}
		});
	}
	
	/**
	 * Does nothing if showLoading has never run.
	 */
	public static void hideLoading() {
		handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
			}
		});
	}

	/* ========== Kiểm tra cần phải gọi hàm setACC trước khi sử dụng Mobilecore và StartApp ========= */
	public static boolean checkSetAcc(final Activity mActivity) {
		// Returns true only when both account strings are set. Otherwise it shows a warning dialog
		// and returns false, which needs a valid activity on the UI thread.
		boolean is = false;
		if (!(DEVELOPER_HASH_MOBILECORE.length() == 0) && !(DEVELOPER_ID_STARTAPP.length() == 0)) {
			is = true;
		} else {
			AlertDialog.Builder mDialog = new AlertDialog.Builder(mActivity);
			mDialog.setTitle("Cảnh báo");
			mDialog.setMessage("Cần gọi setACC trước khi khởi tạo các quảng cáo Mobicore hoặc Startapp");
			mDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			mDialog.create().show();
		}
		
		return is;
	}
	
	/* ======== Các hàm và giá trị khởi tạo ============ */
	/* === Hàm clear khởi tạo lại giá trị các quảng bó === */
	public static void clear() {
		// Leaves isStartapp, isGA, the interstitials and the listeners untouched.
		isAdmob = false;
		isMobilecore = false;
		adView = null;
		isFacebook = false;
	}

	/* == Get với các trạng thái được sử dụng === */
	public static boolean isAdmob() {
		return isAdmob;
	}

	/* === Set sử dụng Google Admob === */
	public static void setAdmob(boolean isAdmob) {
		MyLibUtil.isAdmob = isAdmob;
	}

	/**
	 * The Facebook getters and setters expose the same static fields the banner and interstitial
	 * methods write, so a set here is overwritten by the next add or init call.
	 */
	public static AdView getAdViewFacebook() {
		return adViewFacebook;
	}

	public static void setAdViewFacebook(AdView adViewFacebook) {
		MyLibUtil.adViewFacebook = adViewFacebook;
	}

	public static com.facebook.ads.InterstitialAd getInterstitialAdFacebook() {
		return interstitialAdFacebook;
	}

	public static void setInterstitialAdFacebook(com.facebook.ads.InterstitialAd interstitialAdFacebook) {
		MyLibUtil.interstitialAdFacebook = interstitialAdFacebook;
	}

	/* == Get với các trạng thái được sử dụng === */
	public static boolean isMobilecore() {
		return isMobilecore;
	}

	/* === Set sử dụng Mobilecore === */
	public static void setMobilecore(boolean isMobilecore) {
		MyLibUtil.isMobilecore = isMobilecore;
	}

	/* == Get với các trạng thái được sử dụng === */
	public static boolean isStartapp() {
		return isStartapp;
	}

	/* === Set sử dụng startapp === */
	public static void setStartapp(boolean isStartapp) {
		MyLibUtil.isStartapp = isStartapp;
	}

	/* === Get getInterstitial === */
	public static InterstitialAd getInterstitial() {
		return interstitial;
	}

	/**
	 * Replaces the shared interstitial without touching isIniLoadInterstitialAd or installing a
	 * listener.
	 */
	public static void setInterstitial(InterstitialAd interstitial) {
		MyLibUtil.interstitial = interstitial;
	}

	/* === Get getAdView === */
	public static com.google.android.gms.ads.AdView getAdView() {
		return adView;
	}

	public static void setAdView(com.google.android.gms.ads.AdView adView) {
		MyLibUtil.adView = adView;
	}

	public static boolean isGA() {
		return isGA;
	}

	/* === set trạng thái sử dụng GA đếm Click banner của bản thân === */
	public static void setGA(boolean isGA) {
		// Only stores the flag. trackerClickMyAds sends its event regardless of isGA.
		MyLibUtil.isGA = isGA;
	}

	/* ========== Full Banner Facebook ========== */
	public static IFullBannerFacebook getmIFullBannerFacebook() {
		return mIFullBannerFacebook;
	}

	public static void setmIFullBannerFacebook(IFullBannerFacebook mIFullBannerFacebook) {
		MyLibUtil.mIFullBannerFacebook = mIFullBannerFacebook;
	}

	/* ========== Banner Facebook ========== */
	public static IBannerFacebook getmIBannerFacebook() {
		return mIBannerFacebook;
	}

	public static void setmIBannerFacebook(IBannerFacebook mIBannerFacebook) {
		MyLibUtil.mIBannerFacebook = mIBannerFacebook;
	}

	/* ========== Trạng thái sử dụng quảng cáo Facebook ========= */
	public static boolean isFacebook() {
		return isFacebook;
	}

	public static void setFacebook(boolean isFacebook) {
		MyLibUtil.isFacebook = isFacebook;
	}
	
	/* ======== Tracker Click My Ads ======== */
	public static void trackerClickMyAds(Activity mActivity, String category, String action, String label, Long value) {
		// Uses the default tracker of the Google Analytics instance and passes value as given.
		Tracker tracker = GoogleAnalytics.getInstance(mActivity).getDefaultTracker();
		tracker.sendEvent(category, action, label, value);
	}
	
	/*====================== Get interface facebook ===========================*/
	public interface IBannerFacebook {
		/**
		 * Callbacks for the Facebook banner, forwarded from its listener when mIBannerFacebook is
		 * set.
		 */
		public void onAdLoaded();
		public void onAdClicked();
		public void onError();
	}

	/**
	 * Callbacks for the Facebook interstitial, forwarded by the listener installed in
	 * iniFullBannerFacebook.
	 */
	public interface IFullBannerFacebook {
		public void onAdLoaded();
		public void onAdClicked();
		public void onInterstitialDisplayed();
		public void onInterstitialDismissed();
		public void onError();
	}
	
	/* ======= Facebook Bannner ======== */
	public static AdView adViewFacebook;
	/**
	 * Does nothing unless Facebook is enabled. Each call replaces the shared adViewFacebook.
	 */
	public static void addBannerFacebookForLinearLayoutView(Activity mActivity, int layoutID, String keyFacebook) {
        if (isFacebook) {
        	adViewFacebook = new AdView(mActivity, keyFacebook, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
    		
    		// Each event is forwarded only if mIBannerFacebook is set when it fires, not when the
    		// banner was created.
    		adViewFacebook.setAdListener(new com.facebook.ads.AdListener() {
    			
    			@Override
    			public void onError(Ad arg0, AdError arg1) {
    				if (mIBannerFacebook != null) {
    					mIBannerFacebook.onError();
    				}
    			}
    			
    			@Override
    			public void onAdLoaded(Ad arg0) {
    				if (mIBannerFacebook != null) {
    					mIBannerFacebook.onAdLoaded();
    				}
    			}
    			
    			@Override
    			public void onAdClicked(Ad arg0) {
    				if (mIBannerFacebook != null) {
    					mIBannerFacebook.onAdClicked();
    				}
    			}
    		});

            // The banner is attached to the layout before loading, and the layout id must exist or
            // addView fails.
            LinearLayout layout = (LinearLayout) mActivity.findViewById(layoutID);
            layout.addView(adViewFacebook);
            adViewFacebook.loadAd();
        }
	}
	
	/**
	 * Same as above, but looks the layout up inside the given view.
	 */
	public static void addBannerFacebookForLinearLayoutView(Activity mActivity, int layoutID, View mView, String keyFacebook) {
        if (isFacebook) {
        	adViewFacebook = new AdView(mActivity, keyFacebook, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
    		
    		adViewFacebook.setAdListener(new com.facebook.ads.AdListener() {
    			
    			@Override
    			public void onError(Ad arg0, AdError arg1) {
    				if (mIBannerFacebook != null) {
    					mIBannerFacebook.onError();
    				}
    			}
    			
    			@Override
    			public void onAdLoaded(Ad arg0) {
    				if (mIBannerFacebook != null) {
    					mIBannerFacebook.onAdLoaded();
    				}
    			}
    			
    			@Override
    			public void onAdClicked(Ad arg0) {
    				if (mIBannerFacebook != null) {
    					mIBannerFacebook.onAdClicked();
    				}
    			}
    		});

            LinearLayout layout = (LinearLayout) mView.findViewById(layoutID);
            layout.addView(adViewFacebook);
            adViewFacebook.loadAd();
        }
	}
	
	/* ======= Facebook Interstitial ======= */
	public static com.facebook.ads.InterstitialAd interstitialAdFacebook;
	
	public static void iniFullBannerFacebook(Activity mActivity, String keyFacebook) {
		if (isFacebook) {
			// Only the latest interstitial is kept, and it starts loading right after its listener
			// is installed.
			interstitialAdFacebook = new com.facebook.ads.InterstitialAd(mActivity, keyFacebook);

			interstitialAdFacebook.setAdListener(new InterstitialAdListener() {
				
	            @Override
	            public void onError(Ad ad, AdError error) {
	                // Interstitial ad failed to load
	            	if (mIFullBannerFacebook != null) {
	    				mIFullBannerFacebook.onError();
	    			}
	            }

	            @Override
	            public void onAdLoaded(Ad ad) {
	                // Interstitial ad is loaded and ready to be displayed
	            	if (mIFullBannerFacebook != null) {
	    				mIFullBannerFacebook.onAdLoaded();
	    			}
	            }

	            @Override
	            public void onAdClicked(Ad ad) {
	                // Ad clicked callback
	            	if (mIFullBannerFacebook != null) {
	    				mIFullBannerFacebook.onAdClicked();
	    			}
	            }

	            @Override
				public void onInterstitialDismissed(Ad ad) {
	            	if (mIFullBannerFacebook != null) {
	    				mIFullBannerFacebook.onInterstitialDismissed();
	    			}
	            	// Reloads after each dismissal so another ad is ready for the next show call.
	            	interstitialAdFacebook.loadAd();
				}

				@Override
				public void onInterstitialDisplayed(Ad ad) {
					if (mIFullBannerFacebook != null) {
						mIFullBannerFacebook.onInterstitialDisplayed();
					}
				}
	            
	        });

			interstitialAdFacebook.loadAd();
		}
	}
	
	/**
	 * Requires iniFullBannerFacebook to have run when isFacebook is true, since the posted work
	 * reads interstitialAdFacebook without a null check.
	 */
	public static void showFullBannerFacebook() {
		if (isFacebook) {
			handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					// Show the ad when it's ready
			        if (interstitialAdFacebook.isAdLoaded()) {
			        	interstitialAdFacebook.show();
			        }
				}
			});
		}
	}
	
	/**
	 * Shows only when the random draw is 0.
	 */
	public static void showFullBannerFacebookRandom(int max) {
		if (UtilLib.getRandomIndex(0, max) == 0) {
			showFullBannerFacebook();
		}
	}

	/**
	 * The Handler binds to the calling thread, which needs a Looper.
	 */
	public static void showFullBannerFacebookDelay(int timeDelay) {
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showFullBannerFacebook();
			}
		}, timeDelay);
	}
	
	public static void showFullBannerFacebookFinishActivity(final Activity mActivity) {
		if (isFacebook && UtilLib.haveNetworkConnection(mActivity)) {
			// Replaces any listener set through setmIFullBannerFacebook, so the activity finishes
			// on dismissal or error.
			MyLibUtil.mIFullBannerFacebook = new IFullBannerFacebook() {
				
				@Override
				public void onInterstitialDisplayed() {
					
				}
				
				@Override
				public void onInterstitialDismissed() {
					mActivity.finish();
				}
				
				@Override
				public void onError() {
					mActivity.finish();
				}
				
				@Override
				public void onAdLoaded() {
					
				}
				
				@Override
				public void onAdClicked() {
					
				}
			};
			showFullBannerFacebook();
		} else {
			mActivity.finish();
		}
	}
	
	/* ===== Xử lý Delay ======= */
	public static void handlerDelay(final IHandlerDelay mIHandlerDelay, int timeDelay) {
		// The delay is in milliseconds, and the work runs on the thread whose Looper the new
		// Handler binds to, which is the caller's thread.
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mIHandlerDelay.doWork();
			}
		}, timeDelay);
	}
}
