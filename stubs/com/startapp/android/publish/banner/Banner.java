// Stand-in for the StartApp SDK, no network: a banner is a plain view, a solid strip with the word "Ad".
package com.startapp.android.publish.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class Banner extends TextView {
	public Banner(Activity activity) {
		super(activity);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF2E7D32);
		setHeight((int) (50 * getResources().getDisplayMetrics().density));
	}
}
