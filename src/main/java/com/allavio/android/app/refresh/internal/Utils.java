package com.allavio.android.app.refresh.internal;

import android.util.Log;

public class Utils {

	/**
	 * Shared tag, so filtering the log on it shows every message from this package.
	 */
	static final String LOG_TAG = "PullToRefresh";

	/**
	 * Simple wrapper for Log.w(), using the PullToRefresh log tag
	 * 
	 * @param depreacted - Deprecated attr
	 * @param replacement - Replacement attr
	 */
	public static void warnDeprecation(String depreacted, String replacement) {
		Log.w(LOG_TAG, "You're using the deprecated " + depreacted + " attr, please switch over to " + replacement);
	}
}
