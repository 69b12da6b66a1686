/*
 * Album activity: it reads the newest-first file list once in onCreate, shows square thumbnails in
 * a grid, and covers the grid with a full-size image on tap, which a further tap hides. The list
 * is not reread while the activity lives, so pictures saved later appear only after it is created
 * again.
 */
package com.PrilaTra.ValentineDayPhotoFrame;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

/* ==== Album: the saved framed pictures, newest first; a tap shows one large ==== */
public class MyPhoto extends Activity {
	File[] mFiles;
	ImageView mLarge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_photo);
		// ini is needed before list because MyFile's folder is a static field, set only by ini.
		MyFile.ini(this);
		mFiles = MyFile.list();
		mLarge = (ImageView) findViewById(R.id.large);
		mLarge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mLarge.setVisibility(View.GONE);
			}
		});
		GridView mGridView = (GridView) findViewById(R.id.grid);
		// With no saved files, the grid shows the empty view instead.
		mGridView.setEmptyView(findViewById(R.id.empty));
		// Each cell is a third of the screen width square; on a 720 px wide screen that is 240 x
		// 240.
		final int size = getResources().getDisplayMetrics().widthPixels / 3;
		mGridView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return mFiles.length;
			}

			@Override
			public File getItem(int position) {
				return mFiles[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Recycled cells are reused; new ones are created only when none is passed in.
				ImageView mImageView = convertView != null ? (ImageView) convertView : new ImageView(MyPhoto.this);
				mImageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
				mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at a quarter of the width and height, a sixteenth of the pixels. For
				// example, a 720 x 1280 picture loads as 180 x 320, enough for a 240 px cell.
				options.inSampleSize = 4;
				mImageView.setImageBitmap(BitmapFactory.decodeFile(mFiles[position].getPath(), options));
				return mImageView;
			}
		});
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Full-resolution decode for the large view, done on the main thread at each tap.
				mLarge.setImageBitmap(BitmapFactory.decodeFile(mFiles[position].getPath()));
				mLarge.setVisibility(View.VISIBLE);
			}
		});
	}
}
