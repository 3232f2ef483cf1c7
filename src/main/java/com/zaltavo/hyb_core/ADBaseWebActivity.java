/*
 * Base activity that shows pages in a stack of web views kept by ADViewManager. onCreate binds the
 * root view, a snapshot ImageView and four slide animations, then calls init so subclasses can add
 * their web views. Loading, forward and back transitions, plugin results and the back key all act
 * on the web view at the top of the stack. A transition copies the current page into mImgCache and
 * animates that copy out while the live view animates in; the copy is hidden when the animation
 * ends. loadUrlWithCache records each URL in ADCacheManager, keyed by its MD5, and uses that
 * record to choose the WebView cache mode.
 */
package com.zaltavo.hyb_core;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaltavo.activities.R;
import com.zaltavo.cache.ADCacheConfig;
import com.zaltavo.cache.ADCacheManager;
import com.zaltavo.hyb_plugin.ADPluginResult;
import com.zaltavo.utils.ADDebugger;
import com.zaltavo.utils.ADUtils;
import com.zaltavo.utils.MD5;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * class use for web view supports, offer a window 
 * stack to save web view.
 *
 */
@SuppressWarnings("unused")
public class ADBaseWebActivity extends ZaltavoHyb{

	//decor view
	public FrameLayout mRootView;
	public ImageView mImgCache;
	private Animation mAniIn,mAniOut,mAniBackIn,mAniBackOut;
	
	//pages stack manager
	public ADViewManager mADViewManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			// startView and backView use mImgCache and the animations loaded here, so the layout
			// must provide these ids.
			mRootView = (FrameLayout) findViewById(R.id.root_view);
			mImgCache = (ImageView) findViewById(R.id.img_cacheview);
			mAniIn = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
			mAniOut = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
			mAniBackIn = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
			mAniBackOut = AnimationUtils.loadAnimation(this, R.anim.push_right_out);
		} catch (NullPointerException e) {
			e.printStackTrace();
			ADDebugger.LogDeb("have not implement default web layout!");
		}
		
		// The manager is created before init, so subclasses can push views onto it there.
		mADViewManager = new ADViewManager();
		//subclasses set up their web views here
		init();
	}
	
	public void init(){
		
	}
	
	public void loadUrl(String url){
		// The network check comes before the current view is looked up, so when offline the user
		// only gets the alert.
		if (!ADUtils.isNetworkAvailable(ADBaseWebActivity.this)) {
			createAlertDialog("当前网络不可用,请设置后重试!", ADBaseWebActivity.this, true);
			return;
		}
		
		ADWebView crtWebView = mADViewManager.getCurrent();
		if (crtWebView!=null) 	crtWebView.loadUrl(url);
		else ADToastS("无可用的窗口组件!");
    }
	
	public void loadUrlWithCache(String url,ADCacheConfig cacheconfig){
		ADWebView crtWebView = mADViewManager.getCurrent();
		if (crtWebView!=null) {
			
			// The stored value "1" only marks that this URL was loaded before; only the presence
			// of the entry matters.
			String result = ADCacheManager.getCacheValue(MD5.MD5(url));
			if (result!=null) {
				ADDebugger.LogInfo("cache exists");
				// A URL loaded before is served from the WebView cache when it can be, which lets
				// it open without a network.
				crtWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
				crtWebView.getSettings().setAppCacheEnabled(true);
			}else if (!ADUtils.isNetworkAvailable(ADBaseWebActivity.this)) {
				createAlertDialog("当前网络不可用,请设置后重试!", ADBaseWebActivity.this, true);
				return;
			}else {
				ADDebugger.LogInfo("cache not exists");
				crtWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				// A first visit is fetched fresh and recorded under the given config, so the next
				// call takes the cached branch.
				ADCacheManager.addCache(MD5.MD5(url), "1", cacheconfig);
			}
			crtWebView.loadUrl(url);
		}
		else ADToastS("无可用的窗口组件!");
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void sendLocalScript(String jsmethod,ADPluginResult result) {
		ADDebugger.LogDeb("js url--javascript:"+jsmethod+"('"+ result.getPluginResult() +"')");
		if ( mADViewManager.getCurrent() != null ) {
			// The result is passed as a quoted, escaped JS string, so quotes and line breaks in it
			// stay inside the string.
			mADViewManager.getCurrent().loadUrl("javascript:"+jsmethod+"("+ JSONObject.quote(String.valueOf((Object) result.getPluginResult())) +")");
		}
	}

	@Override
	public void startView(String url) {
		
		// The snapshot is taken before loadUrl, so the old page is still visible in the image
		// while the new one loads and slides in.
		mADViewManager.getCurrent().isGoBack(false);
		mAniOut.setAnimationListener(mPageAniListener);
		mImgCache.setAnimation(mAniOut);
		mADViewManager.getCurrent().setAnimation(mAniIn);
		mADViewManager.getCurrent().setDrawingCacheEnabled(true);
		// The bitmap is built while the drawing cache is enabled, before the next line turns it
		// off.
		Bitmap cachedrawable = Bitmap.createBitmap(mADViewManager.getCurrent().getDrawingCache());
		mADViewManager.getCurrent().setDrawingCacheEnabled(false);
		mImgCache.setImageBitmap(cachedrawable);
		mImgCache.setVisibility(View.VISIBLE);
		mAniIn.start();
		mAniOut.start();
		
		mADViewManager.getCurrent().loadUrl(url);
	}
	
	@Override
	public void backView() {
		
		// The live view is hidden while goBack loads the previous page; mPageAniBack shows it
		// again when the back-in animation ends.
		mADViewManager.getCurrent().isGoBack(true);
		mADViewManager.getCurrent().setDrawingCacheEnabled(true);
		Bitmap cachedrawable = Bitmap.createBitmap(mADViewManager.getCurrent().getDrawingCache());
		mADViewManager.getCurrent().setDrawingCacheEnabled(false);
		mImgCache.setImageBitmap(cachedrawable);
		mImgCache.setVisibility(View.VISIBLE);
		mADViewManager.getCurrent().setVisibility(View.INVISIBLE);
		mADViewManager.getCurrent().goBack();
		mADViewManager.getCurrent().setAnimation(mAniBackIn);
		mAniBackIn.setAnimationListener(mPageAniBack);
		mImgCache.setAnimation(mAniBackOut);
		mAniBackIn.start();
		mAniBackOut.start();
	}
	
	@Override
	public void startViewForResult() {
		
	}
	
	
	/**
	 * 动画处理
	 */
	private AnimationListener mPageAniListener = new AnimationListener() {
		
		@Override
		public void onAnimationStart(Animation animation) {
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			mImgCache.setVisibility(View.INVISIBLE);
		}
	};
	
	/**
	 * Shows the live view again and hides the snapshot when the back animation ends, undoing the
	 * hiding done in backView.
	 */
	private AnimationListener mPageAniBack = new AnimationListener() {
		
		@Override
		public void onAnimationStart(Animation animation) {
			
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			mADViewManager.getCurrent().setVisibility(View.VISIBLE);
			mImgCache.setVisibility(View.INVISIBLE);
		}
	};
	
	
	public ADViewManager getViewManager(){
		return mADViewManager;
	}
	
	/**
	 * back key goes back in the current web view's history
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isUsed = false;
		
		// The back key falls to default handling when there is no web view. If the view has
		// history, backView handles it. Otherwise the WebView cache is cleared (false keeps disk
		// files) and default handling runs.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// back button event
			if (mADViewManager.getCurrent() == null) {
				isUsed = super.onKeyDown(keyCode, event);
			}
			else if ( mADViewManager.getCurrent().canGoBack() ) {
				backView();
				isUsed = true;
			}
			else {
				//清除缓存
				mADViewManager.getCurrent().clearCache(false);
				isUsed = super.onKeyDown(keyCode, event);
			}
			break;

		default:
			isUsed = super.onKeyDown(keyCode, event);
			break;
		}
		return isUsed;
	}

	/**
	 * page end load
	 */
	@Override
	public void onPageLoaded(String url) {
		
	}
	
	/**
	 * Splits "a=1&b=2" into {a:1, b:2}. A key with no "=" maps to "", a value keeps any further
	 * "=", and when a key repeats, the last value wins.
	 */
	public HashMap<String, String> processUrlParams(String params){
		// split("&") drops trailing empty parts, so "a=1&" yields only {a:1}; an empty string
		// yields {"":""}.
		HashMap<String, String> resultMap = new HashMap<String, String>();
		if (params.contains("&")) {
			String[] paramsarr = params.split("&");
			for (String param : paramsarr) {
				String[] pair = param.split("=", 2);
				String key = pair[0]!=null?pair[0]:"";
				String value = pair.length>1 && pair[1]!=null?pair[1]:"";
				resultMap.put(key, value);
			}
		}else {
			String[] pair = params.split("=", 2);
			String param = pair[0]!=null?pair[0]:"";
			String value = pair.length>1 && pair[1]!=null?pair[1]:"";
			resultMap.put(param, value);
		}
		return resultMap;
	}
}
