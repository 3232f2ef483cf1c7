/*
 * Runs the sign-up screen. It checks the phone number before asking the server for an SMS code,
 * checks the password pair, then posts the code, number and password. A Timer thread ticks once a
 * second and posts messages to timerHandler, which counts down the code button on the main thread
 * and re-enables it at zero. Requests go through MyAsyncTask with JSON bodies built by Gson. A
 * successful sign-up opens LoginActivity and closes this screen, and onDestroy cancels the timer.
 */
package com.healthcare.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zaltavo.base.ADBaseActivity;
import com.google.gson.Gson;
import com.healthcare.base.BaseActivity;
import com.healthcare.config.Config;
import com.healthcare.util.CommonUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RegistActivity extends BaseActivity {

	private Button mBtnGetCode, mBtnRegist;
	private EditText mCheckCode, mEditMobile, mEditPwd, mEditPwdCfm;
	private SpannableString mHindContent;

	// 密码，由6-12位英文及字母组成
	private String ruleString = "^[A-Za-z0-9]{6,12}$";

	private final String mBtnName = "获取验证码";// 按钮名字
	/**
	 * Seconds left on the code-button countdown. It is reset to 60 for each request and lowered
	 * only by timerHandler.
	 */
	private volatile int mLimitTime = 60;// 倒计时验证间

	/**
	 * Message codes for timerHandler: one for a one-second tick, one for the end of the countdown.
	 */
	private final int MSG_TIME_PLUS = 10000;
	private final int MSG_TIME_OVER = 10001;

	// 需后台
	private ADBaseActivity.MyAsyncTask mGetNumTask, mRegistTask;
	private Timer mTimer;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setTitle("注册");
		mBtnLeft.setVisibility(View.VISIBLE);

		// One 12 dip span is reused for both hints. mHindContent is replaced by the password hint
		// only after the code hint has copied its own text.
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
		mHindContent = new SpannableString("请输入短信验证码");
		mHindContent.setSpan(ass, 0, mHindContent.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		mEditMobile = (EditText) findViewById(R.id.edit_phone);
		mCheckCode = (EditText) findViewById(R.id.edit_code);
		mCheckCode.setHint(new SpannedString(mHindContent));

		mBtnGetCode = (Button) findViewById(R.id.btn_code);

		mHindContent = new SpannableString("6-12位数字组合");

		mHindContent.setSpan(ass, 0, mHindContent.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		mEditPwd = (EditText) findViewById(R.id.edit_pwd);

		mEditPwd.setHint(new SpannedString(mHindContent));

		mEditPwdCfm = (EditText) findViewById(R.id.edit_pwd_cfm);

		mEditPwdCfm.setHint(new SpannedString(mHindContent));

		mBtnRegist = (Button) findViewById(R.id.btn_regist);

		mBtnGetCode.setOnClickListener(mClickListener);
		mBtnRegist.setOnClickListener(mClickListener);

	}

	@SuppressLint("HandlerLeak")
	private Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == MSG_TIME_PLUS) {
				mLimitTime -= 1;
				mBtnGetCode.setText(mBtnName + "(" + mLimitTime + ")");
			} else if (msg.what == MSG_TIME_OVER) {
				mBtnGetCode.setEnabled(true);
				mBtnGetCode.setText(mBtnName);
			}
		}
	};

	private View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_code:
				
				getCheckCode();
				break;

			case R.id.btn_regist:
				// Checks run in order: phone present, both passwords present, passwords equal,
				// then a match with ruleString. The first failure shows a toast and stops.
				if (!mEditMobile.getText().toString().trim().isEmpty()) {
					if (!mEditPwd.getText().toString().trim().isEmpty()
							&& !mEditPwdCfm.getText().toString().trim()
									.isEmpty()) {
						if (mEditPwd.getText().toString().trim()
								.equals(mEditPwdCfm.getText().toString().trim())) {
							if (mEditPwd.getText().toString().trim().isEmpty()
									&& mEditPwdCfm.getText().toString().trim()
											.isEmpty()) {

							} else {
								if (!CommonUtil.checkRule(ruleString, mEditPwd
										.getText().toString().trim())) {
									ADToastS("密码格式不正确，请输入长度在6到12位的英文及字母");
								} else {
									doRegist();
								}
							}
						} else {
							ADToastS("两次输入的密码不正确");
						}
					} else {
						ADToastS("密码与确认密码都不可为空");
					}
				} else {
					ADToastS("手机号码不可为空");
				}

				break;

			}

		}

	};

	private void getCheckCode() {
		if (mEditMobile.getText().toString().trim() == null
				|| mEditMobile.getText().toString().trim().isEmpty()) {
			ADToastS("手机号码为空，请重新输入");
		} else {
			// The trimmed phone must match Config.TEL_REG before any countdown or request starts.
			if (!CommonUtil.checkRule(Config.TEL_REG, mEditMobile.getText()
					.toString().trim())) {
				ADToastS("手机号码格式不正确，请重新输入");
			} else {

				// Disabling the button stops a second countdown from starting while this one runs.
				mBtnGetCode.setEnabled(false);
				mLimitTime = 60;

				TimerTask task = new TimerTask() {
					public void run() {
						// mLimitTime is read on the timer thread and decremented on the main
						// thread; volatile, so each tick reads the latest count.
						if (mLimitTime > 0) {
							Message message = new Message();
							message.what = MSG_TIME_PLUS;
							timerHandler.sendMessage(message);
						} else {
							Message message = new Message();
							message.what = MSG_TIME_OVER;
							timerHandler.sendMessage(message);
							mLimitTime = 0;

							// Cancels only this task; the screen's Timer is cancelled when the
							// screen is destroyed.
							this.cancel();
						}
					}
				};
				// Daemon timer so a pending countdown does not keep the process alive; one per
				// screen, cancelled when the screen is destroyed.
				if (mTimer == null) {
					mTimer = new Timer(true);
				}
				// The first tick comes after one second, then one each second. From 60 the count
				// reaches 0 after sixty ticks, and the sixty-first, about 61 seconds in, sends
				// MSG_TIME_OVER. The Timer is created once and reused by later requests.
				mTimer.schedule(task, 1000, 1000); // 毫秒

				// The countdown is already running before this request and continues whether or
				// not the SMS send succeeds.
				String url = Config.IP_ADDRESS + "/User/PushSMS?";
				CheckNumPost data = new CheckNumPost();
				data.setPhone(mEditMobile.getText().toString().trim());

				mGetNumTask = new ADBaseActivity.MyAsyncTask(CONNPOST,
						new Gson().toJson(data).toString(), SHOW_PGS_DIALOG) {

					// Only success is handled here, with a toast. Failure and timeout use the base
					// handling.
					@Override
					protected void onSuccess(Map<?, ?> map) {
						ADToastS("验证码发送成功，请稍等");
					}

					@Override
					protected void onFailure(Map<?, ?> map) {
						super.onFailure(map);
					}

					@Override
					protected void onTimeoutError() {
						super.onTimeoutError();
					}
				};
				mGetNumTask.execute(url);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer stops any countdown still scheduled, so its thread ends with the
		// screen.
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	private void doRegist() {

		String url = Config.IP_ADDRESS + "/User/Register?";

		// The body is read from the fields when doRegist runs. On success LoginActivity opens and
		// this screen finishes, so back does not return to it.
		mRegistTask = new ADBaseActivity.MyAsyncTask(CONNPOST, new Gson().toJson(
				getPost()).toString(), SHOW_PGS_DIALOG) {

			@Override
			protected void onSuccess(Map<?, ?> map) {

				Intent mIntent = new Intent(RegistActivity.this,
						LoginActivity.class);
				startActivity(mIntent);
				ADToastS("注册成功");
				finish();

			}

			@Override
			protected void onFailure(Map<?, ?> map) {
				super.onFailure(map);
			}

			@Override
			protected void onTimeoutError() {
				super.onTimeoutError();
			}
		};
		mRegistTask.execute(url);
	}

	// 设置验证码接口信息
	class CheckNumPost {
		/**
		 * Gson uses field names as JSON keys, so Phone is the key the server receives.
		 */
		String Phone;

		public String getPhone() {
			return Phone;
		}

		public void setPhone(String Phone) {
			this.Phone = Phone;
		}
	}

	private PostData getPost() {
		// Each value is trimmed, the same form the checks in mClickListener tested.
		PostData data = new PostData();
		data.setCode(mCheckCode.getText().toString().trim());
		data.setMobileNumber(mEditMobile.getText().toString().trim());
		data.setPwd(mEditPwd.getText().toString().trim());
		return data;
	}

	/**
	 * The field names Code, MobileNumber and Pwd become the JSON keys of the register request.
	 */
	class PostData {
		String Code;
		String MobileNumber;
		String Pwd;

		public String getMobileNumber() {
			return MobileNumber;
		}

		public void setMobileNumber(String MobileNumber) {
			this.MobileNumber = MobileNumber;
		}

		public String getCode() {
			return Code;
		}

		public void setCode(String Code) {
			this.Code = Code;
		}

		public String getPwd() {
			return Pwd;
		}

		public void setPwd(String Pwd) {
			this.Pwd = Pwd;
		}

	}

}
