/*
 * Checks that a JS prompt naming a plugin that cannot be found in the configured package is still
 * answered. The chrome client returns true and confirms the JsPromptResult. It loads nothing new
 * and leaves the activity open.
 */
package com.zaltavo.hyb_plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.webkit.JsPromptResult;

import com.healthcare.activities.PublicWebActivity;
import com.zaltavo.hyb_core.ADWebView;

@RunWith(RobolectricTestRunner.class)
public class ADPluginManagerTest {

	private boolean confirmed;

	@Test
	public void unknownPluginIsIgnoredAndThePromptStillAnswered() {
		// PLUGIN_PACKAGE is a static field, so this value stays set for later tests in the same
		// process.
		ADPluginConfig.PLUGIN_PACKAGE = "com.healthcare.plugin";
		PublicWebActivity act = Robolectric.buildActivity(PublicWebActivity.class, new Intent()).setup().get();
		ADWebView web = act.mWebview;
		String page = shadowOf(web).getLastLoadedUrl();
		// The listener sets confirmed when the prompt is answered.
		JsPromptResult result = new JsPromptResult(r -> confirmed = true);
		assertTrue(shadowOf(web).getWebChromeClient().onJsPrompt(web, page, "NoSuchPlugin.run",
				"{\"adparams\":\"\",\"adcallback\":\"cb\"}", result));
		assertTrue(confirmed);
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
		assertFalse(act.isFinishing());
	}
}
