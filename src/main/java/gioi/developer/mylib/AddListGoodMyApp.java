package gioi.developer.mylib;

import android.app.Activity;
import android.widget.LinearLayout;

/* ======= AddListMoreApp over the list of the best apps ======= */
public class AddListGoodMyApp extends AddListMoreApp {

	/**
	 * Same entries and clicks as AddListMoreApp, taken from R.array.good_my_app.
	 */
	public AddListGoodMyApp(Activity mActivity, LinearLayout mLinearLayout, boolean showIcon, boolean showName) {
		super(mActivity, mLinearLayout, showIcon, showName, R.array.good_my_app);
	}
}
