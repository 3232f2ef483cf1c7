package com.healthcare;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.healthcare.activities.FlashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would, under Robolectric: the launcher activity, then each activity it
 * hands on to, against the server named by -Dhealthcare.server. Not a test: run it with
 * "mvn process-test-classes exec:java@start" (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	public static void main(String[] args) {
		// Runs start() under the Robolectric runner named on this class; a plain main could not
		// set up the Android environment.
		Result result = JUnitCore.runClasses(AppLauncher.class);
		if (!result.wasSuccessful()) {
			System.err.println(result.getFailures());
		}
		// Robolectric leaves its main thread waiting, which exec:java would join for ever
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		String server = System.getProperty("healthcare.server", "http://127.0.0.1:8080");
		// Both urls are set before any activity is built, so the first request already goes to the
		// chosen server.
		com.healthcare.config.Config.IP_ADDRESS = server;
		com.healthcare.config.Config.WEB_PAGE_URL = server;

		Activity activity = Robolectric.buildActivity(FlashActivity.class).setup().get();
		// the splash fades in for 2 s, while a stored login may run against the server
		Intent next = null;
		// At most 100 rounds of 100 ms looper time plus 20 ms of real sleep. The looper time
		// covers the fade, and the sleep lets work off the main thread answer.
		for (int i = 0; i < 100 && next == null; i++) {
			ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(20);
			next = shadowOf(activity).getNextStartedActivity();
		}
		// If nothing was started in time, the splash itself is printed and drawn.
		if (next != null) {
			Class<? extends Activity> clz = Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class);
			// The next screen is built from the splash's own intent, so its extras arrive too.
			activity = Robolectric.buildActivity(clz, next).setup().get();
			ShadowLooper.idleMainLooper();
		}

		System.out.println("Activity: " + activity.getClass().getName());
		View root = activity.getWindow().getDecorView();
		printTexts(root);

		// The decor view is measured and laid out by hand at a fixed 480x800, so the drawing has a
		// size that matches the bitmap.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory and is overwritten on each run.
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + png.getAbsolutePath());
	}

	/**
	 * Prints the non-empty text of visible views, depth first. A hidden group hides its whole
	 * subtree.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
