/*
 * Web page screen with a fixed "在线咨询" title, where the back key goes through the inherited
 * press-twice-to-exit handling.
 */
package com.healthcare.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import com.zalnovo.web.TitleWebActivity;

public class ConsultActivity extends TitleWebActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("在线咨询");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, so it never reaches the default handling that would just close
		// the page.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			exitBy2Click();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
