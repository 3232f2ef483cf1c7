/*
 * Checks LoginActivity against the stub server with one registered account. A good login stores
 * the credentials and token and opens main. A redirected login returns RESULT_OK instead. A wrong
 * password shows the server's message and stores nothing, and the two links open their screens. A
 * fresh server, account and empty token are set before each test.
 */
package com.healthcare.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.healthcare.TestSupport;
import com.healthcare.config.Config;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		Accounts.register("13900000001", "abc123");
		Config.USERTOKEN = "";
	}

	/**
	 * The account is typed with spaces around it. The stored username checked below shows it is
	 * trimmed before use.
	 */
	private LoginActivity login(Intent intent, String pwd) {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.edit_account)).setText(" 13900000001 ");
		((EditText) a.findViewById(R.id.edit_pwd)).setText(pwd);
		a.findViewById(R.id.btn_login).performClick();
		return a;
	}

	@Test
	public void loginStoresUserAndTokenAndOpensMain() {
		LoginActivity a = login(null, "abc123");
		TestSupport.waitFor(a::isFinishing);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// These are the "healthcare" keys FlashActivity reads for its stored login, and the phone
		// also becomes the jpush alias.
		SharedPreferences sp = a.getSharedPreferences("healthcare", Context.MODE_PRIVATE);
		assertEquals("13900000001", sp.getString("username", null));
		assertEquals("abc123", sp.getString("pwd", null));
		assertFalse(Config.USERTOKEN.isEmpty());
		assertEquals("13900000001",
				a.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
	}

	@Test
	public void redirectedLoginReturnsOk() {
		// With isRedirect set, the activity returns to its caller instead of starting main.
		LoginActivity a = login(new Intent().putExtra("isRedirect", true), "abc123");
		TestSupport.waitFor(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void refusalShowsServerMessage() {
		LoginActivity a = login(null, "abc124");
		// The login runs in the background, so the test waits until the refusal is the latest
		// dialog. After a failure nothing may be stored.
		TestSupport.waitFor(() -> Accounts.refusalShown("用户名或密码错误"));
		assertFalse(a.isFinishing());
		assertEquals("", Config.USERTOKEN);
		assertTrue(a.getSharedPreferences("healthcare", Context.MODE_PRIVATE).getAll().isEmpty());
	}

	@Test
	public void linksOpenFindBackAndRegister() {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Each start is read and removed in turn, so the second check sees only the register
		// screen.
		a.findViewById(R.id.txt_forgetpwd).performClick();
		assertEquals(FindBackPwdActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.txt_regist).performClick();
		assertEquals(RegistActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
