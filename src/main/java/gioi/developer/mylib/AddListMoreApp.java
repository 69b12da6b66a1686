/*
 * Reads a string array resource whose entries are written as package|name. Each entry becomes a
 * vertical item with an optional icon and the name part, added to the given layout. Tapping an
 * item records a tracking event when enabled, then opens that package's store page. The public
 * constructor uses the more_my_app list, and subclasses pass another list id.
 */
package gioi.developer.mylib;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gioi.developer.mylib.util.UtilLib;

/* ======= Adds the developer's apps to a LinearLayout, one entry per "package|name" of the list ======= */
public class AddListMoreApp {

	public AddListMoreApp(Activity mActivity, LinearLayout mLinearLayout, boolean showIcon, boolean showName) {
		this(mActivity, mLinearLayout, showIcon, showName, R.array.more_my_app);
	}

	protected AddListMoreApp(final Activity mActivity, LinearLayout mLinearLayout, boolean showIcon, boolean showName, int idList) {
		// 8 dp converted to pixels; at xhdpi density 2.0 that is 16 px.
		int padding = (int) (8 * mActivity.getResources().getDisplayMetrics().density);
		for (String app : mActivity.getResources().getStringArray(idList)) {
			// The text before the first bar is the package name. For an entry without a bar,
			// indexOf returns -1 and substring throws.
			final String packageName = app.substring(0, app.indexOf('|'));
			LinearLayout item = new LinearLayout(mActivity);
			item.setOrientation(LinearLayout.VERTICAL);
			item.setGravity(Gravity.CENTER_HORIZONTAL);
			item.setPadding(padding, padding, padding, padding);
			if (showIcon) {
				ImageView icon = new ImageView(mActivity);
				// Every entry shows the same library drawable.
				icon.setImageResource(R.drawable.ic_my_app);
				item.addView(icon);
			}
			if (showName) {
				TextView name = new TextView(mActivity);
				// The name is everything after the first bar.
				name.setText(app.substring(app.indexOf('|') + 1));
				item.addView(name);
			}
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tracking event is sent only when isGA is set; the store page opens
					// either way.
					if (MyLibUtil.isGA) {
						MyLibUtil.trackerClickMyAds(mActivity, "MyApp", "click", packageName, 1L);
					}
					UtilLib.showDetailApp(mActivity, packageName);
				}
			});
			mLinearLayout.addView(item);
		}
	}
}
