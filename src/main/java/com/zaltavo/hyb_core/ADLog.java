/*
 * Static helpers that send logs through android.util.Log and show Toast messages. For example,
 * d("Net", "ok") logs "Net-----ok" under the ZALTAVO tag.
 */
package com.zaltavo.hyb_core;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Every message is logged under the single tag "ZALTAVO"; the per-call tag only becomes a prefix
 * of the message text.
 */
public class ADLog {
    public final static String TAG = "ZALTAVO";
    public ADLog() {
    }

    public static void d(String logContent) {
        Log.d(TAG, logContent);
    }

    public static void d(String tag, String logContent) {
        Log.d(TAG, tag + "-----" + logContent);
    }

    /**
     * String.format throws IllegalFormatException if args do not match format.
     */
    public static void d(String tag, String format, Object... args) {
        Log.d(TAG, tag + "-----" + String.format(format, args));
    }

    public static void i(String logContent) {
        Log.i(TAG, logContent);
    }

    public static void i(String tag, String logContent) {
        Log.i(TAG, tag + "-----" + logContent);
    }

    /**
     * Toast.makeText needs a thread with a Looper, normally the UI thread.
     */
    public static void ToastS(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    public static void ToastL(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }
}
