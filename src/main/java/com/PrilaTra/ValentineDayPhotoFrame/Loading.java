/*
 * Full-screen overlay inflated once and laid over the activity's content, hidden until shown.
 * showLoading and hideLoading each run an alpha animation, and when it ends they call back the
 * ILoading set through setmILoading. If no listener is set, the callbacks are skipped.
 */
package com.PrilaTra.ValentineDayPhotoFrame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.PrilaTra.ValentineDayPhotoFrame.myinterface.ILoading;

/* ==== Overlay over the game view; tells its ILoading when it has finished showing or closing ==== */
public class Loading {
	/**
	 * Fade length in milliseconds. Calls without animation use duration 0, so the end action still
	 * runs through the same path.
	 */
	static final long DURATION = 300;
	View mView;
	ILoading mILoading;

	public Loading(Activity mActivity) {
		mView = mActivity.getLayoutInflater().inflate(R.layout.loading, null);
		mView.setVisibility(View.GONE);
		mActivity.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setmILoading(ILoading mILoading) {
		this.mILoading = mILoading;
	}

	/* Fades in, or shows at once when isAnimation is false */
	public void showLoading(boolean isAnimation) {
		mView.setVisibility(View.VISIBLE);
		// Starting at alpha 0 is what makes the fade visible. Without animation the view starts
		// fully opaque, and the zero-length animation only fires the callback.
		mView.setAlpha(isAnimation ? 0 : 1);
		mView.animate().alpha(1).setDuration(isAnimation ? DURATION : 0).withEndAction(new Runnable() {
			@Override
			public void run() {
				if (mILoading != null) {
					mILoading.showLoadingCompleted();
				}
			}
		});
	}

	public void hideLoading(boolean isAnimation) {
		mView.animate().alpha(0).setDuration(isAnimation ? DURATION : 0).withEndAction(new Runnable() {
			@Override
			public void run() {
				// The view becomes GONE only after the fade ends, so the fade-out stays visible
				// the whole time.
				mView.setVisibility(View.GONE);
				if (mILoading != null) {
					mILoading.closeLoadingCompleted();
				}
			}
		});
	}
}
