/*
 * Constants for the app: two ad unit keys and the developer name shown in the About dialog.
 */
package com.PrilaTra.ValentineDayPhotoFrame;

public class Config {
	public static final String keyAdmob = "ca-app-pub-3940256099942544/6300978111";
	public static final String keyAdmobFullBanner = "ca-app-pub-3940256099942544/1033173712";
	/* Developer name on the store */
	public static final String DEVELOPER = "PrilaTra";
}
