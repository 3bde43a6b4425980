package com.talveto.motu.patlu.cyclingadventure3;

/**
 * These are public, static and not final, so any code can reassign them at runtime.
 */
public class Data {
	
	//Application Default URL
	public static String RateUrl="https://play.google.com/store/apps/details?id=YOUR_APP_ID";
	
	//Developer Default URL
	public static String defaultUrl="https://play.google.com/store/apps/developer?id=Example+Studio";

}
