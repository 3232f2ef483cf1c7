/*
 * Walks the forgotten-password flow against the stub server with one registered account.
 * FindBackPwdActivity checks the phone and code fields, asks for a code, and opens
 * ResetPwdActivity with the phone once the server accepts the code. ResetPwdActivity checks the
 * new password and its confirmation, sets it, and opens login. Each failed field check shows a
 * toast. A new server and account are made before each test.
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
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;

import com.healthcare.TestSupport;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

	private Activity a;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		Accounts.register("13600000001", "abc123");
	}

	@Test
	public void acceptedCodeOpensResetWithThePhone() {
		a = Robolectric.buildActivity(FindBackPwdActivity.class).setup().get();
		// Checks run in order: an empty phone, then a phone one digit short, then an empty code. A
		// code alone still fails on the empty phone first.
		Accounts.click(a, R.id.btn_code, "手机号码为空，请重新输入");
		Accounts.fill(a, R.id.edit_phone, "1360000000");
		Accounts.click(a, R.id.btn_code, "手机号码不正确，请修改");
		Accounts.click(a, R.id.btn_next, "验证码为空，请重新输入");
		Accounts.fill(a, R.id.edit_phone, "");
		Accounts.fill(a, R.id.edit_code, "000000");
		Accounts.click(a, R.id.btn_next, "手机号码为空，请重新输入");
		Accounts.fill(a, R.id.edit_phone, "13600000001");
		a.findViewById(R.id.btn_code).performClick();
		// The button turns off at once, before the server has answered.
		assertFalse(a.findViewById(R.id.btn_code).isEnabled());
		TestSupport.waitFor(
				() -> "验证码发送成功，请稍等".equals(ShadowToast.getTextOfLatestToast()));
		// The code field still holds the one typed earlier, not the one the stub issued. The
		// server refuses it with a dialog, and no screen opens.
		a.findViewById(R.id.btn_next).performClick();
		TestSupport.waitFor(() -> Accounts.refusalShown("验证码错误"));
		assertNull(shadowOf(a).getNextStartedActivity());
		// StubServer.lastCode gives the code issued for this phone, so this attempt is accepted.
		Accounts.fill(a, R.id.edit_code, StubServer.lastCode("13600000001"));
		a.findViewById(R.id.btn_next).performClick();
		TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13600000001", next.getStringExtra("phone"));
	}

	@Test
	public void resetChecksThenSetsPasswordAndOpensLogin() throws Exception {
		a = Robolectric.buildActivity(ResetPwdActivity.class,
				new Intent().putExtra("phone", "13600000001")).setup().get();
		// Checks run in order: an empty new password, then an empty confirmation, then a mismatch.
		Accounts.click(a, R.id.btn_confirm, "新密码不能为空，请重新输入");
		Accounts.fill(a, R.id.edit_pwd, "xyz789");
		Accounts.click(a, R.id.btn_confirm, "校验码不能为空，请重新输入");
		Accounts.fill(a, R.id.edit_pwd_cfm, "xyz788");
		Accounts.click(a, R.id.btn_confirm, "新密码与校验码不一致，请重新输入");
		Accounts.fill(a, R.id.edit_pwd_cfm, "xyz789");
		a.findViewById(R.id.btn_confirm).performClick();
		TestSupport.waitFor(a::isFinishing);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// Logging in through the stub's own API with the new password shows the change reached the
		// server.
		assertTrue(Accounts.canLogin("13600000001", "xyz789"));
	}
}
