/*
 * Robolectric test used as a start command. It runs a local update server reporting version 1 and
 * launches whatever activity the manifest marks as launcher. It then prints the view tree, the
 * AndEngine scene with its touch areas, the view tree again after the loading time, and the
 * interstitial count, and writes a screenshot. Main-looper time is advanced by hand with idle, so
 * each print shows the menu at a fixed point of its timed steps.
 */
package com.PrilaTra.ValentineDayPhotoFrame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baselib.base.BaseGame;

import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import updateserver.UpdateServer;

/** The start command (see README): launches the launcher activity and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchMenu {

	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The port comes from the update_server string, so the app's update check reaches this
		// local server.
		UpdateServer server = new UpdateServer(URI.create(app.getString(R.string.update_server)).getPort());
		// Version 1 is not newer than the installed app in these tests, so no update dialog
		// appears in the output.
		server.setVersionCode(app.getPackageName(), 1);
		// The class under test is taken from the manifest's launcher intent rather than named
		// here.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		System.out.println("== Launched " + activity.getClass().getSimpleName() + "; on screen:");
		printViews(activity.getWindow().getDecorView(), "  ");
		// Half a second of looper time lets the scene be built behind the overlay.
		idle(500);
		System.out.println("== Menu scene built behind the loading overlay ([touch] = touch area):");
		BaseGame game = (BaseGame) activity;
		printEntity(game.mainScene, game, "  ");
		// After 3.5 s in all, the overlay is gone and the banner and interstitial are in place, as
		// MenuTest asserts.
		idle(3000);
		System.out.println("== 3 s later, on screen:");
		printViews(activity.getWindow().getDecorView(), "  ");
		// Interstitials are counted by their log lines under the InterstitialAd tag.
		System.out.println("== Interstitials shown: " + ShadowLog.getLogsForTag("InterstitialAd").size());
		View root = activity.getWindow().getDecorView();
		// The decor view is already laid out by setup; native graphics mode makes the draw produce
		// real pixels.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== Screenshot: target/menu.png");
		server.stop();
	}

	static void idle(long ms) {
		// Advances the paused main looper's clock, running work posted to it that falls due in
		// that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void printEntity(Entity entity, BaseGame game, String indent) {
		// Depth-first: each child prints before its own children, which are indented two spaces
		// more.
		for (Entity child : entity.mChildren) {
			// A sprite prints its texture region's text, which the tests compare with asset paths
			// such as menu/btnStart.png.
			System.out.println(indent + (child instanceof Sprite ? ((Sprite) child).getTextureRegion()
					: child.getClass().getSimpleName()) + " at " + child.getX() + "," + child.getY() + " size "
					+ child.getWidth() + "x" + child.getHeight() + (game.mainScene.mTouchAreas.contains(child) ? " [touch]" : ""));
			printEntity(child, game, indent + "  ");
		}
	}

	static void printViews(View view, String indent) {
		// A view that is not VISIBLE is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// TextViews, buttons included, add their text in quotes.
		String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text + " at " + at[0] + "," + at[1]
				+ " size " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printViews(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
