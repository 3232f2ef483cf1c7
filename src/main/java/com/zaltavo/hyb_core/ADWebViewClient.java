/*
 * Page client that logs navigation events and drives the ADWebView overlay: onPageStarted calls
 * startLoading, and onPageFinished calls loadComplete and then passes the URL to the hosting
 * activity's onPageLoaded. Request interception only logs and defers to the string-URL overload
 * inherited from WebViewClient. Callbacks cast their view to ADWebView, so this client fits only
 * that view type.
 */
package com.zaltavo.hyb_core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltavo.utils.ADDebugger;

public class ADWebViewClient extends WebViewClient {
	private ADBaseWebActivity ctx;

	@SuppressLint("NewApi")
	private WebResourceResponse mCacheResponse;
	
	public ADWebViewClient(Context ctx) {
		// A context that is not an ADBaseWebActivity throws ClassCastException here.
		this.ctx = (ADBaseWebActivity) ctx;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		ADDebugger.LogDeb("shouldOverrideUrlLoading  url---"+url);
		return super.shouldOverrideUrlLoading(view,url);
	}
	
	@SuppressLint("NewApi")
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view,
			WebResourceRequest req) {
		ADDebugger.LogDeb("shouldInterceptRequest  url---"+req.toString());
		// Below API 21 the request's toString stands in for its URL; from 21 on getUrl is used,
		// and a URL ending in "Photo" is only logged.
		if (Build.VERSION.SDK_INT < 21) {
			if (req.toString().endsWith("Photo")) {
				ADDebugger.LogInfo( "this is a photo");
			}
			return shouldInterceptRequest(view, req.toString());
		} else {
			if (req.getUrl().toString().endsWith("Photo")) {
				ADDebugger.LogInfo( "this is a photo");
			}
			return shouldInterceptRequest(view, req.getUrl().toString());
		}
	}

	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		ADDebugger.LogDeb("onPageStarted  url---"+url);
		super.onPageStarted(view, url, favicon);
		((ADWebView)view).startLoading();
		
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		ADDebugger.LogDeb("onPageFinished   url---"+url);
		super.onPageFinished(view, url);
		((ADWebView)view).loadComplete();
		// The activity is told after the overlay is hidden.
		ctx.onPageLoaded(url);
	}
	
	@Override
	public void onLoadResource(WebView view, String url) {
		ADDebugger.LogDeb("onLoadResource   url---"+url);
		super.onLoadResource(view, url);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
		ADLog.d("onReceivedError","DroidGap: GapViewClient.onReceivedError: Error code=%s Description=%s URL=%s",errorCode, description, failingUrl);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
	
	
    @Override  
    public void onScaleChanged(WebView view, float oldScale, float newScale) {  
        super.onScaleChanged(view, oldScale, newScale);  
    }  
}
