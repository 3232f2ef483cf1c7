/*
 * Tests ADBaseActivity's request task, its drawable cache and ADBaseAdapterActivity against a
 * local HTTP server on a free loopback port. Rec subclasses MyAsyncTask and records which callback
 * each request reached in the shared got map under its name, so one test can run several requests
 * at once and check each outcome. The /slow handler blocks on the release latch, which lets a test
 * hold a request open until a timeout or a cancel. The cache is cleared first so that keyed
 * answers from an earlier test are not returned.
 */
package com.zaltavo.base;

import static com.healthcare.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zaltavo.activities.R;
import com.zaltavo.cache.ADCacheConfig;
import com.zaltavo.cache.ADCacheManager;

@RunWith(RobolectricTestRunner.class)
public class ADBaseActivityTest {

	/** Its layout is "order", found by its name. */
	public static class OrderActivity extends ADBaseActivity {
		/**
		 * Counts onRefresh calls; getDrawable causes one when a download completes.
		 */
		int refreshed;

		@Override
		protected void onRefresh() {
			refreshed++;
		}
	}

	/** Stands in for a layout holding the list the adapter activity looks for. */
	public static class ListHostActivity extends ADBaseAdapterActivity {
		@Override
		public void setContentView(int layoutResID) {
			ListView list = new ListView(this);
			list.setId(android.R.id.list);
			setContentView(list);
		}

		@Override
		protected View getItemView(int position, View convertView, ViewGroup parent) {
			TextView row = new TextView(this);
			// Each row shows its entry's toString.
			row.setText(mObjects.get(position).toString());
			return row;
		}
	}

	class Rec extends ADBaseActivity.MyAsyncTask {
		final String name;
		boolean finished;

		Rec(ADBaseActivity host, String name, String key) {
			// host.super is the qualified constructor call an inner class of ADBaseActivity needs.
			// A key turns on caching for 60000 ms; a null key leaves the task uncached.
			host.super(ADBaseActivity.CLIENTGET, "", key, key == null ? null : new ADCacheConfig(60000));
			this.name = name;
		}

		@Override
		protected void onSuccess(Map<?, ?> json) {
			// Each callback writes to the test's map under the task's name.
			got.put(name, "success " + json.get("data"));
		}

		@Override
		protected void onTimeoutError() {
			got.put(name, "timeout");
		}

		@Override
		protected void onFileNotFoundError() {
			got.put(name, "notfound");
		}

		@Override
		protected void onOtherDataProcess(String result) {
			got.put(name, "other " + result);
		}

		@Override
		protected void onNetworkError() {
			got.put(name, "network");
		}

		@Override
		protected void doFinilly() {
			// Set even for a cancelled task, as the cancel test relies on.
			finished = true;
		}
	}

	private final Map<String, String> got = new HashMap<String, String>();
	/**
	 * Incremented once per /count request, so it tells how many requests reached the server.
	 */
	private final AtomicInteger count = new AtomicInteger();
	private final CountDownLatch release = new CountDownLatch(1);
	private HttpServer server;
	private String base;
	private OrderActivity act;

	@Before
	public void setUp() throws Exception {
		ADCacheManager.clearCache();
		// Port 0 lets the system pick a free port, which is read back into base.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// A cached pool lets /slow block one thread while other requests are served.
		server.setExecutor(Executors.newCachedThreadPool());
		answer("/ok", "{\"code\":\"1\",\"msg\":\"\",\"data\":\"d\"}");
		answer("/no", "{\"code\":\"0\",\"msg\":\"refused\",\"data\":\"\"}");
		answer("/text", "hello");
		answer("/nocode", "{\"msg\":\"no code\",\"data\":\"\"}");
		// Answers 1, 2 and so on in order of arrival.
		server.createContext("/count", ex -> send(ex, ("{\"code\":\"1\",\"data\":\"" + count.incrementAndGet() + "\"}").getBytes()));
		server.createContext("/slow", ex -> {
			try {
				// Waits up to 40 s, longer than the client's 25 s timeout, unless a test counts
				// the latch down first.
				release.await(40, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			send(ex, "late".getBytes());
		});
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 3 by 2 PNG, so the downloaded drawable's intrinsic width of 3 can be checked.
		Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		server.createContext("/img.png", ex -> send(ex, png.toByteArray()));
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		act = Robolectric.buildActivity(OrderActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// Frees any handler still blocked on /slow before the server stops.
		release.countDown();
		server.stop(0);
	}

	private void answer(String path, String body) {
		server.createContext(path, ex -> send(ex, body.getBytes()));
	}

	static void send(HttpExchange ex, byte[] body) throws java.io.IOException {
		ex.sendResponseHeaders(200, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	@Test
	public void taskBranches() throws Exception {
		int dead;
		// Binds a free port and releases it at once, so the down request goes to a port nothing
		// listens on.
		try (ServerSocket s = new ServerSocket(0)) {
			dead = s.getLocalPort();
		}
		new Rec(act, "ok", null).execute(base + "/ok");
		new Rec(act, "no", null).execute(base + "/no");
		new Rec(act, "missing", null).execute(base + "/missing");
		new Rec(act, "text", null).execute(base + "/text");
		new Rec(act, "down", null).execute("http://127.0.0.1:" + dead + "/");
		Rec slow = new Rec(act, "slow", base + "/slow");
		slow.execute(base + "/slow");
		// ok, missing, text and down land in got, while the refused answer shows a dialog instead;
		// slow is still waiting.
		waitFor(() -> got.size() == 4 && ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("success d", got.get("ok"));
		// Code 0 shows the server's msg in a dialog instead of calling a result callback.
		assertEquals("refused", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("notfound", got.get("missing"));
		assertEquals("other hello", got.get("text"));
		assertEquals("network", got.get("down"));
		// the non-JSON answer and the network error each toast 10002
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("获取数据出错,请检查网络或重试!", ShadowToast.getTextOfLatestToast());
		// ADConfig.HTTP_TIMEOUT_DELAY (25 s) passes before the client gives up
		slow.get(40, TimeUnit.SECONDS);
		ShadowLooper.idleMainLooper();
		assertEquals("timeout", got.get("slow"));
		// a timeout is not cached: the same key asks the server again
		release.countDown();
		// Once released, the server answers with plain text, so the result goes to
		// onOtherDataProcess.
		new Rec(act, "slow again", base + "/slow").execute(base + "/slow");
		waitFor(() -> got.containsKey("slow again"));
		assertEquals("other late", got.get("slow again"));
	}

	@Test
	public void answerWithoutCodeIsAFailure() {
		// An answer with no code field is treated like a refusal, and its msg is shown.
		new Rec(act, "nocode", null).execute(base + "/nocode");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("no code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void cancelledTaskHidesItsProgressAndFinishes() {
		Rec slow = new Rec(act, "slow", null);
		slow.execute(base + "/slow");
		assertEquals(View.VISIBLE, act.mProgressBar.getVisibility());
		// Cancelling and then releasing the server lets the task end: doFinilly runs and the
		// progress bar hides, but no result callback fires.
		act.cancelTask(slow);
		release.countDown();
		waitFor(() -> slow.finished);
		assertEquals(View.GONE, act.mProgressBar.getVisibility());
		assertTrue(got.isEmpty());
	}

	@Test
	public void keysOtherThanBackKeepTheirDefaultHandling() {
		// false means the key was left to the default handling and not consumed.
		assertFalse(act.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}

	@Test
	public void keyedTasksOnOneUrlGetTheirOwnCachedAnswers() {
		// Keys a and b on the same url are separate cache entries, so b reaches the server again.
		// The second a is answered from the cache, so the counter stays at 2.
		new Rec(act, "a", "a").execute(base + "/count");
		waitFor(() -> got.containsKey("a"));
		new Rec(act, "b", "b").execute(base + "/count");
		waitFor(() -> got.containsKey("b"));
		new Rec(act, "a again", "a").execute(base + "/count");
		waitFor(() -> got.containsKey("a again"));
		assertEquals("success 1", got.get("a"));
		assertEquals("success 2", got.get("b"));
		assertEquals("success 1", got.get("a again"));
		assertEquals(2, count.get());
	}

	@Test
	public void getDrawableDownloadsThenRefreshes() {
		String url = base + "/img.png";
		// The first call returns the error picture at once and starts a download; when it
		// finishes, onRefresh runs.
		Drawable first = act.getDrawable(url);
		assertEquals(R.drawable.ad_ic_pic_error, shadowOf(first).getCreatedFromResId());
		waitFor(() -> act.refreshed == 1);
		Drawable second = act.getDrawable(url);
		assertEquals(3, second.getIntrinsicWidth());
		// Later calls return the same cached Drawable instance.
		assertSame(second, act.getDrawable(url));
	}

	@Test
	public void adapterActivityListsItsEntries() {
		ListHostActivity host = Robolectric.buildActivity(ListHostActivity.class).setup().get();
		// The adapter is attached to the list before any entries are given.
		host.setAdapter();
		host.mEntries = new ArrayList<String>(Arrays.asList("x", "y"));
		// The refresh shows mEntries in the list, and idling the looper lays out its rows.
		host.onChildRefresh();
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) host.findViewById(android.R.id.list);
		assertEquals(2, list.getChildCount());
		assertEquals("y", ((TextView) list.getChildAt(1)).getText().toString());
		// once completed, a refresh keeps the old rows
		host.isCompleted = true;
		host.mEntries = new ArrayList<String>(Arrays.asList("z"));
		host.onChildRefresh();
		// Forces a new layout, so any change in the rows would show up in the child count.
		list.requestLayout();
		ShadowLooper.idleMainLooper();
		assertEquals(2, list.getChildCount());
		assertEquals("x", ((TextView) list.getChildAt(0)).getText().toString());
	}
}
