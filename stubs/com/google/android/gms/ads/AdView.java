// Stand-in for Google Mobile Ads (AdMob), no network: a banner is a plain view, a solid strip with the word "Ad"; loadAd posts onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private AdListener mAdListener = new AdListener() {};
	private String mAdUnitId;
	private boolean mDestroyed;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF1565C0);
	}

	public void setAdSize(AdSize adSize) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setHeight((int) (adSize.height * density));
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	/**
	 * The request is ignored and onAdFailedToLoad is never called in this stub, while the real SDK
	 * fetches an ad and can fail.
	 */
	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!mDestroyed) {
					mAdListener.onAdLoaded();
				}
			}
		});
	}

	public void destroy() {
		mDestroyed = true;
		android.util.Log.i("AdView", "destroy " + mAdUnitId);
	}
}
