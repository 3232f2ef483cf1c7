/*
 * Splash screen. It fades in a saved splash image or the built-in one, and signs in in the
 * background when a username and password are stored. Two flags, one for the animation ending and
 * one for login succeeding, make whichever finishes second open MainActivity. Failed login goes to
 * LoginActivity, and when no full set of credentials is stored the animation end alone picks the
 * next screen.
 */
package com.healthcare.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zaltavo.config.ADConfig;
import com.zaltavo.hyb_plugin.ADPluginConfig;
import com.zaltavo.utils.ADDebugger;
import com.google.gson.Gson;
import com.healthcare.base.BaseActivity;
import com.healthcare.config.Config;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class FlashActivity extends BaseActivity {

	private ImageView mImgFlash;
	private boolean isAniCompleted;
	private boolean isLoginCompleted;
	private MyAsyncTask mLoginTask;
	private SharedPreferences mPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ADPluginConfig.PLUGIN_PACKAGE = "com.healthcare.plugin";

		JPushInterface.init(getApplicationContext());

		mPreferences = getSharedPreferences("flash", MODE_PRIVATE);
		// The stored version picks which downloaded splash file to show, 0 when none was saved.
		Config.FLASH_VERSION = mPreferences.getLong("flashversion", 0);

		mImgFlash = (ImageView) findViewById(R.id.img_flash);

		// For example, version 0 looks for "flash_0.png" in ADConfig.FILE_IMG. If no such file
		// exists, the built-in drawable is used.
		Drawable oldFlash = reSaveFlash(String.valueOf(Config.FLASH_VERSION));
		if (oldFlash != null) {
			mImgFlash.setImageDrawable(oldFlash);
		} else {
			mImgFlash.setImageResource(R.drawable.flash);
		}

		// A two-second fade from transparent to opaque. Login starts as it begins, so the request
		// runs while the image fades in.
		AlphaAnimation anim = new AlphaAnimation(0, 1);
		anim.setDuration(2000);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				if (sp.getString("username", "").isEmpty() || sp.getString("pwd", "").isEmpty()) {
					
				} else {
					doLogin();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				isAniCompleted = true;
				if (sp.getString("username", "").isEmpty() || sp.getString("pwd", "").isEmpty()) {
					// Username saved but no password goes to LoginActivity. Any other case with a
					// missing value, including no username, goes straight to MainActivity.
					if (!sp.getString("username", "").equals("") && sp.getString("pwd", "").equals("")) {
						Intent intent = new Intent(FlashActivity.this, LoginActivity.class);
						startActivity(intent);
						finish();
					} else {
						Intent intent = new Intent(FlashActivity.this, MainActivity.class);
						startActivity(intent);
						finish();
					}
				} else {
					// If login has not finished yet, nothing happens here and onSuccess does the
					// navigation once isAniCompleted is set.
					if (isLoginCompleted) {
						Intent intent = new Intent(FlashActivity.this, MainActivity.class);
						startActivity(intent);
						finish();
					}
				}
			}
		});
		mImgFlash.startAnimation(anim);
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Stopping the splash cancels a login still in flight, so its callbacks do not navigate
		// later.
		cancelTask(mLoginTask);
	}

	private Drawable reSaveFlash(String imgName) {
		Drawable re = null;

		File imgFile = new File(ADConfig.FILE_IMG, "flash_" + imgName + ".png");
		if (!imgFile.exists()) {
			// Only the parent directory is created here, so a missing file still yields null
			// below.
			imgFile.getParentFile().mkdirs();
		}

		if (imgFile.exists() && imgFile.isFile()) {
			String picPath = imgFile.getAbsolutePath();
			re = Drawable.createFromPath(picPath);
		}

		return re;
	}

	private void doLogin() {
		String url = Config.IP_ADDRESS + "/User/Login?";
		mLoginTask = new MyAsyncTask(CONNPOST, new Gson().toJson(
				getPostData()).toString(), NO_PROGRESS_ALERT) {
			@Override
			protected void onSuccess(Map<?, ?> map) {
				isLoginCompleted = true;
				// The token in "data" is stored for later requests.
				Config.USERTOKEN = map.get("data").toString();

				String temp;
				// In debug builds the push alias gets a "_test" suffix.
				if (Config.isDebug) {
					temp = sp.getString("username", "") + "_test";
				} else {
					temp = sp.getString("username", "");
				}

				JPushInterface.setAlias(FlashActivity.this, temp,
						new TagAliasCallback() {
							@Override
							public void gotResult(int code, String alias,
									Set<String> tags) {
								ADDebugger.LogDeb("setAlias done");
							}
						});

				if (isAniCompleted) {
					ADDebugger.LogDeb("isAniCompleted");
					Intent intent = new Intent(FlashActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
				}
			}

			@Override
			protected void onFailure(Map<?, ?> map) {
				super.onFailure(map);
				Intent intent = new Intent(FlashActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			}

			@Override
			protected void onTimeoutError() {
				super.onTimeoutError();
			}
		};

		mLoginTask.execute(url);
	}

	/**
	 * Reuses the login screen's request body, filled from the stored username and password.
	 */
	private LoginActivity.PostData getPostData() {
		LoginActivity.PostData postData = new LoginActivity.PostData();
		postData.setNumber(sp.getString("username", ""));
		postData.setPassword(sp.getString("pwd", ""));
		return postData;
	}
}
