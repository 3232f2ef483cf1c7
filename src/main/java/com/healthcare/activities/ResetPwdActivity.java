/*
 * Lets a user set a new password for the phone number passed in the "phone" intent extra. onCreate
 * styles both password hints and wires the confirm button. doConfirm checks the two trimmed
 * entries, serialises a PostData with Gson and sends it to the SetPwd endpoint under
 * Config.IP_ADDRESS through MyAsyncTask. On success it opens LoginActivity and finishes itself, so
 * back does not return here.
 */
package com.healthcare.activities;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.Map;

public class ResetPwdActivity extends BaseActivity {

	private String phone;
	private Button mBtnConfirm;
	private EditText mEditPwd;
	private EditText mEditPwdCfm;

	private MyAsyncTask mConfirmTask;
	private SpannableString mHindContent;

	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.btn_confirm:
				doConfirm();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("重置密码");
		// mBtnLeft is set by BaseActivity.onCreate, so super.onCreate must run first; the listener
		// attached there finishes this screen.
		mBtnLeft.setVisibility(View.VISIBLE);

		// With dip set to true the size is 12 density-independent pixels, so the hint scales with
		// screen density instead of using raw pixels.
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
		mHindContent = new SpannableString("请输入短信验证码");
		mHindContent.setSpan(ass, 0, mHindContent.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		mHindContent = new SpannableString("6-12位数字组合");
		mHindContent.setSpan(ass, 0, mHindContent.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		mEditPwd = (EditText) findViewById(R.id.edit_pwd);
		// Wrapping in SpannedString gives each field an immutable copy that carries the same 12dip
		// span.
		mEditPwd.setHint(new SpannedString(mHindContent));

		mEditPwdCfm = (EditText) findViewById(R.id.edit_pwd_cfm);
		mEditPwdCfm.setHint(new SpannedString(mHindContent));

		mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
		mBtnConfirm.setOnClickListener(mClickListener);

		phone = getIntent().getStringExtra("phone");

	}

	/**
	 * Checks stop at the first failure, in this order: empty new password, empty confirmation,
	 * then mismatch. A request is sent only when all three pass. Entries are compared after trim,
	 * so " abc1 " and "abc1" match, and "abc1" is the value posted.
	 */
	private void doConfirm() {
		if (mEditPwd.getText().toString().trim() == null
				|| mEditPwd.getText().toString().trim().isEmpty()) {
			ADToastS("新密码不能为空，请重新输入");
		} else if (mEditPwdCfm.getText().toString().trim() == null
				|| mEditPwdCfm.getText().toString().trim().isEmpty()) {
			ADToastS("校验码不能为空，请重新输入");
		} else if (!mEditPwd.getText().toString().trim()
				.equals(mEditPwdCfm.getText().toString().trim())) {
			ADToastS("新密码与校验码不一致，请重新输入");
		} else {
			String url = Config.IP_ADDRESS + "/User/SetPwd?";
			PostData data = new PostData();
			data.setPhone(phone);
			data.setPwd(mEditPwd.getText().toString().trim());

			// Gson uses the field names as keys, so the body looks like
			// {"Phone":"13812345678","Pwd":"abc123"}.
			String json = new Gson().toJson(data);

			mConfirmTask = new MyAsyncTask(CONNPOST, json.toString(), SHOW_PGS_DIALOG) {

				@Override
				protected void onSuccess(Map<?, ?> result) {
					Intent mIntent = new Intent(ResetPwdActivity.this,
							LoginActivity.class);
					startActivity(mIntent);
					finish();
				}

				@Override
				protected void onFailure(Map<?, ?> resultMap) {
					super.onFailure(resultMap);
				}

				@Override
				protected void onTimeoutError() {
					super.onTimeoutError();
				}

			};
			mConfirmTask.execute(url);

		}

	}

	class PostData {
		String Phone;

		String Pwd;

		public String getPhone() {
			return Phone;
		}

		public void setPhone(String phone) {
			Phone = phone;
		}

		public String getPwd() {
			return Pwd;
		}

		public void setPwd(String pwd) {
			Pwd = pwd;
		}
	}

}
