package gu.android;

public final class AppVersion {
	
	/**
	 * Holds the same values as BuildConfig. These fields are not final.
	 */
	public static int versionCode = 122;
	
	public static String versionName = "1.2.2";
	
	public static String vid = "45";
	
	public static long time = 1757591172324L;
	
}
