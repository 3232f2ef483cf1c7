package com.healthcare.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.healthcare.config.Config;

import server.StubServer;

/** Users on the stub server, made and checked over its own API; the forms and their answers on screen. */
final class Accounts {

	private Accounts() {
	}

	static String post(String path, String json) throws IOException {
		// Goes to the server Config points at, so startServer must run first.
		HttpURLConnection c = (HttpURLConnection) new URL(Config.IP_ADDRESS + path).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
		// An error status makes getInputStream throw an IOException, which fails the calling test.
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	static void register(String phone, String pwd) throws IOException {
		// Asks the stub to send a code, then registers with the code it recorded for that phone.
		post("/User/PushSMS", "{\"Phone\":\"" + phone + "\"}");
		// Success is a reply containing "code":"1".
		assertTrue(post("/User/Register", "{\"MobileNumber\":\"" + phone + "\",\"Pwd\":\"" + pwd
				+ "\",\"Code\":\"" + StubServer.lastCode(phone) + "\"}").contains("\"code\":\"1\""));
	}

	static boolean canLogin(String phone, String pwd) throws IOException {
		return post("/User/Login", "{\"Number\":\"" + phone + "\",\"Password\":\"" + pwd + "\"}")
				.contains("\"code\":\"1\"");
	}

	/** The latest dialog shows this message (the progress dialog also counts as the latest). */
	static boolean refusalShown(String msg) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// String.valueOf turns a null message into "null" instead of throwing.
		return d != null && msg.equals(String.valueOf(shadowOf(d).getMessage()));
	}

	static void fill(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Clicks the view and checks the toast it shows. */
	static void click(Activity a, int id, String toast) {
		a.findViewById(id).performClick();
		// Only the latest toast is checked, so an earlier toast from the same click goes unseen.
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}
}
