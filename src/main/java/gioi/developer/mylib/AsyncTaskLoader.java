package gioi.developer.mylib;

import android.os.AsyncTask;

import gioi.developer.mylib.myinterface.IOnBackLoading;

/* ======= Runs the IOnBackLoading work off the main thread, then hides the loading ======= */
public class AsyncTaskLoader extends AsyncTask<Void, Void, Void> {
	private final IOnBackLoading mOnBackLoading;

	public AsyncTaskLoader(IOnBackLoading mOnBackLoading) {
		this.mOnBackLoading = mOnBackLoading;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Runs on a worker thread, so this work must not touch views.
		mOnBackLoading.onBackLoading();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Runs on the main thread, and only when onBackLoading returned normally.
		MyLibUtil.hideLoading();
	}
}
