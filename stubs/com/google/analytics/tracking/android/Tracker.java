// Stand-in for Google Analytics v3, no network: the tracker logs each event it is sent under the tag "GAV3".
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
	public void sendEvent(String category, String action, String label, Long value) {
		Log.i("GAV3", "event " + category + "/" + action + "/" + label + "/" + value);
	}
}
