/*
 * Activity where the user picks an image with the system content picker, sees it in the photo view
 * and saves it composed into the frame drawable. The chosen bitmap stays in mPhoto between the
 * result callback and save, and save refuses until one is chosen. MyFile.ini runs in onCreate
 * because MyFile.save writes into the folder it sets up.
 */
package com.PrilaTra.ValentineDayPhotoFrame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/* ==== Photo frame: choose a photo, see it in the frame, save the framed picture ==== */
public class MainGame extends Activity {
	/**
	 * Request code matched in onActivityResult to recognise the picker's answer.
	 */
	static final int REQUEST_PHOTO = 1;
	ImageView mPhotoView;
	Bitmap mPhoto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_game);
		MyFile.ini(this);
		mPhotoView = (ImageView) findViewById(R.id.photo);
		findViewById(R.id.choose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any app that offers content of an image type can answer; its URI arrives in
				// onActivityResult.
				startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO);
			}
		});
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, another request code or a result without a URI leaves the current
		// photo as it was.
		if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				// decodeStream returns null for data it cannot decode. mPhoto then becomes null,
				// so save asks for a photo again.
				mPhoto = BitmapFactory.decodeStream(in);
				mPhotoView.setImageBitmap(mPhoto);
			} catch (IOException e) {
				// When the URI cannot be opened, the exception text is shown and nothing else
				// changes.
				Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/* The photo stretched to the frame's size, the frame drawn over it */
	void save() {
		if (mPhoto == null) {
			Toast.makeText(this, R.string.choose_first, Toast.LENGTH_SHORT).show();
			return;
		}
		Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.frame);
		// The output takes the frame's pixel size, so the frame alone decides the saved
		// resolution.
		Bitmap picture = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		// A null source rect scales the whole photo into the destination without keeping its
		// aspect ratio. For example, a 400 x 300 photo in a 720 x 1280 frame is stretched to 720 x
		// 1280.
		canvas.drawBitmap(mPhoto, null, new Rect(0, 0, frame.getWidth(), frame.getHeight()), null);
		// The frame is drawn second, so its opaque parts cover the photo and its transparent parts
		// let it show through.
		canvas.drawBitmap(frame, 0, 0, null);
		try {
			// This line is reached only when the write returned, so the toast names the file
			// actually written.
			Toast.makeText(this, getString(R.string.saved, MyFile.save(picture).getName()), Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
