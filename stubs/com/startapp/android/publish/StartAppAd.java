// Stand-in for the StartApp SDK, no network: an ad loads when made and on loadAd, ready once that load,
// posted to the main looper, has run; showAd shows and closes it at once. Each call is logged under "StartApp".
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd {
	private boolean mReady;

	public StartAppAd(Context context) {
		loadAd();
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mReady = true;
			}
		});
	}

	public boolean isReady() {
		return mReady;
	}

	public boolean showAd() {
		Log.i("StartApp", "showAd ready=" + mReady);
		boolean shown = mReady;
		mReady = false;
		return shown;
	}

	public void onPause() {
		Log.i("StartApp", "onPause");
	}

	public void onResume() {
		Log.i("StartApp", "onResume");
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		Log.i("StartApp", "showSplash");
	}
}
