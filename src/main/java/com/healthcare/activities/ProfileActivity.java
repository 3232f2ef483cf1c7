/*
 * Shows the user-centre web page under a title and keeps the right title button in step with the
 * login state each time the screen resumes. onCreate builds an uncached web view and adds it to
 * the root. onPrepareData loads the page with the current token, and onResume makes the button log
 * out, log in, or disappear.
 */
package com.healthcare.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.zaltavo.hyb_core.ADWebView;
import com.healthcare.config.Config;
import com.zalnovo.web.TitleWebActivity;

public class ProfileActivity extends TitleWebActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("我的");

		// The page view is built here with caching off, so each load asks the server for the
		// current user data.
		mWebview = new ADWebView(ProfileActivity.this, mImgCache);
		mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mADViewManager.add(mWebview);
		mADViewManager.getElementsString();
		mRootView.addView(mADViewManager.getCurrent());
		mWebview.clearCache(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences mSharpreferences = getSharedPreferences("healthcare",
				MODE_PRIVATE);
		String username = mSharpreferences.getString("username", "");
		// A saved username takes priority over the token. Tapping the button then clears username,
		// pwd and USERTOKEN, returns to LoginActivity with activities above it cleared, and closes
		// this screen.
		if (!username.isEmpty()) {
			mBtnRight.setVisibility(View.VISIBLE);
			mBtnRight.setText("注销");

			mBtnRight.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					SharedPreferences sp = getSharedPreferences("healthcare",
							MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("username", "");
					editor.putString("pwd", "");
					editor.commit();
					Intent mIntent = new Intent(ProfileActivity.this,
							LoginActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Config.USERTOKEN = "";
					startActivity(mIntent);
					finish();
				}
			});
		} else {
			// With no saved username, an empty token shows a login button and a set token hides
			// the button.
			if (Config.USERTOKEN.equals("")) {

				mBtnRight.setVisibility(View.VISIBLE);
				mBtnRight.setText("登录");

				mBtnRight.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ProfileActivity.this,
								LoginActivity.class);
						intent.putExtra("needLogin", true);
						startActivity(intent);
					}
				});

			} else {

				mBtnRight.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onPrepareData() {
		super.onPrepareData();
		// The token is read at load time and sent as the Oid query parameter.
		mWebview.loadUrl(Config.WEB_PAGE_URL + "/user/center?Oid="
				+ Config.USERTOKEN);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
