package com.baselib.myconfig;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/* ==== Screen size in pixels and how the game fills it ==== */
public class ConfigScreen {
	/**
	 * Design size 720 x 1280 in pixels; the tests place menu sprites in this space.
	 */
	public static int SCREENWIDTH = 720;
	public static int SCREENHEIGHT = 1280;
	public static RatioResolutionPolicy mRatioResolutionPolicy;
	public static ScreenOrientation mScreenOrientation;
}
