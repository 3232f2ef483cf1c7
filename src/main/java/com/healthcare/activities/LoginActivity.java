/*
 * Signs a user in with mobile number and password, then routes them onward. The mobile field is
 * pre-filled from the stored user name. The login button posts the trimmed number and password as
 * JSON. On success the returned token goes into Config.USERTOKEN, the credentials are saved to
 * preferences, and a push alias is set. The activity then either opens MainActivity or, when
 * started with isRedirect, returns RESULT_OK to its caller. The forgot-password and register links
 * open their own screens.
 */
package com.healthcare.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zaltavo.base.ADBaseActivity;
import com.zaltavo.utils.ADDebugger;
import com.google.gson.Gson;
import com.healthcare.base.BaseActivity;
import com.healthcare.config.Config;

import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity{
  private EditText mEditMobile;
  private EditText mEditPwd;
  private Button mBtnLogin;
  private TextView mTxtForget;
  private TextView mTxtRegist; 
  private SpannableString mHindContent;
  private boolean isRedirect = false;
  private Intent mIntent = null;
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setTitle("登录");
		if (getIntent() != null) {
			mIntent = getIntent();
			isRedirect = mIntent.getBooleanExtra("isRedirect", false);
		}
		// A 12 dip size span (true means dip units) shrinks both hint texts; the same span object
		// is applied to each hint string.
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12,true);
		mHindContent = new SpannableString("手机号码");
		mHindContent.setSpan(ass, 0, mHindContent.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mEditMobile = (EditText) findViewById(R.id.edit_account);
		mEditMobile.setHint(new SpannedString(mHindContent));
	
		mHindContent = new SpannableString("6-12位数字组合");
		mHindContent.setSpan(ass, 0, mHindContent.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mEditPwd = (EditText) findViewById(R.id.edit_pwd);
		mEditPwd.setHint(new SpannedString(mHindContent));
		
		mBtnLogin = (Button) findViewById(R.id.btn_login);
		mTxtForget = (TextView) findViewById(R.id.txt_forgetpwd);
		mTxtRegist = (TextView) findViewById(R.id.txt_regist);
		
		mBtnLogin.setOnClickListener(mClickListener);
		mTxtForget.setOnClickListener(mClickListener);
		mTxtRegist.setOnClickListener(mClickListener);
		
		// Pre-fills the mobile field with the last saved user name.
		if(!sp.getString("username", "").isEmpty()){
			mEditMobile.setText(sp.getString("username", ""));
		}
	}
	
	private View.OnClickListener mClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btn_login:
					doLogin();
					break;
				case R.id.txt_forgetpwd:
				{
					Intent intent = new Intent(LoginActivity.this, FindBackPwdActivity.class);
					startActivity(intent);
					break;
				}
				case R.id.txt_regist:
				{
					Intent intent = new Intent(LoginActivity.this, RegistActivity.class);
					startActivity(intent);
					break;
				}
				default:
					break;
			}
		}
	};
	
	private ADBaseActivity.MyAsyncTask mLoginTask;
	public static int REDIRECT_REQUEST_CODE = 100;
	
	/**
	 * Gson serializes PostData into the POST body while a progress dialog is shown; a new task is
	 * created on every tap.
	 */
	private void doLogin() {
		String url = Config.IP_ADDRESS + "/User/Login?";
		mLoginTask = new MyAsyncTask(CONNPOST,new Gson().toJson(getPostData()).toString(), SHOW_PGS_DIALOG) {
			@SuppressWarnings("unchecked")
			@Override
			protected void onSuccess(Map<?, ?> datas) {
				// The data field of the response becomes the session token used in later page
				// URLs.
				Config.USERTOKEN = datas.get("data").toString();// 把token赋值给常量
				
				SharedPreferences.Editor ed = sp.edit();
				ed.putString("username", mEditMobile.getText().toString().trim());
				ed.putString("pwd", mEditPwd.getText().toString().trim());
				ed.commit();
				//设置别名
				String alias = "";
				// In debug builds the alias gets a _test suffix, so a number abc registers as
				// abc_test and does not share its alias with release builds.
				if (Config.isDebug) {
					alias = mEditMobile.getText().toString().trim() + "_test";
				}else {
					alias = mEditMobile.getText().toString().trim();
				}
				ADDebugger.LogDeb("替换后的别名为：" + alias);
				JPushInterface.setAlias(LoginActivity.this, alias, new TagAliasCallback() {
					
					@Override
					public void gotResult(int code, String alias, Set<String> tags) {
						ADDebugger.LogDeb("setAlias done");
					}
				});
				
				// Without a redirect, MainActivity is opened with CLEAR_TOP and this screen
				// finishes. With a redirect, the original intent goes back to the caller as
				// RESULT_OK.
				if (!isRedirect) {//主页
					Intent intent = new Intent(LoginActivity.this,MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}else {
					setResult(RESULT_OK, mIntent);
					finish();
				}
			}

			@Override
			protected void onFailure(Map<?, ?> datas) {
				super.onFailure(datas);
			}

			@Override
			protected void onTimeoutError() {
				super.onTimeoutError();
			}

			// A file-not-found error shows a connection-error toast; failure and timeout keep the
			// base class's handling.
			@Override
			protected void onFileNotFoundError() {
				ADDebugger.LogDeb("onNetworkError");
				ADToastS("连接服务器出错!");
			}
		};
		mLoginTask.execute(url);
	}
	
	private PostData getPostData() {
		PostData p = new PostData();
		p.setNumber(mEditMobile.getText().toString().trim());
		p.setPassword(mEditPwd.getText().toString().trim());
		return p;
	}

	/**
	 * Gson uses the field names as JSON keys, so the body is {"Number":...,"Password":...} with
	 * that capitalisation.
	 */
	static class PostData {
		private String Number;
		private String Password;

		public String getNumber() {
			return Number;
		}

		public void setNumber(String number) {
			Number = number;
		}

		public String getPassword() {
			return Password;
		}

		public void setPassword(String password) {
			Password = password;
		}

	}
}
