package com.healthcare;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import com.healthcare.config.Config;
import com.sun.net.httpserver.HttpServer;

import server.StubServer;

/**
 * Shared by the tests: the stub server on a free localhost port, with the app pointed at it, and a
 * wait that runs the main looper while the app's background tasks finish.
 */
public final class TestSupport {

	private static HttpServer sServer;

	private TestSupport() {
	}

	/** Starts the stub server (with no users) and points Config at it; returns its base url. */
	public static String startServer() throws IOException {
		// Stops the previous test's server, so no stub state or users carry over.
		if (sServer != null) {
			sServer.stop(0);
		}
		// Port 0 lets the system pick a free port, and the real one is read back from the address.
		sServer = StubServer.start(0);
		String base = "http://127.0.0.1:" + sServer.getAddress().getPort();
		Config.IP_ADDRESS = base;
		Config.WEB_PAGE_URL = base;
		return base;
	}

	/** Runs the main looper until the condition holds, failing after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		// Each round advances the looper 10 ms and sleeps 10 ms of real time, so both posted
		// main-thread work and other threads progress.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
