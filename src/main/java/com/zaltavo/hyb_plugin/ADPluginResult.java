/*
 * Holds one untyped result: either the callback info given to setPluginResult or the JSON text
 * built by the three-argument constructor.
 */
package com.zaltavo.hyb_plugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件结果:ADPluginManager传入的回调信息(含"adcallback"的JSONObject),
 * 或返回给页面的JSON文本{"code":..,"msg":..,"data":..}
 */
public class ADPluginResult {

	private Object mResult;

	public ADPluginResult() {
	}

	/**
	 * 返回给页面的结果,保存为JSON文本
	 */
	public ADPluginResult(String code, String msg, Object data) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("code", code);
			obj.put("msg", msg);
			// JSONObject.NULL keeps the "data" key present with a JSON null, since put with a
			// plain null removes the key.
			obj.put("data", data == null ? JSONObject.NULL : data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mResult = obj.toString();
	}

	public void setPluginResult(Object result) {
		mResult = result;
	}

	/**
	 * 按调用处需要的类型取回结果(JSONObject或String)
	 */
	@SuppressWarnings("unchecked")
	public <T> T getPluginResult() {
		// A caller expecting the wrong type gets a ClassCastException where it assigns the result.
		return (T) mResult;
	}
}
