// Stand-in for the JPush (极光推送) Android SDK's cn.jpush.android.api.JPushInterface:
// no push service here; it keeps the device's alias in SharedPreferences ("jpush", key "alias").
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class JPushInterface {

	private static final String TAG = "JPushInterface";
	private static final String PREFS = "jpush";
	private static final String KEY_ALIAS = "alias";

	/**
	 * 初始化推送:读出本设备已保存的别名
	 */
	public static void init(Context context) {
		String alias = prefs(context).getString(KEY_ALIAS, "");
		Log.d(TAG, "init, alias=" + alias);
	}

	/**
	 * 设置别名,空别名即清除;结果以code 0回调
	 */
	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		SharedPreferences.Editor editor = prefs(context).edit();
		if (alias == null || alias.equals("")) {
			editor.remove(KEY_ALIAS);
			alias = "";
		} else {
			editor.putString(KEY_ALIAS, alias);
		}
		editor.commit();
		Log.d(TAG, "setAlias: " + alias);
		if (callback != null) {
			callback.gotResult(0, alias, null);
		}
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
