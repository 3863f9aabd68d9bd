/*
 * Wraps android.util.Log with a fixed tag and a "---->>>>>>name=value" message format. Because
 * isDebug is a false constant, every method skips the call and logs nothing.
 */
package cn.bravidor.www.nggf.util;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "cn.bravidor.www.nggf";
	/**
	 * Compile-time constant, so setting it to true turns on all five log levels at once.
	 */
	private static final boolean isDebug = false;

	public static void e(String log, Object obj) {
		if (isDebug) {
			Log.e(TAG, "---->>>>>>" + log + "=" + obj);
		}
	}

	public static void d(String log, Object obj) {
		if (isDebug) {
			Log.d(TAG, "---->>>>>>" + log + "=" + obj);
		}
	}

	public static void w(String log, Object obj) {
		if (isDebug) {
			Log.w(TAG, "---->>>>>>" + log + "=" + obj);
		}
	}

	public static void v(String log, Object obj) {
		if (isDebug) {
			Log.v(TAG, "---->>>>>>" + log + "=" + obj);
		}
	}

	public static void i(String log, Object obj) {
		if (isDebug) {
			Log.i(TAG, "---->>>>>>" + log + "=" + obj);
		}
	}
}
