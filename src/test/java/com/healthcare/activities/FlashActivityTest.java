/*
 * Checks which screen the splash opens, given the username and password stored in the "healthcare"
 * preferences. Each test starts a fresh stub server and clears Config.USERTOKEN, so a token
 * appears only after a real login.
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
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.healthcare.TestSupport;
import com.healthcare.config.Config;

@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		Config.USERTOKEN = "";
	}

	/**
	 * Stores the credentials before the activity is built. It then waits for the first screen the
	 * splash starts and returns that screen's class name.
	 */
	private String next(String user, String pwd) {
		RuntimeEnvironment.getApplication().getSharedPreferences("healthcare", Context.MODE_PRIVATE)
				.edit().putString("username", user).putString("pwd", pwd).commit();
		FlashActivity a = Robolectric.buildActivity(FlashActivity.class).setup().get();
		TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertTrue(a.isFinishing());
		String next = shadowOf(a).getNextStartedActivity().getComponent().getClassName();
		// one screen opens, whichever of the fade and the login ends last
		assertNull(shadowOf(a).peekNextStartedActivity());
		return next;
	}

	@Test
	public void noStoredUserOrNoPasswordSkipsTheLogin() {
		// With no stored user the splash goes straight to main. A user with no password is sent to
		// log in, and neither case gets a token.
		assertEquals(MainActivity.class.getName(), next("", ""));
		assertEquals(LoginActivity.class.getName(), next("13800000001", ""));
		assertEquals("", Config.USERTOKEN);
	}

	@Test
	public void storedUserLogsInSetsAliasAndOpensMain() throws Exception {
		Accounts.register("13800000002", "abc123");
		// A successful stored login also saves the phone as the alias in the "jpush" preferences.
		assertEquals(MainActivity.class.getName(), next("13800000002", "abc123"));
		assertFalse(Config.USERTOKEN.isEmpty());
		assertEquals("13800000002", RuntimeEnvironment.getApplication()
				.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
	}

	@Test
	public void refusedStoredLoginOpensLogin() throws Exception {
		Accounts.register("13800000003", "abc123");
		// The server refuses a wrong stored password, so no token is set and the login screen
		// opens.
		assertEquals(LoginActivity.class.getName(), next("13800000003", "wrong1"));
		assertEquals("", Config.USERTOKEN);
	}
}
