package gioi.developer.mylib;

import static com.PrilaTra.ValentineDayPhotoFrame.MenuTest.idle;
import static com.PrilaTra.ValentineDayPhotoFrame.MenuTest.waitForAlertDialog;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.banner.Banner;

import gioi.developer.mylib.util.UtilLib;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class MyLibUtilTest {
	/**
	 * The only requirement on this value is that it is set on the content layout below, so helpers
	 * given ID find that layout.
	 */
	static final int ID = 0x7f0f0001;
	Activity activity;
	LinearLayout layout;

	@Before
	public void resetLibraryAndOpenActivity() {
		// clear() resets the admob, mobilecore and facebook switches but leaves startapp and GA
		// on, as the first test shows, so those two and the other static fields are reset by hand.
		MyLibUtil.clear();
		MyLibUtil.setStartapp(false);
		MyLibUtil.setGA(false);
		MyLibUtil.DEVELOPER_HASH_MOBILECORE = MyLibUtil.DEVELOPER_ID_STARTAPP = "";
		MyLibUtil.isIniLoadInterstitialAd = false;
		MyLibUtil.startAppAd = null;
		activity = Robolectric.setupActivity(Activity.class);
		layout = new LinearLayout(activity);
		layout.setId(ID);
		activity.setContentView(layout);
	}

	/**
	 * Keeps only the message text of a tag's log entries, in logged order, so assertions can
	 * compare a list's toString such as "[destroy two]".
	 */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Reads the URI of the next started activity, here the store link opened by a tapped app
	 * entry.
	 */
	String nextStarted() {
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void accountNeededBeforeStartappAndSwitchesAndClear() {
		MyLibUtil.setStartapp(true);
		// No account has been set yet, so this call only raises an alert dialog and leaves
		// startAppAd null.
		MyLibUtil.iniStartapp(activity, "app", false);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(MyLibUtil.startAppAd);
		MyLibUtil.setAcc(MyLibUtil.ACC.TONYDAM1990);
		assertTrue(MyLibUtil.checkSetAcc(activity));
		MyLibUtil.setAdmob(true);
		MyLibUtil.setMobilecore(true);
		MyLibUtil.setFacebook(true);
		MyLibUtil.setGA(true);
		MyLibUtil.clear();
		assertFalse(MyLibUtil.isAdmob() || MyLibUtil.isMobilecore() || MyLibUtil.isFacebook());
		assertTrue(MyLibUtil.isStartapp() && MyLibUtil.isGA());
	}

	@Test
	public void startappInitShowBannerNextActivityAndFinish() {
		MyLibUtil.setStartapp(true);
		MyLibUtil.setAcc(MyLibUtil.ACC.DANGVANGIOINEW);
		MyLibUtil.iniStartapp(activity, "app", true);
		idle(10);
		MyLibUtil.showStartappFullBanner(activity);
		idle(10);
		// "ready=true" proves the load that the StartAppAd constructor posted had run during idle,
		// before showAd was called.
		assertEquals("[init STARTAPP_DEVELOPER_ID_1 app, showAd ready=true]", logs("StartApp").toString());
		MyLibUtil.addStartappBanner3D(activity, ID);
		assertTrue(layout.getChildAt(0) instanceof Banner);
		// At Robolectric's default density of 1, the 50 dp banner height is 50 pixels.
		assertEquals(50, layout.getLayoutParams().height);
		MyLibUtil.nextActivityByeStartapp(activity, Activity.class);
		assertEquals(Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		MyLibUtil.showStartappFullBannerFinishActivity(activity);
		idle(10);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void admobInterstitialCallbacksDelayRandomAndFinish() {
		final List<String> events = new ArrayList<String>();
		MyLibUtil.iniAdmobFullBanner(activity, "full");
		idle(10);
		MyLibUtil.showAdMobFullBanner(new MyLibUtil.IAdmob() {
			public void onAdClosed() { events.add("closed"); }
			public void onAdFailedToLoad() { events.add("failed"); }
			public void onAdLeftApplication() { events.add("left"); }
			public void onAdLoaded() { events.add("loaded"); }
			public void onAdOpened() { events.add("opened"); }
		});
		idle(10);
		assertEquals("[opened, closed]", events.toString());
		MyLibUtil.showAdMobFullBannerDelay(1000);
		// Only the first show is logged at 500 ms; the delayed show appears after 1100 ms, past
		// its 1000 ms delay.
		idle(500);
		assertEquals(1, logs("InterstitialAd").size());
		idle(600);
		assertEquals(2, logs("InterstitialAd").size());
		// A range of one always shows.
		MyLibUtil.showAdmobFullBannerRandom(1);
		idle(10);
		assertEquals(3, logs("InterstitialAd").size());
		MyLibUtil.showAdmobFullBannerFinishActivity(activity);
		// The activity finishes only when the posted close callback runs, not during the call
		// itself.
		assertFalse(activity.isFinishing());
		idle(10);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void randomIndexIsFromMinUpToMaxExclusive() {
		TreeSet<Integer> seen = new TreeSet<Integer>();
		// With 300 draws, the chance of missing one of the three values is negligible, so the set
		// shows that 0 is included and 3 never occurs.
		for (int i = 0; i < 300; i++) {
			seen.add(UtilLib.getRandomIndex(0, 3));
		}
		assertEquals("[0, 1, 2]", seen.toString());
	}

	@Test
	public void admobBannersLandInLayoutOnlyWhenOnAndLastIsDestroyed() {
		// Admob is still switched off here, so nothing may be added.
		MyLibUtil.addAdmobBanner(activity, ID, "off");
		assertEquals(0, layout.getChildCount());
		MyLibUtil.setAdmob(true);
		MyLibUtil.addAdmobBanner(activity, ID, "one");
		MyLibUtil.addAdmobBanner(activity, ID, activity.getWindow().getDecorView(), "two");
		assertEquals(2, layout.getChildCount());
		assertTrue(layout.getChildAt(1) instanceof com.google.android.gms.ads.AdView);
		MyLibUtil.onDestroyAdmobBanner();
		// Only "two" is destroyed, so the helper destroys just the banner it added last.
		assertEquals("[destroy two]", logs("AdView").toString());
	}

	@Test
	public void mobilecoreInitStickeeAndInterstitialThatFinishes() throws InterruptedException {
		MyLibUtil.setMobilecore(true);
		MyLibUtil.setAcc(MyLibUtil.ACC.DANGVANGIOINEW);
		MyLibUtil.initMobilecore(activity);
		// The init log may arrive off the main thread, so the test waits up to about one second of
		// real time instead of idling.
		for (int i = 0; i < 100 && logs("MobileCore").isEmpty(); i++) {
			Thread.sleep(10);
		}
		MyLibUtil.showMobilecoreStickee(activity);
		MyLibUtil.setMobilecoreStickeePosition(MobileCore.EStickeezPosition.BOTTOM_RIGHT);
		idle(10);
		assertEquals("[init MOBILECORE_DEVELOPER_HASH_1, showStickee, setStickeezPosition BOTTOM_RIGHT]",
				logs("MobileCore").toString());
		MyLibUtil.showMobilecoreFullBannerFinishActivity(activity);
		assertFalse(activity.isFinishing());
		idle(10);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void facebookBannerAndInterstitialThatFinishes() {
		MyLibUtil.setFacebook(true);
		MyLibUtil.addBannerFacebookForLinearLayoutView(activity, ID, "banner");
		assertTrue(layout.getChildAt(0) instanceof com.facebook.ads.AdView);
		MyLibUtil.iniFullBannerFacebook(activity, "full");
		idle(10);
		MyLibUtil.showFullBannerFacebookFinishActivity(activity);
		assertFalse(activity.isFinishing());
		idle(10);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void listsOfMyAppsFillLayoutAndTapOpensStorePageTracked() {
		MyLibUtil.addListGoodMyApp(activity, ID, true, false);
		assertEquals(3, layout.getChildCount());
		ViewGroup entry = (ViewGroup) layout.getChildAt(0);
		assertTrue(entry.getChildCount() == 1 && entry.getChildAt(0) instanceof ImageView);
		layout.removeAllViews();
		MyLibUtil.addListMyApp(activity, ID, false, true);
		// This call gives six entries, each with a title text as its first child, unlike the three
		// image-only entries above.
		assertEquals(6, layout.getChildCount());
		entry = (ViewGroup) layout.getChildAt(1);
		assertEquals("Lovely Photo Frame", ((TextView) entry.getChildAt(0)).getText().toString());
		entry.performClick();
		// With GA off, the click sends no analytics event.
		assertTrue(logs("GAV3").isEmpty());
		MyLibUtil.setGA(true);
		entry.performClick();
		assertEquals("market://details?id=com.PrilaTra.lovely.photo.frame", nextStarted());
		// The label is the tapped app's package and the value is 1.
		assertEquals("[event MyApp/click/com.PrilaTra.lovely.photo.frame/1]", logs("GAV3").toString());
	}

	@Test
	public void handlerWorkRunsLaterOnMainLooperAndDelayAfterItsDelay() {
		final List<String> done = new ArrayList<String>();
		MyLibUtil.handlerDoWork(() -> done.add("work"));
		MyLibUtil.doBackGround(() -> done.add("background"));
		MyLibUtil.handlerDelay(() -> done.add("delay"), 1000);
		assertTrue(done.isEmpty());
		idle(900);
		// At 900 ms the work and background tasks have run but the delayed one has not; it runs
		// only after its 1000 ms delay.
		assertEquals("[work, background]", done.toString());
		idle(200);
		assertEquals("[work, background, delay]", done.toString());
	}

	@Test
	public void showLoadingRunsWorkOffMainThreadThenHides() throws InterruptedException {
		final List<Thread> ran = new ArrayList<Thread>();
		MyLibUtil.showLoading(activity, () -> ran.add(Thread.currentThread()));
		idle(10);
		ProgressDialog dialog = MyLibUtil.mProgressDialog;
		assertEquals("Waiting...", shadowOf(dialog).getMessage().toString());
		// Sleeping gives the worker thread real time, and idling runs the dismissal it posts back,
		// for at most about one second.
		for (int i = 0; i < 100 && dialog.isShowing(); i++) {
			Thread.sleep(10);
			idle(10);
		}
		assertFalse(dialog.isShowing());
		// The work ran on a thread other than the test's main thread.
		assertNotSame(Thread.currentThread(), ran.get(0));
	}

	@Test
	public void checkUpdateForAppOffersNewerVersionThenCounts() throws Exception {
		// A local server on the port named in the update_server resource reports version code 7
		// for this package.
		UpdateServer server = new UpdateServer(URI.create(activity.getString(R.string.update_server)).getPort());
		server.setVersionCode(activity.getPackageName(), 7);
		try {
			MyLibUtil.checkUpdateForApp(activity);
			idle(10);
			assertTrue(waitForAlertDialog().isShowing());
			MyLibUtil.checkUpdateForApp(activity);
			// After the dialog has been shown, the second call leaves the stored CheckUpdate count
			// at 1.
			assertEquals(1, new SharePref(activity).getInt("CheckUpdate", -1));
		} finally {
			// The server is stopped even when an assertion fails.
			server.stop();
		}
	}

	@Test
	public void trackerClickMyAdsSendsTheEvent() {
		MyLibUtil.trackerClickMyAds(activity, "MyApp", "click", "label", 2L);
		// The Long value 2 prints as "2" at the end of the event.
		assertEquals("[event MyApp/click/label/2]", logs("GAV3").toString());
	}
}
