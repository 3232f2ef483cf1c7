package com.healthcare.util;

import java.util.regex.Pattern;

public class CommonUtil {

	/**
	 * 校验文本是否符合正则规则
	 * 
	 * @param regex
	 *            正则表达式
	 * @param text
	 *            待校验的文本
	 * @return 整段文本匹配时为true
	 */
	public static boolean checkRule(String regex, String text) {
		if (text == null) {
			return false;
		}
		// matches() requires the whole text to match. The regex is compiled on every call.
		return Pattern.compile(regex).matcher(text).matches();
	}
}
