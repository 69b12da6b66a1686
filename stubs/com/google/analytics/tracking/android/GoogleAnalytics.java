// Stand-in for Google Analytics v3, no network: one instance a process, with one default tracker.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics sInstance;
	private final Tracker mDefaultTracker = new Tracker();

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new GoogleAnalytics();
		}
		return sInstance;
	}

	public Tracker getDefaultTracker() {
		return mDefaultTracker;
	}
}
