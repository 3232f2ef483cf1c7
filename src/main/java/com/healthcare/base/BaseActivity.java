/*
 * Base for the app's screens. It hides the window title, finds the custom title bar if the layout
 * has one, opens the shared "healthcare" preferences, and installs a non-cancelable progress
 * dialog through setProgressDialog. Subclasses call super.onCreate first and then use mBtnLeft,
 * mTxtTitleContent and sp.
 */
package com.healthcare.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zaltavo.base.ADBaseActivity;
import com.zaltavo.utils.ADDebugger;
import com.healthcare.activities.R;
import com.healthcare.util.ADProgressDialog;

public class BaseActivity extends ADBaseActivity {

	/** title左按钮 */
	public Button mBtnLeft;
	/** title右按钮 */
	public Button mBtnRight;
	/** title标题 */
	public TextView mTxtTitleContent;
	/** 标题栏 */
	public View mPanelTitle;

	public SharedPreferences sp;

	/** 封装了的进度条 */
	private ADProgressDialog mDialog;

	/** 标题栏按钮的点击事件 */
	public View.OnClickListener mClickBackListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_title_left:
				finish();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this call comes before
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// The title widgets are looked up only when the left button exists; otherwise all three
		// fields stay null.
		if (findViewById(R.id.btn_title_left) != null) {
			try {
				mBtnLeft = (Button) findViewById(R.id.btn_title_left);
				mBtnLeft.setOnClickListener(mClickBackListener);
				mBtnRight = (Button) findViewById(R.id.btn_title_right);
				mTxtTitleContent = (TextView) findViewById(R.id.txt_title_content);
			} catch (NullPointerException e) {
				e.printStackTrace();
				ADDebugger.LogInfo("title widgets are not included!");
			}
		}

		// 获取当前Activity存储好的数据
		sp = getSharedPreferences("healthcare", MODE_PRIVATE);

		mDialog = new ADProgressDialog(BaseActivity.this);
		mDialog.setCancelable(false);
		setProgressDialog(mDialog);

	}

	/**
	 * 设置标题栏标题
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		// Overloads Activity.setTitle for String arguments. On a screen without the title bar it
		// does nothing.
		if (mTxtTitleContent != null) {
			mTxtTitleContent.setText(title);
		}
	}

}
