// Stand-in for the JPush (极光推送) Android SDK's cn.jpush.android.api.TagAliasCallback:
// the callback that reports the result of setting a device's push alias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

	/**
	 * 别名设置结果
	 * 
	 * @param code
	 *            0 成功
	 * @param alias
	 *            设置的别名
	 * @param tags
	 *            标签(此处不设标签,为null)
	 */
	void gotResult(int code, String alias, Set<String> tags);
}
