/*
 * Robolectric tests for the web activity base, driven through a PublicWebActivity started with url
 * and data extras. They cover loadUrl with and without a network, parsing of a query-style
 * parameter string, and how a plugin result is escaped into a javascript: URL. They also cover
 * back-key handling between web history and finishing, and the activity's stack of web views. Each
 * test gets a fresh activity from setUp and reads the WebView's state through its Robolectric
 * shadow.
 */
package com.zaltavo.hyb_core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;

import com.healthcare.activities.PublicWebActivity;
import com.zaltavo.hyb_plugin.ADPluginResult;

@RunWith(RobolectricTestRunner.class)
public class ADBaseWebActivityTest {

	private PublicWebActivity act;
	private ADWebView web;

	@Before
	public void setUp() {
		act = Robolectric.buildActivity(PublicWebActivity.class,
				new Intent().putExtra("url", "/p").putExtra("data", "a=1")).setup().get();
		// mWebview is the web view the activity built itself; viewManagerStack expects it below
		// any view added later.
		web = act.mWebview;
	}

	@Test
	public void loadUrlOnlineThenOffline() {
		act.loadUrl("http://example.test/x");
		assertEquals("http://example.test/x", shadowOf(web).getLastLoadedUrl());
		// Replaces the active network with a disconnected Wi-Fi one, so the next loadUrl sees no
		// connection.
		shadowOf(act.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false));
		act.loadUrl("http://example.test/y");
		// Offline, nothing is loaded, so the last loaded URL is still the first one.
		assertEquals("http://example.test/x", shadowOf(web).getLastLoadedUrl());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("当前网络不可用,请设置后重试!", shadowOf(dialog).getMessage());
		// The dialog's positive button leads to finishing. Idling the main looper lets the click's
		// work run before isFinishing is checked.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(act.isFinishing());
	}

	@Test
	public void processUrlParams() {
		HashMap<String, String> expected = new HashMap<String, String>();
		expected.put("a", "1");
		expected.put("b", "");
		expected.put("c", "3");
		expected.put("t", "YWI=");
		// A key with no '=' maps to an empty string, and a repeated key keeps its last value, so c
		// is 3. Any '=' after the first stays in the value, as t and the second case with v==
		// show.
		assertEquals(expected, act.processUrlParams("a=1&b&c=2&c=3&t=YWI="));
		expected.clear();
		expected.put("k", "v==");
		assertEquals(expected, act.processUrlParams("k=v=="));
	}

	@Test
	public void pluginResultReachesThePageAsOneString() {
		// The result becomes JSON text, which is escaped again to sit inside one double-quoted
		// argument of cb. Its quotes each gain a backslash, the JSON's escaped newline gains
		// another, and the apostrophe is left alone.
		act.sendLocalScript("cb", new ADPluginResult("1", "success", "it's\nok"));
		assertEquals("javascript:cb(\"{\\\"code\\\":\\\"1\\\",\\\"msg\\\":\\\"success\\\",\\\"data\\\":\\\"it's\\\\nok\\\"}\")",
				shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void backKeyGoesBackInHistoryThenLeaves() {
		// Robolectric's WebView keeps a 0x0 frame; backView() snapshots it, so it gets a device's size
		ReflectionHelpers.setField(web, "mRight", 320);
		ReflectionHelpers.setField(web, "mBottom", 400);
		// With history to return to, the back key goes back once and shows mImgCache, which
		// backView() fills. The activity stays open.
		shadowOf(web).setCanGoBack(true);
		assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertEquals(View.VISIBLE, act.mImgCache.getVisibility());
		assertFalse(act.isFinishing());

		shadowOf(web).setCanGoBack(false);
		// Without history, key-down is still consumed. The up event carries FLAG_TRACKING, and
		// after it no further goBack happens, the web view's cache is cleared and the activity
		// finishes.
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, down));
		act.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0,
				KeyEvent.FLAG_TRACKING));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertTrue(shadowOf(web).wasClearCacheCalled());
		assertTrue(act.isFinishing());
	}

	@Test
	public void viewManagerStack() {
		// The view manager keeps the activity's web views as a stack whose current view is the
		// last one added.
		ADViewManager views = act.getViewManager();
		ADWebView top = new ADWebView(act);
		views.add(top);
		assertSame(top, views.getCurrent());
		assertTrue(views.isTopView(top));
		assertFalse(views.isTopView(web));
		// Three views are held at this point, so removing index 0 leaves web below top.
		views.removeView(0);
		assertEquals(2, views.getViewSize());
		views.Pop();
		assertSame(web, views.getCurrent());
		views.Pop();
		assertNull(views.getCurrent());
		// Popping an empty stack throws IllegalArgumentException. With no view left, loadUrl shows
		// a toast instead of loading.
		assertThrows(IllegalArgumentException.class, views::Pop);
		act.loadUrl("http://example.test/z");
		assertEquals("无可用的窗口组件!", ShadowToast.getTextOfLatestToast());
	}
}
