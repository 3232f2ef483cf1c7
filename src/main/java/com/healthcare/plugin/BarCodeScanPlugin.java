/*
 * Connects the web layer's "barcodescan" action to BarCodeScanActivity. It takes the JavaScript
 * callback name from the JSON arguments and stores it. It then launches the scanner for a result
 * with request code REQUEST_GET_SCAN, passing the callback name as an extra.
 */
package com.healthcare.plugin;

import android.content.Intent;

import com.zaltavo.hyb_core.ZaltavoHyb;
import com.zaltavo.hyb_plugin.ADPlugin;
import com.zaltavo.hyb_plugin.ADPluginResult;
import com.healthcare.activities.BarCodeScanActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BarCodeScanPlugin extends ADPlugin {

	private String callback;

	public static int REQUEST_GET_SCAN = 0x005;

	@Override
	public void setContext(ZaltavoHyb ctx) {
		super.setContext(ctx);
	}

	@Override
	public void execute(String action, String jsonargs, ADPluginResult callback) {
		if (action.equals("barcodescan")) {

			try {
				JSONObject jObj = new JSONObject(jsonargs);
				// The null fallback makes a missing key detectable. Without a callback name no
				// scan starts and a toast is shown instead.
				String callbackmethod = jObj.optString("callback", null);

				if (callbackmethod != null) {
					this.callback = callbackmethod;
					barcodeScan();

				} else {
					ctx.ADToastS("未找到回调方法");

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	private void barcodeScan() {
		Intent intent = new Intent(ctx, BarCodeScanActivity.class);
		intent.putExtra("callback", callback);
		ctx.startActivityForResult(intent, REQUEST_GET_SCAN);
	}

}
