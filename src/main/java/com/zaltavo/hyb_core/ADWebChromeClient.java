/*
 * Routes each window.prompt call from the page to a new ADPluginManager instead of showing a
 * dialog. The message names the plugin and the action, and the default value is passed along as
 * the arguments.
 */
package com.zaltavo.hyb_core;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zaltavo.hyb_plugin.ADPluginManager;
import com.zaltavo.utils.ADDebugger;

/**
 * 页面调用本地插件的桥:页面执行window.prompt(message, defaultValue)
 * <p>
 * message = "插件类名.方法名"(如"CommonPlugin.getToken"),插件类在ADPluginConfig.PLUGIN_PACKAGE中<br/>
 * defaultValue = 参数JSON {"adparams":..,"adcallback":..}
 */
public class ADWebChromeClient extends WebChromeClient {

	private ZaltavoHyb ctx;
	private ADWebView mWebView;

	public ADWebChromeClient(ZaltavoHyb ctx, ADWebView webView) {
		this.ctx = ctx;
		this.mWebView = webView;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		ADDebugger.LogDeb("onJsPrompt  message---" + message);
		// 最后一个"."之前为插件类名,之后为方法名
		int index = message == null ? -1 : message.lastIndexOf('.');
		if (index > 0) {
			String pluginName = message.substring(0, index);
			String action = message.substring(index + 1);
			new ADPluginManager(ctx, mWebView).exec(pluginName, action, defaultValue);
		}
		// Every prompt is confirmed and reported as handled, so the WebView never shows its own
		// prompt dialog.
		result.confirm();
		return true;
	}
}
