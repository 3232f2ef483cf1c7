/*
 * Robolectric tests for ADBaseFragment. A subclass is attached to a bare FragmentActivity, and its
 * async request task is then run against a local HTTP server. The first test checks two things:
 * the inflated root holds the preview view with the progress bar as its last child, and the bar
 * shows while the request runs and hides once onSuccess has the answer. The second test serves a
 * body with no code field. It checks that the fragment shows that body's msg in an alert and never
 * calls onSuccess. The answer field carries the result from the task's callback to the test
 * thread, which polls it with waitFor.
 */
package com.zaltavo.base;

import static com.healthcare.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.healthcare.TestSupport;
import com.sun.net.httpserver.HttpServer;
import com.zaltavo.activities.R;

@RunWith(RobolectricTestRunner.class)
public class ADBaseFragmentTest {

	/** Its layout is "adcapture", found by its name. */
	public static class AdcaptureFragment extends ADBaseFragment {
	}

	/**
	 * Set only by the overridden onSuccess. It stays null when the task treats the answer as a
	 * failure, which the second test relies on.
	 */
	private Map<?, ?> answer;

	/**
	 * Runs commit at once with executePendingTransactions, so getView() is non-null when this
	 * returns.
	 */
	private static AdcaptureFragment addFragment() {
		FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		AdcaptureFragment f = new AdcaptureFragment();
		act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
		act.getSupportFragmentManager().executePendingTransactions();
		return f;
	}

	@Test
	public void layoutByNameProgressBarOnTopAndTask() throws Exception {
		// base is the URL prefix of the server TestSupport starts; the request below appends
		// /User/GetVersion to it.
		String base = TestSupport.startServer();
		AdcaptureFragment f = addFragment();
		FrameLayout root = (FrameLayout) f.getView();
		assertNotNull(root.findViewById(R.id.preview_view));
		// The bar must be the root's last child, so it is drawn above the rest of the layout.
		assertSame(f.mProgressBar, root.getChildAt(root.getChildCount() - 1));

		f.new MyFragmentAsyncTask(ADBaseFragment.CLIENTGET, "", ADBaseFragment.SHOW_PGS_BAR) {
			@Override
			protected void onSuccess(Map<?, ?> map) {
				answer = map;
			}
		}.execute(base + "/User/GetVersion");
		// Checked straight after execute and before waitFor, so this proves the bar is shown as
		// the task starts.
		assertEquals(View.VISIBLE, f.mProgressBar.getVisibility());
		waitFor(() -> answer != null);
		assertTrue(answer.get("data").toString().contains("versioncode"));
		assertEquals(View.GONE, f.mProgressBar.getVisibility());
	}

	@Test
	public void answerWithoutCodeIsAFailure() throws Exception {
		// Port 0 lets the system choose a free loopback port; the URL below reads it back from
		// getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// The body has msg and data but no code field.
		byte[] body = "{\"msg\":\"no code\",\"data\":\"\"}".getBytes();
		server.createContext("/", ex -> ADBaseActivityTest.send(ex, body));
		server.start();
		try {
			addFragment().new MyFragmentAsyncTask(ADBaseFragment.CLIENTGET, "", ADBaseFragment.SHOW_PGS_BAR) {
				@Override
				protected void onSuccess(Map<?, ?> map) {
					answer = map;
				}
			}.execute("http://127.0.0.1:" + server.getAddress().getPort() + "/");
			// A failure surfaces as an alert dialog, so the test waits for the dialog rather than
			// for answer.
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			assertEquals("no code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			assertNull(answer);
		} finally {
			// Stops the server with no delay, even when an assertion fails.
			server.stop(0);
		}
	}
}
