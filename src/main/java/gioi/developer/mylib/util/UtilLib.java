package gioi.developer.mylib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import gioi.developer.mylib.R;

public class UtilLib {
	/**
	 * One generator shared by all calls.
	 */
	private static final Random mRandom = new Random();

	/* ==== A random index from min to max - 1: (0, n) gives 0 with a chance of one in n ==== */
	public static int getRandomIndex(int min, int max) {
		// max must be greater than min, because nextInt throws for a bound of 0 or less. For
		// example, (3, 5) returns 3 or 4.
		return min + mRandom.nextInt(max - min);
	}

	public static boolean haveNetworkConnection(Context mContext) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// When there is no active network the info is null, which counts as not connected.
		return mNetworkInfo != null && mNetworkInfo.isConnected();
	}

	/* ==== Store page of one app ==== */
	public static void showDetailApp(Activity mActivity, String packageName) {
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}

	/* ==== Store page of a developer's apps ==== */
	public static void nextMyListAppOnGooglePlay(Activity mActivity, String developer) {
		// Encoding the developer name keeps spaces and symbols from breaking the query.
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Uri.encode(developer))));
	}

	/* ==== Asks the update server (R.string.update_server) off the main thread for the newest version
	 * code of this app; when it is higher than the installed one, a dialog offers the update ==== */
	public static void checkVersioncodeForUpdate(final Activity mActivity) {
		final String packageName = mActivity.getPackageName();
		// The encoded package name is appended straight to the configured prefix.
		final String url = mActivity.getString(R.string.update_server) + Uri.encode(packageName);
		// A Handler on the main looper so the dialog is built on the UI thread after the network
		// call.
		final Handler mHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					// Five-second connect and read timeouts limit how long the thread can wait.
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(5000);
					final int newest;
					try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
						// Only the first line is read, trimmed and parsed. An empty body gives
						// null and non-numeric text a NumberFormatException, both caught below.
						newest = Integer.parseInt(reader.readLine().trim());
					}
					// Compared directly with the installed code: server 2 against installed 1
					// shows the dialog, while 1 against 1 does not.
					final int installed = mActivity.getPackageManager().getPackageInfo(packageName, 0).versionCode;
					if (newest > installed) {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								showUpdateDialog(mActivity);
							}
						});
					}
				} catch (Exception e) {
					// Any failure, such as an unreachable server or a bad reply, is only logged
					// under this tag; a test checks that a ConnectException appears here.
					Log.e("checkVersioncodeForUpdate", "checkVersioncodeForUpdate e = " + e.toString());
				}
			}
		}).start();
	}

	private static void showUpdateDialog(final Activity mActivity) {
		// The activity may have finished while the thread waited, and the dialog is then skipped.
		if (mActivity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(mActivity)
				.setTitle(R.string.update_title)
				.setMessage(R.string.update_message)
				.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens this app's own store page.
						showDetailApp(mActivity, mActivity.getPackageName());
					}
				})
				.setNegativeButton(R.string.later, null)
				.show();
	}
}
