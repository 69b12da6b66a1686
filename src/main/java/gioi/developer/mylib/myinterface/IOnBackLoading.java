/*
 * Work that AsyncTaskLoader runs in doInBackground, off the main thread, before the loading is
 * hidden.
 */
package gioi.developer.mylib.myinterface;

public interface IOnBackLoading {
	void onBackLoading();
}
