// Stand-in for the Mobilecore SDK, no network: init makes the Stickee ready; an interstitial is shown and closed at
// once, its callback posted to the main looper; each call is logged under the tag "MobileCore".
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobileCore {
	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum EStickeezPosition {
		BOTTOM_LEFT, BOTTOM_RIGHT
	}

	private static volatile boolean sReady;

	public static void init(Activity activity, String developerHash, LOG_TYPE logType) {
		sReady = true;
		Log.i("MobileCore", "init " + developerHash);
	}

	public static void showInterstitial(Activity activity, final CallbackResponse callback) {
		Log.i("MobileCore", "showInterstitial");
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_CLOSED);
				}
			});
		}
	}

	public static boolean isStickeeReady() {
		return sReady;
	}

	public static void showStickee(Activity activity) {
		Log.i("MobileCore", "showStickee");
	}

	public static void setStickeezPosition(EStickeezPosition position) {
		Log.i("MobileCore", "setStickeezPosition " + position);
	}
}
