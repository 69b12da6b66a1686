/*
 * Drives the photo-framing activity and the album activity under Robolectric. A fresh MainGame is
 * set up before each test. The save tests pick a photo by answering the activity's
 * ACTION_GET_CONTENT request with a faked result, press save, and then check three things: the
 * files returned by MyFile.list, the latest toast and the saved pixels. The album tests fill
 * storage through MyFile.save before opening MyPhoto, so they do not depend on the framing screen.
 */
package com.PrilaTra.ValentineDayPhotoFrame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameTest {
	MainGame frame;

	@Before
	public void openPhotoFrame() {
		frame = Robolectric.setupActivity(MainGame.class);
	}

	/**
	 * Makes a 40 by 40 bitmap of one colour, so any pixel read back tells which source image ended
	 * up where.
	 */
	static Bitmap solid(int color) {
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	@Test
	public void choosePhotoThenSaveWritesItWithTheFrameOver() throws Exception {
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// PNG is lossless, so the exact blue can be compared later at the centre of the saved
			// picture.
			solid(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		frame.findViewById(R.id.choose).performClick();
		// The recorded request is passed back with the fake result so that the activity receives
		// the result for its own request.
		Intent request = shadowOf(frame).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
		assertEquals("image/*", request.getType());
		shadowOf(frame).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertNotNull(((ImageView) frame.findViewById(R.id.photo)).getDrawable());
		frame.findViewById(R.id.save).performClick();
		File[] saved = MyFile.list();
		assertEquals(1, saved.length);
		assertEquals("Saved " + saved[0].getName(), ShadowToast.getTextOfLatestToast());
		Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
		// The centre must still be the photo while pixel (5,5) carries the frame colour, so the
		// frame covers the corner but not the middle.
		assertEquals(Color.BLUE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
		assertEquals(0xFFAD1457, picture.getPixel(5, 5));
	}

	@Test
	public void saveBeforeChoosingAsksForAPhotoAndWritesNothing() {
		frame.findViewById(R.id.save).performClick();
		assertEquals("Choose a photo first", ShadowToast.getTextOfLatestToast());
		assertEquals(0, MyFile.list().length);
	}

	@Test
	public void albumListsSavedNewestFirstAndTapShowsOneLarge() throws Exception {
		// The two saves happen in this order so the album can be checked to list the later file
		// first, at item 0.
		File older = MyFile.save(solid(Color.RED));
		File newer = MyFile.save(solid(Color.GREEN));
		MyPhoto album = Robolectric.setupActivity(MyPhoto.class);
		GridView grid = (GridView) album.findViewById(R.id.grid);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(newer, grid.getAdapter().getItem(0));
		assertEquals(older, grid.getAdapter().getItem(1));
		assertEquals(View.GONE, grid.getEmptyView().getVisibility());
		// Position 1 is the older, red file, so a red pixel at (0,0) of the large view proves the
		// tapped item was the one shown.
		grid.performItemClick(null, 1, 1);
		ImageView large = (ImageView) album.findViewById(R.id.large);
		assertEquals(View.VISIBLE, large.getVisibility());
		assertEquals(Color.RED, ((android.graphics.drawable.BitmapDrawable) large.getDrawable()).getBitmap().getPixel(0, 0));
	}

	@Test
	public void emptyAlbumSaysSo() {
		MyPhoto album = Robolectric.setupActivity(MyPhoto.class);
		TextView empty = (TextView) ((GridView) album.findViewById(R.id.grid)).getEmptyView();
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals("No framed pictures yet", empty.getText().toString());
	}
}
