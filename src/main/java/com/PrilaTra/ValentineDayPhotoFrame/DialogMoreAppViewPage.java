/*
 * Builds the dialog shown on Back. AddListMoreApp fills its list with the developer's apps. Its
 * two buttons either just close the dialog, or close it and hand the activity to MyLibUtil for the
 * full-screen ad and finish.
 */
package com.PrilaTra.ValentineDayPhotoFrame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import gioi.developer.mylib.AddListMoreApp;
import gioi.developer.mylib.MyLibUtil;

/* ==== Shown on Back: the developer's apps, Exit (closes the app after the interstitial) or stay ==== */
public class DialogMoreAppViewPage extends Dialog {

	public DialogMoreAppViewPage(final Activity mActivity) {
		super(mActivity);
		setTitle(R.string.more_apps);
		setContentView(R.layout.dialog_more_app);
		// The instance is not kept, because its constructor adds the entries to the layout as it
		// runs; both icons and names are shown.
		new AddListMoreApp(mActivity, (LinearLayout) findViewById(R.id.more_app_list), true, true);
		findViewById(R.id.more_app_exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// The dialog is already dismissed at this point, so only the ad call and finishing
				// remain.
				MyLibUtil.showAdmobFullBannerFinishActivity(mActivity);
			}
		});
		findViewById(R.id.more_app_stay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
