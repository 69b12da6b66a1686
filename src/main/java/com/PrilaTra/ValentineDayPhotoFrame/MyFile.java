/*
 * Keeps the folder of saved pictures in the static mFolder, and both save and list resolve names
 * against it. ini must therefore run before either of them, which each activity using them does in
 * onCreate.
 */
package com.PrilaTra.ValentineDayPhotoFrame;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

/* ==== The folder of framed pictures ==== */
public class MyFile {
	static File mFolder;

	public static void ini(Context mContext) {
		// A frames subfolder of the app's external pictures directory. The mkdirs result is
		// ignored, so an existing folder is fine.
		mFolder = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "frames");
		mFolder.mkdirs();
	}

	/* Saved as frame_<time>.png, so the names sort by the time of saving */
	public static File save(Bitmap mBitmap) throws IOException {
		long time = System.currentTimeMillis();
		File file;
		// When the name is taken, the stamp is bumped by one. A second save in the same
		// millisecond therefore becomes time+1 instead of overwriting.
		while ((file = new File(mFolder, "frame_" + time + ".png")).exists()) {
			time++;
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/* Newest first */
	public static File[] list() {
		File[] files = mFolder.listFiles();
		// listFiles gives null when the folder is missing or unreadable. The empty array keeps
		// callers' length checks working.
		if (files == null) {
			return new File[0];
		}
		// This reverses File's path order. While the millisecond stamps have the same number of
		// digits, a larger stamp sorts later, so the newest file comes first here.
		Arrays.sort(files, Collections.reverseOrder());
		return files;
	}
}
