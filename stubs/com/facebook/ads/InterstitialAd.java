// Stand-in for the Facebook Audience Network SDK, no network: an interstitial "loads" at once, its result posted to the main looper;
// show() posts displayed, then dismissed (the stand-in ad closes at once).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private InterstitialAdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener adListener) {
		mAdListener = adListener;
	}

	/**
	 * Never calls onError; a real load can fail and call it.
	 */
	public void loadAd() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mLoaded = true;
				mAdListener.onAdLoaded(InterstitialAd.this);
			}
		});
	}

	public boolean isAdLoaded() {
		return mLoaded;
	}

	public boolean show() {
		if (!mLoaded) {
			return false;
		}
		mLoaded = false;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mAdListener.onInterstitialDisplayed(InterstitialAd.this);
				mAdListener.onInterstitialDismissed(InterstitialAd.this);
			}
		});
		return true;
	}
}
