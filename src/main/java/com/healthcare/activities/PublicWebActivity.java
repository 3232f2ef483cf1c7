/*
 * Opens a web page named by the url, data and title extras of the launching intent, placed under
 * the configured web base, and passes photo results back into it. onCreate joins the base and url,
 * adds the query through appendQuery, and loads the result in an uncached view. onActivityResult
 * does one of three things: it passes a taken or picked photo to the page as a string, loads a
 * redirect page after login, or reloads. Once a redirect page has been loaded, every later page
 * load clears the web history.
 */
package com.healthcare.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.zaltavo.hyb_core.ADWebView;
import com.zaltavo.hyb_plugin.ADPluginResult;
import com.zaltavo.utils.ADDebugger;
import com.healthcare.config.Config;
import com.healthcare.plugin.TakePhonePlugin;
import com.zalnovo.web.TitleWebActivity;

public class PublicWebActivity extends TitleWebActivity {

	/**
	 * Set once a login redirect page is loaded. From then on, onPageLoaded clears the back history
	 * after each load, so back cannot return to pages from before the redirect.
	 */
	private Boolean isResultPage = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBtnLeft.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		String data = intent.getStringExtra("data");
		String title = intent.getStringExtra("title");
		ADDebugger.LogDeb("url-->" + url + "--data-->" + data + "--title-->"
				+ title);
		setTitle(title);
		String pageurl = Config.WEB_PAGE_URL + url;
		// the user token is kept out of the log
		ADDebugger.LogDeb("pageurl-->" + pageurl);

		pageurl = appendQuery(pageurl, data);

		mWebview = new ADWebView(PublicWebActivity.this, mImgCache);
		mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mADViewManager.add(mWebview);
		mADViewManager.getElementsString();
		mRootView.addView(mADViewManager.getCurrent());
		mWebview.loadUrl(pageurl);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		ADDebugger.LogDeb("onActivityResult-->" + requestCode + "--resultCode-->" + resultCode);
		// Only RESULT_OK results carry a photo or a redirect. RESULT_REFRESH reloads the current
		// page, and any other code does nothing here except call super.
		if (resultCode == RESULT_OK) {
			if (requestCode == TakePhonePlugin.REQUEST_TAKE_PHOTO) {
				onCaptureCompleted(intent, TakePhonePlugin.REQUEST_TAKE_PHOTO);
			} else if (requestCode == TakePhonePlugin.REQUEST_PICK_PHOTO) {
				onCaptureCompleted(intent, TakePhonePlugin.REQUEST_PICK_PHOTO);
			} else if (requestCode == LoginActivity.REDIRECT_REQUEST_CODE) {
				isResultPage = true;
				// The redirect result carries the same url, data and title extras as the launch
				// intent, and its page URL is built the same way.
				String url = intent.getStringExtra("url");
				String data = intent.getStringExtra("data");
				String title = intent.getStringExtra("title");
				setTitle(title);
				String pageurl = Config.WEB_PAGE_URL + url;

				pageurl = appendQuery(pageurl, data);
				mWebview.loadUrl(pageurl);

			}

		} else if (resultCode == RESULT_REFRESH) {
			mWebview.reload();
		}

		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onPageLoaded(String url) {
		super.onPageLoaded(url);
		if (isResultPage) {
			mWebview.clearHistory();
		}
	}

	/**
	 * provider_id REQUEST_TAKE_PHOTO reads the image from the plugin's fixed camera output path;
	 * REQUEST_PICK_PHOTO resolves the picked image from the intent.
	 */
	public void onCaptureCompleted(Intent intent, int provider_id) {
		if (provider_id == TakePhonePlugin.REQUEST_TAKE_PHOTO) {
			updateIcon(TakePhonePlugin.makeSmallPic(
					TakePhonePlugin.mGoodsImagePath, PublicWebActivity.this));
		} else if (provider_id == TakePhonePlugin.REQUEST_PICK_PHOTO) {
			// The picked image's Uri arrives through the callback, not as a return value, and only
			// then is it scaled and sent.
			TakePhonePlugin.getPickPic(intent, PublicWebActivity.this,
					new TakePhonePlugin.AfterPickPic() {
						@Override
						public void doAfterPickByUri(Uri mSelectedImage) {
							updateIcon(TakePhonePlugin.makeSmallPic(
									mSelectedImage, PublicWebActivity.this));
						}
					});
		}
	}

	private void updateIcon(Bitmap mPic) {
		// A null bitmap is dropped. Otherwise the image string is wrapped as a result with code 1
		// and passed, inside single quotes, to the page's Getbase64 function.
		if (mPic != null) {
			String jsonPic = TakePhonePlugin.convertBitmapToString(mPic);

			ADPluginResult mResult = new ADPluginResult("1",
					"success", jsonPic);
			mWebview.loadUrl("javascript:Getbase64('" + mResult.getPluginResult()
					+ "')");
		}
	}

	// the user token is only sent to pages on the configured web host
	private String appendQuery(String pageurl, String data) {
		// The joined URL's scheme and authority are compared with the base, ignoring case. On a
		// match the token comes first: data a=1 with token t gives pageurl?Oid=t&a=1. Otherwise
		// the result is pageurl?a=1. If the base has no scheme or authority, the token is never
		// added.
		Uri base = Uri.parse(Config.WEB_PAGE_URL);
		Uri page = Uri.parse(pageurl);
		String baseAuthority = base.getEncodedAuthority();
		String baseScheme = base.getScheme();
		if (baseAuthority != null && baseScheme != null
				&& baseAuthority.equalsIgnoreCase(page.getEncodedAuthority())
				&& baseScheme.equalsIgnoreCase(page.getScheme())) {
			return pageurl + "?Oid=" + Config.USERTOKEN + "&" + data;
		}
		return pageurl + "?" + data;
	}

}
