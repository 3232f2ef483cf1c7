/*
 * Checks MainActivity's radio-button tab bar: each button selects its tab index, and the profile
 * tab needs a token. Without one, a dialog asks the user to log in. Declining puts the previous
 * tab back, and accepting opens LoginActivity with needLogin set. The token is cleared before each
 * activity is built.
 */
package com.healthcare.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;

import com.healthcare.config.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity mActivity;

	@Before
	public void setUp() {
		Config.USERTOKEN = "";
		mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void click(int id) {
		((RadioButton) mActivity.findViewById(id)).performClick();
	}

	@Test
	public void eachRadioButtonShowsItsTab() {
		Config.USERTOKEN = "tok";
		// Buttons and indexes pair by position: order, knowledge, consult, profile and main give
		// 1, 2, 3, 4 and 0. Main comes last, so every click changes the tab.
		int[] ids = { R.id.tab_order, R.id.tab_knowlege, R.id.tab_consult, R.id.tab_profile, R.id.tab_main };
		int[] tabs = { 1, 2, 3, 4, 0 };
		for (int i = 0; i < ids.length; i++) {
			click(ids[i]);
			assertEquals(tabs[i], mActivity.getTabHost().getCurrentTab());
		}
	}

	@Test
	public void profileWithoutTokenAsksToLogIn() {
		click(R.id.tab_knowlege);
		click(R.id.tab_profile);
		// The tab stays on 2 while the dialog is open, so profile is not shown before the user
		// answers.
		assertEquals(2, mActivity.getTabHost().getCurrentTab());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the queued work so the dialog's answer has taken effect before the checked button
		// is read.
		ShadowLooper.idleMainLooper();
		assertTrue(((RadioButton) mActivity.findViewById(R.id.tab_knowlege)).isChecked());
		assertEquals(2, mActivity.getTabHost().getCurrentTab());

		click(R.id.tab_profile);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent next = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("needLogin", false));
		assertEquals(2, mActivity.getTabHost().getCurrentTab());
	}

	@Test
	public void profileIsReachableAfterLoggingInFromThePrompt() {
		click(R.id.tab_profile);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// After accepting, the main button is checked, so profile has to be clicked again. With a
		// token it now opens tab 4.
		assertTrue(((RadioButton) mActivity.findViewById(R.id.tab_main)).isChecked());
		Config.USERTOKEN = "tok";
		click(R.id.tab_profile);
		assertEquals(4, mActivity.getTabHost().getCurrentTab());
	}
}
