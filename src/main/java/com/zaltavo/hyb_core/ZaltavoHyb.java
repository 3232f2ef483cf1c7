/*
 * Abstract base activity for the hybrid web screen: it removes the title bar on creation and
 * leaves navigation, local script callbacks and page-load notification to subclasses.
 */
package com.zaltavo.hyb_core;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Window;

import com.zaltavo.base.ADBaseActivity;
import com.zaltavo.hyb_plugin.ADPluginResult;

public abstract class ZaltavoHyb extends ADBaseActivity {
	
	public abstract void sendLocalScript(String functionName, ADPluginResult prs);

	public abstract void startView(String path);

	public abstract void onPageLoaded(String url);

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate so the feature is set before any content view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}
	
	public abstract void backView();
	
	public abstract void startViewForResult();
}
