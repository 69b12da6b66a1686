/*
 * Wraps one private SharedPreferences file named SharePref, reading and writing int values by key.
 */
package gioi.developer.mylib;

import android.content.Context;
import android.content.SharedPreferences;

/* ======= Simple values kept in SharedPreferences ======= */
public class SharePref {
	private final SharedPreferences mSharedPreferences;

	public SharePref(Context mContext) {
		mSharedPreferences = mContext.getSharedPreferences("SharePref", Context.MODE_PRIVATE);
	}

	public int getInt(String key, int defValue) {
		return mSharedPreferences.getInt(key, defValue);
	}

	public void set(String key, int value) {
		// apply writes to disk in the background, but later getInt calls see the new value at
		// once.
		mSharedPreferences.edit().putInt(key, value).apply();
	}
}
