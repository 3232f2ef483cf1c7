/*
 * Exercises RegistActivity against the stub server started by TestSupport. The tests cover the
 * phone checks before a verification code is requested, the code button's countdown, the order of
 * the form checks before registering, and a full registration that ends on the login screen.
 * Accounts helpers fill fields and click buttons while expecting a given refusal.
 * TestSupport.waitFor polls until background requests and their toasts have arrived. StubServer
 * records the last code it sent to each phone, so a test can type the right code.
 */
package com.healthcare.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.widget.Button;

import com.healthcare.TestSupport;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

	private RegistActivity a;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		a = Robolectric.buildActivity(RegistActivity.class).setup().get();
	}

	@Test
	public void codeRequestRefusesBadPhoneThenCountsDownAndComesBack() throws Exception {
		// Kept so the test can watch the button disable during the countdown and enable again when
		// it ends.
		Button code = a.findViewById(R.id.btn_code);
		Accounts.click(a, R.id.btn_code, "手机号码为空，请重新输入");
		Accounts.fill(a, R.id.edit_phone, "12345");
		// Five digits fail the format check, and a refused request leaves the button enabled.
		Accounts.click(a, R.id.btn_code, "手机号码格式不正确，请重新输入");
		assertTrue(code.isEnabled());
		Accounts.fill(a, R.id.edit_phone, "13700000001");
		code.performClick();
		// The button is disabled as soon as a valid number is clicked, before the server answers.
		assertFalse(code.isEnabled());
		TestSupport.waitFor(
				() -> "验证码发送成功，请稍等".equals(ShadowToast.getTextOfLatestToast()));
		assertNotNull(StubServer.lastCode("13700000001"));
		// the refused phone was never sent: the task queue is serial
		assertNull(StubServer.lastCode("12345"));
		// The label shows the seconds left in brackets: a 5 followed by one digit means 59 down to
		// 50.
		TestSupport.waitFor(() -> code.getText().toString().matches("获取验证码\\(5\\d\\)"));
		assertFalse(code.isEnabled());
		// skip the rest of the 60 s countdown
		Field left = RegistActivity.class.getDeclaredField("mLimitTime");
		left.setAccessible(true);
		left.setInt(a, 1);
		TestSupport.waitFor(code::isEnabled);
		assertEquals("获取验证码", code.getText().toString());
	}

	@Test
	public void checksRunInOrderBeforeTheRequest() {
		// Each step fixes only the field the previous refusal named. This shows the fixed order of
		// checks: phone, both passwords present, passwords equal, password format, and last the
		// server's code check.
		Accounts.fill(a, R.id.edit_pwd, "a");
		Accounts.fill(a, R.id.edit_pwd_cfm, "b");
		Accounts.click(a, R.id.btn_regist, "手机号码不可为空");
		Accounts.fill(a, R.id.edit_phone, "13700000002");
		// A confirmation of one space counts as empty, so the fields are trimmed before checking.
		Accounts.fill(a, R.id.edit_pwd_cfm, " ");
		Accounts.click(a, R.id.btn_regist, "密码与确认密码都不可为空");
		Accounts.fill(a, R.id.edit_pwd_cfm, "b");
		Accounts.click(a, R.id.btn_regist, "两次输入的密码不正确");
		Accounts.fill(a, R.id.edit_pwd_cfm, "a");
		Accounts.click(a, R.id.btn_regist, "密码格式不正确，请输入长度在6到12位的英文及字母");
		// The underscore makes a seven-character password fail: only letters and digits pass.
		Accounts.fill(a, R.id.edit_pwd, "abc_123");
		Accounts.fill(a, R.id.edit_pwd_cfm, "abc_123");
		Accounts.click(a, R.id.btn_regist, "密码格式不正确，请输入长度在6到12位的英文及字母");
		Accounts.fill(a, R.id.edit_pwd, "abc123");
		Accounts.fill(a, R.id.edit_pwd_cfm, "abc123");
		Accounts.fill(a, R.id.edit_code, "000000");
		a.findViewById(R.id.btn_regist).performClick();
		// A wrong code passes every local check and is refused by the server, and the activity
		// stays open.
		TestSupport.waitFor(() -> Accounts.refusalShown("验证码错误"));
		assertFalse(a.isFinishing());
	}

	@Test
	public void registrationOpensLogin() throws Exception {
		Accounts.fill(a, R.id.edit_phone, "13700000003");
		a.findViewById(R.id.btn_code).performClick();
		TestSupport.waitFor(() -> StubServer.lastCode("13700000003") != null);
		Accounts.fill(a, R.id.edit_code, StubServer.lastCode("13700000003"));
		// The trailing space is trimmed, so the password matches the confirmation, and abc123 is
		// what can log in afterwards.
		Accounts.fill(a, R.id.edit_pwd, "abc123 ");
		Accounts.fill(a, R.id.edit_pwd_cfm, "abc123");
		a.findViewById(R.id.btn_regist).performClick();
		TestSupport.waitFor(a::isFinishing);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(Accounts.canLogin("13700000003", "abc123"));
	}
}
