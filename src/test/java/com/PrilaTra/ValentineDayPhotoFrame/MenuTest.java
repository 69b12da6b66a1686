/*
 * Robolectric tests of the StartScene menu, launched through the manifest's launcher intent. They
 * cover the loading overlay's timing, the scene layout, banner and interstitial, each button's
 * target, the press animation, the Back dialog and the update check. Touches go through the decor
 * view at a sprite's centre. Results are read from the next started intent, the latest dialog and
 * the logs. The main looper only moves when idle is called, so each wait decides which timed steps
 * have run.
 */
package com.PrilaTra.ValentineDayPhotoFrame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PrilaTra.ValentineDayPhotoFrame.dialog.DialogAbout;
import com.google.android.gms.ads.AdView;

import gioi.developer.mylib.MyLibUtil;
import gioi.developer.mylib.SharePref;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuTest {
	final Application app = RuntimeEnvironment.getApplication();
	ActivityController<StartScene> controller;
	StartScene menu;

	public static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Starts the manifest's launcher activity, as the launcher does. */
	void launch() {
		// This static flag is cleared before every launch, so each test starts the menu with the
		// same value.
		MyLibUtil.isIniLoadInterstitialAd = false;
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(StartScene.class, intent).setup();
		menu = controller.get();
	}

	void launchAndWaitForMenu() {
		launch();
		// 3.5 s covers the 3 s loading wait that the first test pins down.
		idle(3500);
	}

	Sprite sprite(String name) {
		// Sprites are found by their texture region text, which is the asset path.
		return find(menu.mainScene, "menu/" + name + ".png");
	}

	/**
	 * Depth-first search that returns the first match, or null if nothing matches.
	 */
	static Sprite find(Entity parent, String path) {
		for (Entity child : parent.mChildren) {
			Sprite found = child instanceof Sprite && path.equals(((Sprite) child).getTextureRegion().toString())
					? (Sprite) child : find(child, path);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A finger on the screen at the entity's centre, moved right by dx. */
	void touch(int action, Entity entity, float dx) {
		// Scene point 0,0 in the entity's local space is minus its position. Subtracting it from
		// the local centre gives the centre in scene units, which match screen pixels because the
		// 720 px screen equals the scene width.
		float[] origin = entity.convertSceneToLocalCoordinates(0, 0);
		MotionEvent event = MotionEvent.obtain(0, 0, action, entity.getWidth() / 2 - origin[0] + dx,
				entity.getHeight() / 2 - origin[1], 0);
		menu.getWindow().getDecorView().dispatchTouchEvent(event);
	}

	void tap(String name) {
		touch(MotionEvent.ACTION_DOWN, sprite(name), 0);
		touch(MotionEvent.ACTION_UP, sprite(name), 0);
		// 100 ms lets the work posted by the button run.
		idle(100);
	}

	String nextStarted() {
		Intent intent = shadowOf(menu).getNextStartedActivity();
		// A view intent gives its URI, such as a store page; an explicit intent gives its class
		// name; null when nothing was started.
		return intent == null ? null : intent.getData() != null ? intent.getData().toString() : intent.getComponent().getClassName();
	}

	static void assertScale(Entity entity, float from, float to) {
		// Only the most recently added modifier is checked, which is the one from the last touch.
		ScaleModifier last = (ScaleModifier) entity.mEntityModifiers.get(entity.mEntityModifiers.size() - 1);
		assertEquals(from, last.mFromValue, 0);
		assertEquals(to, last.mToValue, 0);
	}

	@Test
	public void launchShowsLoadingBuildsMenuBehindItThenInterstitialAndBanner() {
		launch();
		// The overlay is visible right after launch.
		assertEquals(View.VISIBLE, menu.mLoading.mView.getVisibility());
		idle(500);
		List<String> names = new ArrayList<String>();
		// The menu sprites are children of the scene's first child.
		for (Entity child : menu.mainScene.mChildren.get(0).mChildren) {
			names.add(((Sprite) child).getTextureRegion().toString());
		}
		assertEquals("[menu/bg.png, menu/btnMenu.png, menu/btnGift.png, menu/photo.png, menu/bgApp.png, "
				+ "menu/btnStart.png, menu/btnAlbum.png, menu/btnMore.png, menu/btnRate.png]", names.toString());
		// 720 x 1280 screen: bgApp sits on the 100 px banner strip, Start under the photo.
		assertEquals(1280 - 100 - 440, sprite("bgApp").getY(), 0.01);
		assertEquals(240, sprite("btnStart").getY(), 0.01);
		TreeSet<Float> rows = new TreeSet<Float>(), columns = new TreeSet<Float>();
		for (Entity icon : sprite("bgApp").mChildren) {
			rows.add(icon.getY());
			columns.add(icon.getX());
		}
		// Three icon rows 132 px apart and five columns make up the 15 icons, a1 to a15.
		assertEquals("[28.0, 160.0, 292.0]", rows.toString());
		assertEquals(5, columns.size());
		// The six buttons plus the 15 icons make 21 touch areas.
		assertEquals(6 + 15, menu.mainScene.mTouchAreas.size());
		idle(2000);
		// Not yet 3 s: the overlay still covers the menu, no ad yet.
		assertEquals(View.VISIBLE, menu.mLoading.mView.getVisibility());
		assertEquals(View.GONE, menu.mLayoutAdmob.getVisibility());
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		// At 3.5 s the overlay is gone, the banner holds an AdView and one interstitial has been
		// logged.
		idle(1000);
		assertEquals(View.GONE, menu.mLoading.mView.getVisibility());
		assertEquals(View.VISIBLE, menu.mLayoutAdmob.getVisibility());
		assertTrue(menu.mLayoutAdmob.getChildAt(0) instanceof AdView);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void settingShowsAbout() {
		launchAndWaitForMenu();
		tap("btnMenu");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof DialogAbout && dialog.isShowing());
		String text = ((TextView) dialog.findViewById(R.id.about_text)).getText().toString();
		// The about string puts the name, version and developer on separate lines.
		assertEquals("Valentine Day Photo Frame\nVersion 1.0\nby PrilaTra", text);
		dialog.findViewById(R.id.about_close).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void giftAndMoreOpenDeveloperPage() {
		launchAndWaitForMenu();
		tap("btnGift");
		// Gift and More both open the same developer search page.
		assertEquals("market://search?q=pub:PrilaTra", nextStarted());
		tap("btnMore");
		assertEquals("market://search?q=pub:PrilaTra", nextStarted());
	}

	@Test
	public void rateAndEachIconOpenTheirStorePage() {
		launchAndWaitForMenu();
		tap("btnRate");
		assertEquals("market://details?id=com.PrilaTra.ValentineDayPhotoFrame", nextStarted());
		List<String> pages = new ArrayList<String>();
		for (int i = 1; i <= 15; i++) {
			tap("a" + i);
			pages.add(nextStarted());
		}
		// Icons a1 to a15 map to the list in order; the first and last are checked, and all 15
		// pages must differ.
		assertEquals("market://details?id=com.PrilaTra.waterfallframe.waterfallcollage.photoframe", pages.get(0));
		assertEquals("market://details?id=com.PrilaTra.picture.grid.collage", pages.get(14));
		assertEquals(15, new HashSet<String>(pages).size());
	}

	@Test
	public void startOpensPhotoFrameAndLocksButtonsUntilResume() {
		launchAndWaitForMenu();
		tap("btnStart");
		assertEquals(MainGame.class.getName(), nextStarted());
		tap("btnAlbum");
		tap("btnRate");
		tap("btnMore");
		// After Start, the next taps start nothing until the activity pauses and resumes.
		assertNull(nextStarted());
		controller.pause().resume();
		tap("btnRate");
		assertNotNull(nextStarted());
	}

	@Test
	public void albumOpensMyPhoto() {
		launchAndWaitForMenu();
		tap("btnAlbum");
		assertEquals(MyPhoto.class.getName(), nextStarted());
	}

	@Test
	public void pressScalesDownReleaseScalesBackAndSlidingOffCancels() {
		launchAndWaitForMenu();
		Sprite setting = sprite("btnMenu");
		touch(MotionEvent.ACTION_DOWN, setting, 0);
		// Pressing scales from 1 to 0.8, and releasing scales from 0.8 back to 1.
		assertScale(setting, 1, 0.8f);
		touch(MotionEvent.ACTION_UP, setting, 0);
		assertScale(setting, 0.8f, 1);
		Sprite start = sprite("btnStart");
		touch(MotionEvent.ACTION_DOWN, start, 0);
		// Moving a full width to the right leaves the button, which scales it back and cancels the
		// click.
		touch(MotionEvent.ACTION_MOVE, start, start.getWidth());
		assertScale(start, 0.8f, 1);
		touch(MotionEvent.ACTION_UP, start, start.getWidth());
		idle(100);
		assertNull(nextStarted());
		// No activity starts, and the latest dialog is still the About from the setting tap above,
		// so the release off the button did nothing.
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAbout);
	}

	@Test
	public void backShowsMoreAppsToStayOrExit() {
		launchAndWaitForMenu();
		menu.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof DialogMoreAppViewPage && dialog.isShowing());
		LinearLayout list = (LinearLayout) dialog.findViewById(R.id.more_app_list);
		// Six entries come from more_my_app.
		assertEquals(6, list.getChildCount());
		list.getChildAt(0).performClick();
		assertEquals("market://details?id=com.PrilaTra.love.photo.frame", nextStarted());
		dialog.findViewById(R.id.more_app_stay).performClick();
		// Stay only dismisses the dialog; the activity keeps running.
		assertFalse(dialog.isShowing() || menu.isFinishing());
		menu.onBackPressed();
		dialog.findViewById(R.id.more_app_exit).performClick();
		idle(100);
		// Exit adds a second interstitial to the one from launch, and the activity finishes.
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertTrue(menu.isFinishing());
	}

	int updateServerPort() {
		return URI.create(app.getString(R.string.update_server)).getPort();
	}

	/** Runs the main looper until the update check's thread has had time to answer. */
	public static AlertDialog waitForAlertDialog() throws InterruptedException {
		// Up to 50 rounds of 20 ms real sleep plus 10 ms of looper time, about a second, because
		// the check runs on a real thread.
		for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(20);
			idle(10);
		}
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void updateCheckOnFirstLaunchOffersNewerVersion() throws Exception {
		UpdateServer server = new UpdateServer(updateServerPort());
		server.setVersionCode(app.getPackageName(), 2);
		try {
			launch();
			AlertDialog dialog = waitForAlertDialog();
			assertTrue(dialog.isShowing());
			// After the first launch the CheckUpdate counter is 0.
			assertEquals(0, new SharePref(app).getInt("CheckUpdate", -1));
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle(10);
			assertEquals("market://details?id=com.PrilaTra.ValentineDayPhotoFrame", nextStarted());
			// The next launch only counts.
			launch();
			// The counter now reads 1.
			assertEquals(1, new SharePref(app).getInt("CheckUpdate", -1));
		} finally {
			server.stop();
		}
	}

	@Test
	public void updateCheckShowsNothingWhenNotNewerOrServerDown() throws Exception {
		UpdateServer server = new UpdateServer(updateServerPort());
		// A version equal to the installed one gives no dialog.
		server.setVersionCode(app.getPackageName(), 1);
		try {
			launch();
			assertNull(waitForAlertDialog());
		} finally {
			server.stop();
		}
		// With a counter of 5 and the server stopped, the launch resets the counter to 0. The
		// check it makes fails with a ConnectException and shows nothing.
		new SharePref(app).set("CheckUpdate", 5);
		launch();
		assertNull(waitForAlertDialog());
		assertEquals(0, new SharePref(app).getInt("CheckUpdate", -1));
		// The first log line under the check's tag comes from the failed connection.
		assertTrue(ShadowLog.getLogsForTag("checkVersioncodeForUpdate").get(0).msg.contains("ConnectException"));
	}
}
