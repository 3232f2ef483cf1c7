/*
 * Forgot-password screen. It sends an SMS code to a phone number and checks the entered code with
 * the server. On success it opens the reset screen with that number. Asking for a code disables
 * its button and starts a one-second countdown. A timer thread posts tick messages, and a
 * main-thread handler lowers the count and updates the label until the button is enabled again.
 */
package com.healthcare.activities;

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

import com.google.gson.Gson;
import com.healthcare.base.BaseActivity;
import com.healthcare.config.Config;
import com.healthcare.util.CommonUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 找回密码activity
 */
public class FindBackPwdActivity extends BaseActivity {

	private EditText mEditMobile;
	private EditText mCheckCode;
	private Button mBtnGetCode;
	private Button mBtnNext;
	private final String mBtnName = "获取验证码";
	private SpannableString mHindContent;
	// 验证码cd
	private volatile int mLimitTime = 60;
	/**
	 * What codes of messages sent from the timer thread to timerHandler.
	 */
	private final int MSG_TIME_PLUS = 10000;
	private final int MSG_TIME_OVER = 10001;
	private MyAsyncTask mGetNumTask;
	private MyAsyncTask mCheckNumTask;
	private Timer mTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("忘记密码");
		mBtnLeft.setVisibility(View.VISIBLE);

		// hint text size
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
		// The span makes the hint text 12dp, smaller than the typed text.
		mHindContent = new SpannableString("请输入短信验证码");
		mHindContent.setSpan(ass, 0, mHindContent.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		mEditMobile = (EditText) findViewById(R.id.edit_phone);
		mCheckCode = (EditText) findViewById(R.id.edit_code);
		mCheckCode.setHint(new SpannedString(mHindContent));
		mBtnGetCode = (Button) findViewById(R.id.btn_code);

		mHindContent = new SpannableString("6-12位数字组合");
		mHindContent.setSpan(ass, 0, mHindContent.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		mBtnNext = (Button) findViewById(R.id.btn_next);

		mBtnGetCode.setOnClickListener(mClickListener);
		mBtnNext.setOnClickListener(mClickListener);
	}

	/**
	 * Created on the main thread, so label updates run on the UI thread even though the messages
	 * come from the Timer thread.
	 */
	private Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_TIME_PLUS) {
				// The count is lowered only here and read by the timer task. For example, the
				// first tick after a request turns 60 into 59 and shows "获取验证码(59)".
				--mLimitTime;
				mBtnGetCode.setText(mBtnName + "(" + mLimitTime + ")");
			} else if (msg.what == MSG_TIME_OVER) {
				mBtnGetCode.setEnabled(true);
				mBtnGetCode.setText(mBtnName);
			}
		}
	};

	/**
	 * 获取短信验证码
	 */
	private void getCheckCode() {

		if (mEditMobile.getText().toString().trim() == null
				|| mEditMobile.getText().toString().trim().isEmpty()) {
			ADToastS("手机号码为空，请重新输入");
			return;
		}

		// The number must match Config.TEL_REG before the countdown starts or any request is sent.
		if (CommonUtil.checkRule(Config.TEL_REG, mEditMobile.getText()
				.toString().trim())) {
			// 倒计时
			mBtnGetCode.setEnabled(false);
			// Resets the count for each new request, so a repeat request after the button comes
			// back counts from 60 again.
			mLimitTime = 60;
			TimerTask timerTask = new TimerTask() {
				@Override
				public void run() {
					// While the count is above zero a tick is posted. Once the handler has brought
					// it to 0 (about 60 ticks), the next run posts the end message instead and
					// stops this task.
					if (mLimitTime > 0) {
						Message message = new Message();
						message.what = MSG_TIME_PLUS;
						timerHandler.sendMessage(message);
					} else {
						Message message = new Message();
						message.what = MSG_TIME_OVER;
						timerHandler.sendMessage(message);
						mLimitTime = 0;
						// Stops only this task; the screen's Timer runs the next request's
						// countdown.
						cancel();
					}
				}
			};

			// A daemon timer does not keep the process alive; one per screen, cancelled when the
			// screen is destroyed. The first tick fires after one second.
			if (mTimer == null) {
				mTimer = new Timer(true);
			}
			mTimer.schedule(timerTask, 1000, 1000);

			// The body is the phone number as JSON, for example {"Phone":"13800000000"}. The
			// success callback only shows a toast.
			String url = Config.IP_ADDRESS + "/User/PushSMS?";
			CheckNumPost postData = new CheckNumPost();
			postData.setPhone(mEditMobile.getText().toString().trim());
			mGetNumTask = new MyAsyncTask(
					CONNPOST,
					new Gson()
							.toJson(postData)
							.toString(),
					SHOW_PGS_DIALOG) {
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

		} else {
			ADToastS("手机号码不正确，请修改");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops every scheduled countdown, so no message reaches the handler after the screen is
		// gone.
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	/**
	 * 下一步
	 */
	private void doNext() {

		// Both fields must be non-empty before the check request is sent. The phone format is not
		// checked again here.
		if (mEditMobile.getText().toString().trim() == null
				|| mEditMobile.getText().toString().trim().isEmpty()) {
			ADToastS("手机号码为空，请重新输入");
			return;
		}

		if (mCheckCode.getText().toString().trim() == null
				|| mCheckCode.getText().toString().trim().isEmpty()) {
			ADToastS("验证码为空，请重新输入");
			return;
		}

		// Sends the phone number and code together. Only a successful check moves on to
		// ResetPwdActivity.
		String url = Config.IP_ADDRESS + "/User/CodeEquals?";
		CheckCode postData = new CheckCode();
		postData.setPhone(mEditMobile.getText().toString()
				.trim());
		postData.setCode(mCheckCode.getText().toString()
				.trim());
		mCheckNumTask = new MyAsyncTask(
				CONNPOST,
				new Gson()
						.toJson(postData)
						.toString(),
				SHOW_PGS_DIALOG) {
			@Override
			protected void onSuccess(Map<?, ?> map) {
				Intent mIntent = new Intent(FindBackPwdActivity.this,
						ResetPwdActivity.class);
				// The reset screen gets the number as read from the field at the time the check
				// succeeds.
				mIntent.putExtra("phone", mEditMobile.getText().toString()
						.trim());
				startActivity(mIntent);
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

		mCheckNumTask.execute(url);

	}

	/**
	 * 事件监听器
	 */
	private android.view.View.OnClickListener mClickListener = new android.view.View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_code:
				getCheckCode();
				break;
			case R.id.btn_next:
				doNext();
				break;
			}
		}
	};

	/**
	 * Gson takes JSON keys from field names, so the capitalised names give the keys "Phone" (and
	 * "Code" below) in the request body.
	 */
	class CheckNumPost {
		String Phone;

		public String getPhone() {
			return Phone;
		}

		public void setPhone(String phone) {
			Phone = phone;
		}
	}

	class CheckCode {
		String Phone;
		String Code;

		public String getPhone() {
			return Phone;
		}

		public void setPhone(String phone) {
			Phone = phone;
		}

		public String getCode() {
			return Code;
		}

		public void setCode(String code) {
			Code = code;
		}
	}

}
