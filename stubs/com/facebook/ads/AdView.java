// Stand-in for the Facebook Audience Network SDK, no network: a banner is a plain view, a solid strip with the word "Ad"; loadAd posts onAdLoaded.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
	private AdListener mAdListener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF3B5998);
		setHeight((int) (50 * getResources().getDisplayMetrics().density));
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	/**
	 * Always posts onAdLoaded; the real SDK may call onError.
	 */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mAdListener != null) {
					mAdListener.onAdLoaded(AdView.this);
				}
			}
		});
	}
}
