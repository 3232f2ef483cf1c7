/*
 * Checks the tab pages built on TitleWebActivity: each one shows its title and loads its page with
 * the user token. The right-hand title button offers login or logout depending on whether a user
 * is known, either through the token in Config or through a username saved in the healthcare
 * preferences. ProfileActivity's logout clears both of these stores and goes to LoginActivity.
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
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.healthcare.config.Config;
import com.zalnovo.web.TitleWebActivity;

@RunWith(RobolectricTestRunner.class)
public class TabPagesTest {

	private SharedPreferences mPrefs;

	@Before
	public void setUp() {
		Config.USERTOKEN = "tok";
		Config.WEB_PAGE_URL = "http://pages.test";
		// The same preferences file the activities read the saved username and password from.
		mPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("healthcare", 0);
	}

	private static <T extends TitleWebActivity> T start(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	private static void assertTitle(String title, TitleWebActivity a) {
		assertEquals(title, a.mTxtTitleContent.getText().toString());
	}

	/**
	 * The button must be visible, read as login, and start LoginActivity with needLogin set.
	 */
	private static void assertOpensLogin(TitleWebActivity a) {
		assertEquals(View.VISIBLE, a.mBtnRight.getVisibility());
		assertEquals("登录", a.mBtnRight.getText().toString());
		a.mBtnRight.performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("needLogin", false));
	}

	@Test
	public void knowledgeAndProfileLoadTheirPagesWithToken() {
		KnowlegeActivity k = start(KnowlegeActivity.class);
		assertTitle("健康小知识", k);
		assertEquals("http://pages.test/user/HealthyCate?Oid=tok", shadowOf(k.mWebview).getLastLoadedUrl());
		ProfileActivity p = start(ProfileActivity.class);
		assertTitle("我的", p);
		assertEquals("http://pages.test/user/center?Oid=tok", shadowOf(p.mWebview).getLastLoadedUrl());
	}

	@Test
	public void loginButtonOnlyWithoutUser() {
		// Knowledge decides by the saved username, so a token alone does not hide its button.
		// Profile decides by the token.
		assertOpensLogin(start(KnowlegeActivity.class));
		assertEquals(View.GONE, start(ProfileActivity.class).mBtnRight.getVisibility());
		Config.USERTOKEN = "";
		assertOpensLogin(start(ProfileActivity.class));
		// commit writes at once, so the activity started next already sees the username.
		mPrefs.edit().putString("username", "13800000000").commit();
		assertEquals(View.GONE, start(KnowlegeActivity.class).mBtnRight.getVisibility());
	}

	@Test
	public void profileLogoutClearsUserAndToken() {
		// A saved user makes Profile's button read as logout.
		mPrefs.edit().putString("username", "13800000000").putString("pwd", "secret").commit();
		ProfileActivity p = start(ProfileActivity.class);
		assertEquals("注销", p.mBtnRight.getText().toString());
		p.mBtnRight.performClick();
		// Logout writes empty strings rather than removing the keys, so the default null is not
		// returned.
		assertEquals("", mPrefs.getString("username", null));
		assertEquals("", mPrefs.getString("pwd", null));
		assertEquals("", Config.USERTOKEN);
		Intent next = shadowOf(p).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(p.isFinishing());
	}

	@Test
	public void orderAndConsultShowTheirTitles() {
		assertTitle("预约就诊", start(OrderActivity.class));
		assertTitle("在线咨询", start(ConsultActivity.class));
	}
}
