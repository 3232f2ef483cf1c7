/*
 * Shows the appointment web page under a title. The back key is consumed and passed to
 * exitBy2Click instead of closing the screen.
 */
package com.healthcare.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import com.zalnovo.web.TitleWebActivity;

public class OrderActivity extends TitleWebActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("预约就诊");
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
