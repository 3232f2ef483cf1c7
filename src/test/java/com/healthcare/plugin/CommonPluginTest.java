/*
 * Calls each CommonPlugin action the way a page does, through onJsPrompt on a PublicWebActivity's
 * web view. It checks the effect: a javascript: callback loaded into the web view, a dialog, an
 * activity started with or without a result, or the activity finishing. startPage and the static
 * prompt are package-visible so ScanAndPhotoTest can drive its plugins the same way. Navigation
 * takes its starting position from the latitude and longitude set in setUp.
 */
package com.healthcare.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.webkit.JsPromptResult;

import com.healthcare.activities.LoginActivity;
import com.healthcare.activities.PublicWebActivity;
import com.healthcare.config.Config;
import com.zalnovo.web.TitleWebActivity;
import com.zaltavo.hyb_core.ADWebView;
import com.zaltavo.hyb_plugin.ADPluginConfig;

@RunWith(RobolectricTestRunner.class)
public class CommonPluginTest {

	private PublicWebActivity act;
	private ADWebView web;

	@Before
	public void setUp() {
		ADPluginConfig.PLUGIN_PACKAGE = "com.healthcare.plugin";
		Config.USERTOKEN = "tok1";
		Config.CRT_LATITUDE = "30.5";
		Config.CRT_LONGITUDE = "120.1";
		act = startPage();
		web = act.mWebview;
	}

	static PublicWebActivity startPage() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PublicWebActivity.class)
				.putExtra("url", "/page.html").putExtra("data", "a=1").putExtra("title", "T");
		return Robolectric.buildActivity(PublicWebActivity.class, i).setup().get();
	}

	static void prompt(ADWebView web, String call, String params) {
		// JSONObject.quote turns params into a JSON string literal, so a JSON object passed as
		// params arrives as escaped text inside adparams, not as a nested object.
		String args = "{\"adparams\":" + JSONObject.quote(params) + ",\"adcallback\":\"cb\"}";
		// The url argument is empty, and the confirm handler does nothing, because answers come
		// back as loaded callback URLs.
		shadowOf(web).getWebChromeClient().onJsPrompt(web, "", call, args, new JsPromptResult(r -> {
		}));
	}

	private void prompt(String action, String params) {
		prompt(web, "CommonPlugin." + action, params);
	}

	private String page(String target) {
		// Every target test uses /next.html with data b=2 and title N; only the target changes.
		return "{\"url\":\"/next.html\",\"data\":\"b=2\",\"target\":\"" + target + "\",\"title\":\"N\"}";
	}

	private String lastUrl() {
		return shadowOf(web).getLastLoadedUrl();
	}

	private AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idles the main looper after the click so anything the button handler posted has run before
	 * the asserts.
	 */
	private void click(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void getTokenAnswersTheCallback() {
		prompt("getToken", "");
		// The answer reaches cb as one double-quoted string holding JSON with escaped quotes: code
		// 1, msg success and the token as data.
		assertEquals("javascript:cb(\"{\\\"code\\\":\\\"1\\\",\\\"msg\\\":\\\"success\\\",\\\"data\\\":\\\"tok1\\\"}\")", lastUrl());
	}

	@Test
	public void makeDialog2ConfirmAndCancel() {
		prompt("makeDialog2", "{\"msg\":\"sure?\"}");
		assertEquals("sure?", shadowOf(dialog()).getMessage());
		// Each button answers through a fixed page function, confirm or cancel, not through cb.
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(lastUrl().startsWith("javascript:confirm(\""));

		prompt("makeDialog2", "{\"msg\":\"sure?\"}");
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(lastUrl().startsWith("javascript:cancel(\""));
	}

	@Test
	public void startControllerAndStartPageWithResultOpenTheNamedActivity() {
		// Target Login maps to LoginActivity, and the page's url and data go with it as extras.
		prompt("startController", page("Login"));
		Intent started = shadowOf(act).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("/next.html", started.getStringExtra("url"));
		assertEquals("b=2", started.getStringExtra("data"));

		// An unknown target starts nothing instead of failing.
		prompt("startController", page("NoSuch"));
		assertNull(shadowOf(act).getNextStartedActivity());

		// Target TitleWeb opens another PublicWebActivity for a result under REQUEST_REFRESH.
		prompt("startPageWithResult", page("TitleWeb"));
		IntentForResult forResult = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(PublicWebActivity.class.getName(), forResult.intent.getComponent().getClassName());
		assertEquals("N", forResult.intent.getStringExtra("title"));
		assertEquals(TitleWebActivity.REQUEST_REFRESH, forResult.requestCode);
	}

	@Test
	public void finishPageWithResultAsksForARefresh() {
		// This is the result that makes the opener reload in PublicWebActivityTest.
		prompt("finishPageWithResult", "");
		assertEquals(TitleWebActivity.RESULT_REFRESH, shadowOf(act).getResultCode());
		assertTrue(act.isFinishing());
	}

	@Test
	public void redirectLoginPageOpensLoginForResult() {
		// An empty target still opens login for a result: REDIRECT_REQUEST_CODE and isRedirect
		// mark it, and the next page's url goes along.
		prompt("redirectLoginPage", page(""));
		IntentForResult forResult = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), forResult.intent.getComponent().getClassName());
		assertEquals(LoginActivity.REDIRECT_REQUEST_CODE, forResult.requestCode);
		assertTrue(forResult.intent.getBooleanExtra("isRedirect", false));
		assertEquals("/next.html", forResult.intent.getStringExtra("url"));
	}

	@Test
	public void logoutClearsPasswordAndTokenAndOpensLogin() {
		// Only the password is seeded; logout must overwrite it with an empty string.
		act.getSharedPreferences("healthcare", 0).edit().putString("pwd", "secret").commit();
		prompt("logout", "");
		assertEquals("", act.getSharedPreferences("healthcare", 0).getString("pwd", null));
		assertEquals("", Config.USERTOKEN);
		Intent started = shadowOf(act).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("needLogin", false));
		assertTrue(act.isFinishing());
	}

	@Test
	public void makePhoneCallAsksThenCalls() {
		// An empty number shows no dialog at all.
		prompt("makePhoneCall", "{\"number\":\"\"}");
		assertNull(dialog());
		prompt("makePhoneCall", "{\"number\":\"13800138000\"}");
		// Only the positive button starts ACTION_CALL with a tel: Uri.
		click(DialogInterface.BUTTON_POSITIVE);
		Intent call = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:13800138000"), call.getData());
	}

	@Test
	public void doNaviWithoutMapAppOrPosition() {
		// The data parameter is itself a JSON string holding the destination as tolat and tolon.
		prompt("doNavi", "{\"data\":\"{\\\"tolat\\\":31.2,\\\"tolon\\\":121.4}\"}");
		// The package manager has no activity for the map scheme, so a dialog explains that the
		// map app is missing, and nothing is started.
		assertEquals("您尚未安装百度地图app或app版本过低", shadowOf(dialog()).getMessage());
		assertNull(shadowOf(act).getNextStartedActivity());

		// A latitude of 0.00 counts as having no position, and a different message is shown.
		Config.CRT_LATITUDE = "0.00";
		prompt("doNavi", "{\"data\":\"{\\\"tolat\\\":31.2,\\\"tolon\\\":121.4}\"}");
		assertEquals("抱歉，获取位置信息失败，请重试!", shadowOf(dialog()).getMessage());
	}

	@Test
	public void doNaviOpensTheMapApp() throws Exception {
		// An activity with an ACTION_VIEW filter for the map scheme in the default category makes
		// the navigation intent resolvable, so it starts instead of the dialog.
		ComponentName map = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Navi");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addDataScheme("baidumap");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(act.getPackageManager()).addActivityIfNotPresent(map);
		shadowOf(act.getPackageManager()).addIntentFilterForActivity(map, filter);

		prompt("doNavi", "{\"data\":\"{\\\"tolat\\\":31.2,\\\"tolon\\\":121.4}\"}");
		Intent navi = shadowOf(act).getNextStartedActivity();
		assertEquals("baidumap", navi.getData().getScheme());
		// The origin is the position from setUp, 30.5,120.1, and the destination is the page's
		// 31.2,121.4, each with a fixed name.
		assertEquals("latlng:30.5,120.1|name:起点", navi.getData().getQueryParameter("origin"));
		assertEquals("latlng:31.2,121.4|name:终点", navi.getData().getQueryParameter("destination"));
		assertNull(dialog());
	}

	@Test
	public void backCurrPageStopsTheRedirectThenGoesBack() {
		prompt("backCurrPage", "");
		// After backCurrPage, the left button first tells the page to stop a redirect and does not
		// go back.
		act.mBtnLeft.performClick();
		assertTrue(lastUrl().startsWith("javascript:RedirectStop(\""));
		assertFalse(act.isFinishing());

		shadowOf(web).pushEntryToHistory("http://h/1");
		shadowOf(web).pushEntryToHistory("http://h/2");
		// With two history entries the next click goes back in the web view and keeps the activity
		// open.
		act.mBtnLeft.performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(act.isFinishing());
	}

	@Test
	public void backPreviousPageGoesBackThenFinishes() {
		prompt("backPreviousPage", "");
		shadowOf(web).pushEntryToHistory("http://h/1");
		shadowOf(web).pushEntryToHistory("http://h/2");
		act.mBtnLeft.performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(act.isFinishing());

		// After one goBack there is no earlier entry left, so this click finishes the activity.
		act.mBtnLeft.performClick();
		assertTrue(act.isFinishing());
	}
}
