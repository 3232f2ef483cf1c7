/*
 * Drives HomeActivity against the stub server. It covers the index URL, passing the location to
 * the page, the city-picker and scanner round trips, the update check and its download, and the
 * double back press that exits. Each test sets a token, clears the stub's version and apk
 * properties so no update is offered unless a test asks, and starts a new server. Results reach
 * the page as javascript: URLs whose single-quoted argument is a JSON string, which jsArg decodes.
 */
package com.healthcare.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;

import com.healthcare.CityPicker.views.CityPickerActivity;
import com.healthcare.TestSupport;
import com.healthcare.config.Config;
import com.zaltavo.config.ADConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private String mBase;

	@Before
	public void setUp() throws Exception {
		Config.USERTOKEN = "tok";
		// Cleared before each test, so an update offer set by one test cannot carry into the next.
		System.clearProperty("stub.versioncode");
		System.clearProperty("stub.apk");
		mBase = TestSupport.startServer();
	}

	private static HomeActivity start() {
		return Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	/**
	 * Calls into the page are seen the same way, as the last URL the web view was told to load.
	 */
	private static String lastUrl(HomeActivity a) {
		return shadowOf(a.mWebview).getLastLoadedUrl();
	}

	// the result in "javascript:F('...')", its escapes undone
	private static JSONObject jsArg(String url) throws JSONException {
		// Takes the text between the first and last single quote, then parses it again as a
		// double-quoted JSON string to undo escapes. For example, Back('{\"data\":\"x\"}') yields
		// {\"data\":\"x\"}, and the second parse gives {"data":"x"}.
		String literal = url.substring(url.indexOf('\'') + 1, url.lastIndexOf('\''));
		return new JSONObject((String) new JSONTokener('"' + literal + '"').nextValue());
	}

	@Test
	public void loadsIndexWithTokenAndVersion() {
		// The token from setUp goes in as Oid, next to the app's version.
		assertEquals(mBase + "/user/index?Oid=tok&version=1", lastUrl(start()));
	}

	@Test
	public void locationStaysInAppAndPageLoadCallsGetLocation() throws Exception {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(30.25);
		fix.setLongitude(120.5);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		// The fix is simulated before the activity starts, so it is already there when the
		// activity is created.
		HomeActivity a = start();
		ShadowLooper.idleMainLooper();
		// the fix goes out to the app's own receivers only
		assertEquals(a.getPackageName(), shadowOf(RuntimeEnvironment.getApplication())
				.getBroadcastIntents().get(0).getPackage());
		// No page really loads, so the page-finished callback is fired by hand. The activity
		// answers by calling GetLocation with the coordinates inside a JSON string under data.
		shadowOf(a.mWebview).getWebViewClient().onPageFinished(a.mWebview, lastUrl(a));
		assertTrue(lastUrl(a).startsWith("javascript:GetLocation('"));
		// The data field is itself JSON text, so it is parsed a second time.
		JSONObject data = new JSONObject(jsArg(lastUrl(a)).getString("data"));
		assertEquals("30.25", data.getString("lat"));
		assertEquals("120.5", data.getString("lon"));
	}

	@Test
	public void pickedCityShowsOnLeftButton() {
		HomeActivity a = start();
		a.mBtnLeft.performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(CityPickerActivity.class.getName(), pick.getComponent().getClassName());
		// Returns the picker's result under the code the picker sets. The button then shows the
		// chosen name.
		shadowOf(a).receiveResult(pick, HomeActivity.RESULT_CODE_PICK_CITY,
				new Intent().putExtra("picked_city", "杭州"));
		assertEquals("杭州", a.mBtnLeft.getText().toString());
	}

	@Test
	public void scanResultCallsBack() throws Exception {
		HomeActivity a = start();
		a.mBtnRight.performClick();
		Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(BarCodeScanActivity.class.getName(), scan.getComponent().getClassName());
		// The scanned text holds single quotes that would end the javascript: argument early.
		// Reading it back intact through jsArg shows they were escaped.
		shadowOf(a).receiveResult(scan, Activity.RESULT_OK,
				new Intent().putExtra("barcodecotent", "http://x/a?b='c'"));
		assertTrue(lastUrl(a).startsWith("javascript:Back('"));
		assertEquals("http://x/a?b='c'", jsArg(lastUrl(a)).getString("data"));
	}

	@Test
	public void newerVersionOffersUpdateThatDownloadsAndInstalls() throws Exception {
		// Writes a small file for the stub to serve as the apk. Setting a higher version code
		// makes the update dialog appear.
		byte[] bytes = "PK apk body".getBytes("UTF-8");
		File apk = File.createTempFile("healthcare", ".apk");
		apk.deleteOnExit();
		Files.write(apk.toPath(), bytes);
		System.setProperty("stub.versioncode", "2");
		System.setProperty("stub.apk", apk.getPath());
		HomeActivity a = start();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming starts the download in the background. The test waits for the install intent,
		// whose file must hold exactly the bytes served.
		TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent install = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(bytes, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		assertEquals("下载完成!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sameVersionOffersNoUpdate() {
		start();
		// With no dialog to wait for, the test waits for the logged version-check result, then
		// checks that no dialog appeared.
		TestSupport.waitFor(() -> ShadowLog.getLogsForTag(ADConfig.TAG).stream()
				.anyMatch(l -> l.msg.startsWith("RESULT---") && l.msg.contains("versioncode")));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void failedDownloadIsReported() {
		// The version is raised but no apk is given, so the download fails and no install screen
		// opens.
		System.setProperty("stub.versioncode", "2");
		HomeActivity a = start();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> "下载失败，请检查网络或与服务商联系!".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void backTwiceExits() {
		HomeActivity a = start();
		// The first back press only shows a warning toast. The second calls System.exit(0), which
		// the temporary SecurityManager below turns into an exception so the test JVM keeps
		// running.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Puts the previous manager back even when an assertion fails, so later tests are not
			// affected by the exit check.
			System.setSecurityManager(previous);
		}
		// Once the second press has run, the activity is also finishing.
		assertTrue(a.isFinishing());
	}
}
