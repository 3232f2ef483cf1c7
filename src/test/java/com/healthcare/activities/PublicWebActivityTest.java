/*
 * Drives PublicWebActivity under Robolectric. Each test starts it with url, data and title extras.
 * It then plays the page's side by passing a JavaScript prompt to the WebView's chrome client, and
 * the system's side by handing back activity results. It checks the URL the WebView loaded last.
 * assertGetbase64 is public and static so the photo tests in the plugin package can reuse its
 * decoding of the Getbase64 callback.
 */
package com.healthcare.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.webkit.JsPromptResult;

import com.healthcare.config.Config;
import com.zaltavo.hyb_plugin.ADPluginConfig;
import com.zalnovo.web.TitleWebActivity;

@RunWith(RobolectricTestRunner.class)
public class PublicWebActivityTest {

	@Before
	public void setUp() {
		// Config fields are static, so they are set again before every test: other test classes
		// change them, and TabPagesTest, for example, empties the token.
		Config.USERTOKEN = "tok";
		Config.WEB_PAGE_URL = "http://pages.test";
		ADPluginConfig.PLUGIN_PACKAGE = "com.healthcare.plugin";
	}

	/**
	 * Runs the activity through create, start and resume, so by the time this returns the first
	 * page has been loaded into the WebView.
	 */
	private static PublicWebActivity start(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicWebActivity.class)
				.putExtra("url", url).putExtra("data", "a=1").putExtra("title", "T");
		return Robolectric.buildActivity(PublicWebActivity.class, intent).setup().get();
	}

	private static String lastUrl(PublicWebActivity a) {
		return shadowOf(a.mWebview).getLastLoadedUrl();
	}

	// the page calls a plugin; returns the activity it starts for a result
	private static Intent prompt(PublicWebActivity a, String call, String params) throws Exception {
		// The prompt's value argument carries the plugin parameters and the page callback name as
		// adparams and adcallback.
		String args = new JSONObject().put("adparams", params).put("adcallback", "cb").toString();
		// The JsPromptResult's confirm handler does nothing because the test checks what the
		// plugin starts, not the prompt's return value.
		shadowOf(a.mWebview).getWebChromeClient().onJsPrompt(a.mWebview, lastUrl(a), call, args,
				new JsPromptResult(r -> { }));
		// If the call started nothing for a result this throws a NullPointerException and the test
		// fails.
		return shadowOf(a).getNextStartedActivityForResult().intent;
	}

	/**
	 * Writes a blank bitmap of the given size as a lossless PNG, so the gallery result points to a
	 * real file that can be decoded.
	 */
	private static File png(File file, int width, int height) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	// the picture the page's Getbase64 received, checked for its size
	public static Bitmap assertGetbase64(PublicWebActivity a, int width, int height) throws Exception {
		// The answer is loaded as javascript:Getbase64('<json>'), so the JSON lies between the
		// opening quote and the closing two characters.
		String url = lastUrl(a), call = "javascript:Getbase64('";
		assertTrue(url.startsWith(call));
		// Flag 0 is Base64.DEFAULT. The decoded bytes are the picture itself.
		byte[] jpeg = Base64.decode(new JSONObject(url.substring(call.length(), url.length() - 2)).getString("data"), 0);
		Bitmap pic = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		assertEquals(width, pic.getWidth());
		assertEquals(height, pic.getHeight());
		return pic;
	}

	@Test
	public void loadsPageWithDataAndTokenOnlyForConfiguredHost() {
		// A relative url gets the configured host in front, then the token as Oid, then the data
		// extra.
		PublicWebActivity a = start("/page");
		assertEquals("http://pages.test/page?Oid=tok&a=1", lastUrl(a));
		assertEquals("T", a.mTxtTitleContent.getText().toString());
		// Because of plain concatenation, a url starting with @ makes other.test the host, and Oid
		// is then left out: the token goes only to the configured host.
		assertEquals("http://pages.test@other.test/page?a=1", lastUrl(start("@other.test/page")));
	}

	@Test
	public void redirectLoginResultLoadsItsPage() throws Exception {
		PublicWebActivity a = start("/page");
		Intent login = prompt(a, "CommonPlugin.redirectLoginPage",
				"{\"url\":\"/next\",\"data\":\"b=2\",\"title\":\"N\"}");
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// A page that finishes before the login result must not clear the history.
		shadowOf(a.mWebview).getWebViewClient().onPageFinished(a.mWebview, lastUrl(a));
		assertFalse(shadowOf(a.mWebview).wasClearHistoryCalled());
		// The login intent is handed back as the result data, carrying the next page's url, data
		// and title.
		shadowOf(a).receiveResult(login, Activity.RESULT_OK, login);
		assertEquals("http://pages.test/next?Oid=tok&b=2", lastUrl(a));
		assertEquals("N", a.mTxtTitleContent.getText().toString());
		// History is cleared once the page loaded after login finishes.
		shadowOf(a.mWebview).getWebViewClient().onPageFinished(a.mWebview, lastUrl(a));
		assertTrue(shadowOf(a.mWebview).wasClearHistoryCalled());
	}

	@Test
	public void refreshResultReloads() throws Exception {
		PublicWebActivity a = start("/page");
		Intent page = prompt(a, "CommonPlugin.startPageWithResult",
				"{\"url\":\"/sub\",\"data\":\"\",\"target\":\"TitleWeb\",\"title\":\"S\"}");
		// RESULT_REFRESH from the opened page makes this page reload exactly once.
		shadowOf(a).receiveResult(page, TitleWebActivity.RESULT_REFRESH, null);
		assertEquals(1, shadowOf(a.mWebview).getReloadInvocations());
	}

	@Test
	public void galleryResultReachesGetbase64() throws Exception {
		PublicWebActivity a = start("/page");
		Intent gallery = prompt(a, "TakePhonePlugin.pickPhoto", "");
		File file = png(new File(a.getCacheDir(), "picked.png"), 40, 30);
		// The picked file comes back as the result's data Uri. At 40 by 30 it arrives unscaled.
		shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertGetbase64(a, 40, 30);
	}
}
