/*
 * A WebView that turns on JavaScript and DOM storage, attaches its chrome and page clients, and
 * lays a full-size white overlay with a centred spinner over its content. The page client calls
 * startLoading when a page starts and loadComplete when it finishes, which show and hide that
 * overlay. The isGoBack flag is shared state between these calls: goBack sets it so back
 * navigation leaves the overlay alone, and goForward or isGoBack(false) clears it.
 */
package com.zaltavo.hyb_core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zaltavo.utils.ADDebugger;

import java.io.File;

public class ADWebView extends WebView {
	public ProgressBar mProgressBar;
	private Context mContext;
	private FrameLayout mProgressLayout;
	private String TAG = "ADWebView";
	/**
	 * 按下返回键时置为true
	 */
	private boolean isGoBack = false;

	public ADWebView(Context context) {
		super(context);
		init(context);
	}

	public ADWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ADWebView(Context context, ImageView headImageView) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		// The context is cast to ZaltavoHyb here and to ADBaseWebActivity in the page client, so a
		// context of any other type throws ClassCastException during construction.
		setWebChromeClient(new ADWebChromeClient((ZaltavoHyb) context, this));
		setWebViewClient(new ADWebViewClient(context));
		setInitialScale(100);
		setVerticalScrollBarEnabled(true);
		requestFocusFromTouch();
		WebSettings settings = getSettings();
				
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setDomStorageEnabled(true);
		// create progress bar
		mProgressLayout = new FrameLayout(context);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mProgressLayout.setLayoutParams(lp);
		mProgressLayout.setBackgroundColor(0xFFFFFFFF);
		mProgressBar = new ProgressBar(context);
		FrameLayout.LayoutParams pb_lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		pb_lp.gravity = android.view.Gravity.CENTER;
		mProgressLayout.addView(mProgressBar, pb_lp);
		// The overlay is a child of the WebView and starts VISIBLE, so the first page stays
		// covered until loadComplete hides it.
		addView(mProgressLayout);
	} 
	
	/**
	 * 应用缓存
	 */
	public void enableWVCache(int cachecapacity){
		getSettings().setDomStorageEnabled(true);
		// Capacity is in megabytes, for example 8 gives 8 * 1024 * 1024 = 8388608 bytes; the int
		// product overflows from 2048 upward.
		getSettings().setAppCacheMaxSize(1024 * 1024 * cachecapacity);
		File file = mContext.getCacheDir();
		// The cache directory is created if missing before its path is given to the settings.
		if (!file.exists())
			file.mkdirs();
		getSettings().setAppCachePath(file.getPath());
		getSettings().setAllowFileAccess(true);
		getSettings().setAppCacheEnabled(true);
		getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
	}

	public void setProgressBackgroundColor(int color) {
		mProgressLayout.setBackgroundColor(color);
	}

	/**
	 * 设置背景drawable
	 * 
	 * @param draw
	 */
	public void setProgressBackgroundDrawable(Drawable draw) {
		mProgressLayout.setBackgroundDrawable(draw);
	}

	/**
	 * 设置背景资源
	 * 
	 * @param resid
	 */
	public void setProgressBackgroundRes(int resid) {
		mProgressLayout.setBackgroundResource(resid);
	}

	public void startLoading() {
		if(mProgressLayout!=null){
			// Shows the overlay only when it is hidden and the flag is clear, so a back navigation
			// shows no spinner.
			if (mProgressLayout.getVisibility() == View.INVISIBLE && !isGoBack) {
				mProgressLayout.setVisibility(View.VISIBLE);
			}
		}
		
	}


	public void loadComplete() {
		if(mProgressLayout!=null){
			// Hides the overlay only if it is showing and no back navigation is flagged.
			if (mProgressLayout.getVisibility() == View.VISIBLE && !isGoBack) {
				mProgressLayout.setVisibility(View.INVISIBLE);
			}
		}
		
	}
    
	/**
	 * The flag stays set after goBack until goForward or a call here with false clears it.
	 */
	public void isGoBack(boolean bool){
		isGoBack = bool;
	}
	@Override
	public void goBack() {
		isGoBack = true;
		super.goBack();
	}
	
	@Override
	public void goForward() {
		isGoBack = false;
		super.goForward();
	}
	
	@Override
	public void destroy() {
		ADDebugger.LogDeb("destroy");
		// The overlay and any other children are removed before the WebView itself is destroyed.
		removeAllViews();
		super.destroy();
	}
    
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		ADDebugger.LogDeb("onDetachedFromWindow");
		super.onDetachedFromWindow();
	}
	
	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
