/*
 * Dialog that fills about_text with the app name, the installed version name and Config.DEVELOPER,
 * and dismisses itself from its close button.
 */
package com.PrilaTra.ValentineDayPhotoFrame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.PrilaTra.ValentineDayPhotoFrame.Config;
import com.PrilaTra.ValentineDayPhotoFrame.R;

/* ==== The app's name, its version and the developer ==== */
public class DialogAbout extends Dialog {

	public DialogAbout(Context mContext) {
		super(mContext);
		setTitle(R.string.about_title);
		setContentView(R.layout.dialog_about);
		// The version stays empty if the lookup fails, so the text still formats.
		String version = "";
		try {
			// versionName comes from the running package's manifest; the test expects it to read
			// 1.0.
			version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// the running package is always installed
		}
		((TextView) findViewById(R.id.about_text)).setText(mContext.getString(R.string.about,
				mContext.getString(R.string.app_name), version, Config.DEVELOPER));
		findViewById(R.id.about_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
