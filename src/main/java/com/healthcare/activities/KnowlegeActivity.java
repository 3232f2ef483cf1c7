/*
 * Shows the health-tips web page and offers a login button while no user is signed in. onCreate
 * builds the web view with caching off, onPrepareData loads the page with the current token, and
 * onResume checks the stored user name each time the screen returns, so the button hides once a
 * login has saved a name.
 */
package com.healthcare.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.zaltavo.hyb_core.ADWebView;
import com.healthcare.config.Config;
import com.zalnovo.web.TitleWebActivity;

/**
 * KnowlegeActivity 健康小知识
 */
public class KnowlegeActivity extends TitleWebActivity{
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle("健康小知识");
				
		mWebview = new ADWebView(this, mImgCache);
		// LOAD_NO_CACHE fetches the page from the network on every load.
		mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mADViewManager.add(mWebview);
		mADViewManager.getElementsString();
		mRootView.addView(mADViewManager.getCurrent());
		
		mWebview.clearCache(false);
	}
	@Override
	protected void onResume() {
		super.onResume();
	    String userName = getSharedPreferences("healthcare", MODE_PRIVATE).getString("username", "");
	    // An empty stored name counts as logged out; the login screen is opened with needLogin set
	    // to true.
	    if (userName.isEmpty()) {
	    	mBtnRight.setVisibility(View.VISIBLE);
	    	mBtnRight.setText("登录");
	    	mBtnRight.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				  	Intent intent = new Intent(KnowlegeActivity.this,LoginActivity.class);
			    	intent.putExtra("needLogin", true);
			    	startActivity(intent);
				}
			});
		}else {
			mBtnRight.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onPrepareData() {
		super.onPrepareData();
		mWebview.loadUrl(Config.WEB_PAGE_URL + "/user/HealthyCate?Oid=" + Config.USERTOKEN);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and handled by exitBy2Click; other keys go to the base class.
		boolean handle = true;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
			{
				
				exitBy2Click();
				break;
			}
			default:{
				handle = super.onKeyDown(keyCode, event);
				break;
			}
		}
		return handle;
	}
}
