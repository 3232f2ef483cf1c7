/*
 * Barcode scan screen that hands the decoded text back to the activity that started it. The
 * "callback" extra passed in is sent back unchanged next to the result, so the caller can tell
 * which request the result answers.
 */
package com.healthcare.activities;

import android.content.Intent;
import android.os.Bundle;

import com.zaltavo.activities.ADCaptureActivity;

public class BarCodeScanActivity extends ADCaptureActivity {

	private String callbackName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Kept so it can be echoed back in the result intent.
		callbackName = getIntent().getStringExtra("callback");
	}

	@Override
	protected void getDecodeResult(String resultString) {

		// A null decode leaves the screen open so scanning can continue; only a non-null result
		// closes it.
		if (resultString != null) {

			Intent intent = getIntent();
			intent.putExtra("barcodecotent", resultString);
			intent.putExtra("callback", callbackName);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
