/*
 * Drives the scan and photo plugins from a page, the same way CommonPluginTest does. The scan test
 * follows the intent into BarCodeScanActivity and feeds the shadow camera's preview callback one
 * frame drawn from a QR code. It then checks the result the activity returns. The photo test
 * checks the capture and gallery intents and their request codes. It also writes a photo to the
 * capture output path and checks that the page receives it scaled down through Getbase64.
 */
package com.healthcare.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.healthcare.TestSupport;
import com.healthcare.activities.BarCodeScanActivity;
import com.healthcare.activities.PublicWebActivity;
import com.healthcare.activities.PublicWebActivityTest;
import com.zaltavo.config.ADConfig;
import com.zaltavo.hyb_plugin.ADPluginConfig;

@RunWith(RobolectricTestRunner.class)
public class ScanAndPhotoTest {

	private PublicWebActivity act;

	@Before
	public void setUp() {
		ADPluginConfig.PLUGIN_PACKAGE = "com.healthcare.plugin";
		act = CommonPluginTest.startPage();
	}

	@Test
	public void scanReturnsTheQrCodeText() throws Exception {
		// The callback name Back is passed through to the scan result.
		CommonPluginTest.prompt(act.mWebview, "BarCodeScanPlugin.barcodescan", "{\"callback\":\"Back\"}");
		IntentForResult forResult = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(BarCodeScanActivity.class.getName(), forResult.intent.getComponent().getClassName());
		assertEquals(BarCodeScanPlugin.REQUEST_GET_SCAN, forResult.requestCode);

		BarCodeScanActivity scan = Robolectric.buildActivity(BarCodeScanActivity.class, forResult.intent)
				.setup().get();
		// mCamera is private. Its preview size sets the dimensions of the frame built below.
		Camera camera = ReflectionHelpers.getField(scan, "mCamera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		// NV21 frame: luminance plane from the QR code, chroma plane grey
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(frame, (byte) 128);
		// The QR code is rendered at the full preview size, so each matrix position maps to one
		// luminance byte.
		BitMatrix qr = new QRCodeWriter().encode("P-1024", BarcodeFormat.QR_CODE, size.width, size.height);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// Dark modules become luminance 0 and light ones 255. The bytes above the
				// luminance plane keep the grey chroma.
				frame[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		// The activity finishes once it has decoded a result, so the test waits for that before
		// reading it.
		TestSupport.waitFor(scan::isFinishing);

		Intent result = shadowOf(scan).getResultIntent();
		assertEquals(BarCodeScanActivity.RESULT_OK, shadowOf(scan).getResultCode());
		assertEquals("P-1024", result.getStringExtra("barcodecotent"));
		assertEquals("Back", result.getStringExtra("callback"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void photoActionsStartCameraAndGallery() throws Exception {
		CommonPluginTest.prompt(act.mWebview, "TakePhonePlugin.takePhoto", "");
		IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// Request code 1 is the camera; the gallery below uses 4.
		assertEquals(1, camera.requestCode);
		Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The output Uri points to the plugin's static mGoodsImagePath, so the test can write the
		// photo there itself.
		assertEquals(TakePhonePlugin.mGoodsImagePath, out.getPath());
		assertTrue(out.getPath().endsWith(".jpg"));

		// the camera writes its photo there; the page gets it scaled down, colours kept
		Bitmap photo = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(200, 40, 90));
		try (FileOutputStream file = new FileOutputStream(out.getPath())) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, file);
		}
		// No result data is passed; the photo is read from the output path.
		shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, null);
		// A 1280 by 960 photo arrives at 320 by 240, a quarter in each direction, and the centre
		// pixel is sampled.
		int pixel = PublicWebActivityTest.assertGetbase64(act, 320, 240).getPixel(160, 120);
		// A tolerance of 6 per channel allows for JPEG rounding over two encodings.
		assertEquals(200, Color.red(pixel), 6);
		assertEquals(40, Color.green(pixel), 6);
		assertEquals(90, Color.blue(pixel), 6);
		// The plugin logs the request and result codes; -1 is Activity.RESULT_OK.
		assertTrue(ShadowLog.getLogsForTag(ADConfig.TAG).stream()
				.anyMatch(l -> l.msg.equals("onActivityResult-->1--resultCode-->-1")));

		CommonPluginTest.prompt(act.mWebview, "TakePhonePlugin.pickPhoto", "");
		IntentForResult gallery = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		assertEquals("image/*", gallery.intent.getType());
		assertEquals(4, gallery.requestCode);
	}
}
