/*
 * Three static wrappers over android.util.Log at debug, info and warning levels, each with the
 * same flag check and tag.
 */
package com.zaltavo.utils;

import android.util.Log;

import com.zaltavo.config.ADConfig;

/**
 * 调试日志,仅在ADConfig.isDebug为true时输出,TAG为ADConfig.TAG
 */
public class ADDebugger {

	public static void LogDeb(String msg) {
		if (ADConfig.isDebug) {
			Log.d(ADConfig.TAG, msg);
		}
	}

	public static void LogInfo(String msg) {
		if (ADConfig.isDebug) {
			Log.i(ADConfig.TAG, msg);
		}
	}

	public static void LogWar(String msg) {
		if (ADConfig.isDebug) {
			Log.w(ADConfig.TAG, msg);
		}
	}
}
