/*
 * Handles requests that web pages send to native code. execute maps each action name to one
 * handler, and each handler parses its JSON arguments. The handlers open screens by class name,
 * load URLs, show dialogs or the progress dialog, rewire the title bar back button, log out, or
 * start map navigation. Replies reach the page through ctx.sendLocalScript, which names a
 * JavaScript function. Shared state lives in Config (token, server address, GPS) and in the
 * "healthcare" preferences; when parsing fails the error is printed and the action is dropped.
 */
package com.healthcare.plugin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zaltavo.base.ADBaseActivity;
import com.zaltavo.hyb_core.ADBaseWebActivity;
import com.zaltavo.hyb_core.ZaltavoHyb;
import com.zaltavo.hyb_plugin.ADPlugin;
import com.zaltavo.hyb_plugin.ADPluginResult;
import com.zaltavo.utils.ADDebugger;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.healthcare.activities.LoginActivity;
import com.healthcare.activities.PublicWebActivity;
import com.healthcare.config.Config;
import com.zalnovo.web.TitleWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonPlugin extends ADPlugin {

	@Override
	public void setContext(ZaltavoHyb ctx) {
		super.setContext(ctx);
	}

	@Override
	public void execute(final String action, String jsonargs,
			ADPluginResult callback) {
		// Matching is exact and case-sensitive; an unknown action does nothing and sends no reply.
		if (action.equals("makeDialog")) {
			makeDialog(jsonargs);
		} else if (action.equals("makeDialog2")) {
			makeDialog2(jsonargs);
		} else if (action.equals("startController")) {
			startController(jsonargs);
		} else if (action.equals("startWebPage")) {
			startWebpage(jsonargs);
		} else if (action.equals("getToken")) {
			getToken(callback);
		} else if (action.equals("showProgress")) {
			showProgress();
		} else if (action.equals("hideProgress")) {
			hideProgress();
		} else if (action.equals("finishController")) {
			finishController();
		} else if (action.equals("backCurrPage")) {
			backCurrPage();
		} else if (action.equals("backPreviousPage")) {
			backPreviousPage();
		} else if (action.equals("redirectLoginPage")) {
			redirectLoginPage(jsonargs);
		} else if (action.equals("makePhoneCall")) {
			makePhoneCall(jsonargs);
		} else if (action.equals("logout")) {
			Logout();
		} else if (action.equals("startPageWithResult")) {
			startPageWithResult(jsonargs);
		} else if (action.equals("finishPageWithResult")) {
			finishPageWithResult();
		} else if (action.equals("doNavi")) {
			doNavi(jsonargs);
		}
	}

	/**
	 * Shows the "content" value as a short toast, or an empty toast when the arguments cannot be
	 * parsed.
	 */
	public void makeToast(String jsonArgs) {
		String content = "";
		try {
			JSONObject object = new JSONObject(jsonArgs);

			content = object.getString("content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Toast.makeText(ctx, content, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Uses the "adcallback" entry as the JavaScript function name, removes it from the payload and
	 * adds a msg field before sending. If the key is missing, the method stays empty and nothing
	 * is sent.
	 */
	public void sendInfo(ADPluginResult result) {
		JSONObject obj = (JSONObject) result.getPluginResult();
		String method = "";
		try {
			method = obj.getString("adcallback");
			obj.remove("adcallback");
			obj.put("msg", "this is js callback!");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (!method.equals("")) {
			ctx.sendLocalScript(method, result);
		}

	}

	/**
	 * All four keys are required, because getString throws on a missing key and then nothing is
	 * launched. "Activity" is appended to the target, and TitleWeb is mapped to PublicWebActivity:
	 * "Login" opens com.healthcare.activities.LoginActivity, and "TitleWeb" opens
	 * PublicWebActivity. An unknown name raises ClassNotFoundException, which is only printed.
	 */
	public void startController(String jsonArgs) {
		try {
			JSONObject jObj = new JSONObject(jsonArgs);
			String url = jObj.getString("url");
			String data = jObj.getString("data");
			String target = jObj.getString("target");
			String title = jObj.getString("title");
			target = (target + "Activity");
			if (target.equals("TitleWebActivity")) {
				target = "PublicWebActivity";
			}
			Class clz = getClassByName("com.healthcare.activities." + target);
			Intent intent = new Intent(ctx, clz);
			intent.putExtra("url", url);
			intent.putExtra("data", data);
			intent.putExtra("title", title);
			intent.putExtra("baseUrl", Config.IP_ADDRESS);
			ctx.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Works like startController, except that the caller supplies the package and TitleWeb is not
	 * remapped.
	 */
	public void startPaymentPage(String packagename, String jsonargs) {
		try {
			JSONObject jObj = new JSONObject(jsonargs);
			String url = jObj.getString("url");
			String data = jObj.getString("data");
			String target = jObj.getString("target");
			String title = jObj.getString("title");
			target = (target + "Activity");

			Class clz = getClassByName(packagename + "." + target);
			Intent intent = new Intent(ctx, clz);
			intent.putExtra("url", url);
			intent.putExtra("data", data);
			intent.putExtra("title", title);
			intent.putExtra("baseUrl", Config.IP_ADDRESS);
			ctx.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void startWebpage(String jsonArgs) {
		try {
			JSONObject jObj = new JSONObject(jsonArgs);
			String url = jObj.getString("url");
			String data = jObj.getString("data");
			// Appends the token, data and server address as query parameters: url "a.html" with
			// data "7" becomes "a.html?usertoken=<token>&data=7&baseUrl=<server>". The page loads
			// in the current web view, so ctx must be an ADBaseWebActivity.
			url = url + "?usertoken=" + Config.USERTOKEN + "&data=" + data
					+ "&baseUrl=" + Config.IP_ADDRESS;
			((ADBaseWebActivity) ctx).getViewManager().getCurrent()
					.loadUrl(url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void makeDialog(String jsonArgs) {
		// Any progress bar is hidden first so it does not stay on screen behind the dialog.
		ctx.hideAlert(ADBaseActivity.SHOW_PGS_BAR);

		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		String content = "";
		try {
			JSONObject object = new JSONObject(jsonArgs);

			content = object.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		builder.setTitle("温馨提示");
		builder.setMessage(content).create().show();
	}

	public void makeDialog2(String jsonArgs) {
		ctx.hideAlert(ADBaseActivity.SHOW_PGS_BAR);

		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		String content = "";
		try {
			JSONObject object = new JSONObject(jsonArgs);

			content = object.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Each button calls a fixed JavaScript function, confirm or cancel, with the same success
		// result. Dismissing the dialog with back calls neither.
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ADPluginResult result = new ADPluginResult("1", "success", "");
				ctx.sendLocalScript("confirm", result);
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ADPluginResult result = new ADPluginResult("1", "success", "");
				ctx.sendLocalScript("cancel", result);

			}
		});
		builder.setTitle("温馨提示");
		builder.setMessage(content).create().show();
	}

	private void showProgress() {

		ADDebugger.LogDeb("show");
		// The isShowing checks make repeated show and hide calls harmless.
		if (!ctx.mProgressDialog.isShowing()) {
			ctx.mProgressDialog.show();
		}
	}

	private void hideProgress() {

		ADDebugger.LogDeb("hide");
		if (ctx.mProgressDialog.isShowing()) {
			ctx.mProgressDialog.dismiss();
		}

	}

	private void finishController() {

		ctx.finish();
	}

	/**
	 * The function name comes from the "adcallback" key of the incoming result. The reply carries
	 * Config.USERTOKEN as its data, and that value is empty after Logout.
	 */
	public void getToken(ADPluginResult callback) {

		String method = "";
		try {
			JSONObject json = new JSONObject(callback.getPluginResult()
					.toString());
			method = json.getString("adcallback");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String tokenJson = Config.USERTOKEN;

		ADPluginResult result = new ADPluginResult("1", "success", tokenJson);
		ctx.sendLocalScript(method, result);

	}

	/**
	 * Loads the class by its full name and logs its simple name; ClassNotFoundException is passed
	 * to the caller.
	 */
	private Class getClassByName(String clazz) throws ClassNotFoundException {

		Class c = Class.forName(clazz);
		ADDebugger.LogDeb("PluginName--" + c.getSimpleName());
		return c;
	}

	/**
	 * Arms the title bar back button in two stages, only on PublicWebActivity. The first press
	 * sends RedirectStop to the page and installs a second listener. Later presses go back in web
	 * history, or finish the screen when there is no history.
	 */
	private void backCurrPage() {
		if (ctx instanceof PublicWebActivity) {
			((PublicWebActivity) ctx).mBtnLeft
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// 终止此次前一网页的跳转
							ADPluginResult result = new ADPluginResult("1",
									"success", "");
							ctx.sendLocalScript("RedirectStop", result);
							// 回退前一网页
							((PublicWebActivity) ctx).mBtnLeft
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											if (((PublicWebActivity) ctx).mWebview
													.canGoBack()) {
												((PublicWebActivity) ctx).mWebview
														.goBack();

											} else {
												ctx.finish();
											}
										}
									});
						}
					});
		}
	}

	/**
	 * Single-stage form of backCurrPage: each press goes back in web history, or finishes the
	 * screen when there is none.
	 */
	private void backPreviousPage() {
		if (ctx instanceof PublicWebActivity) {
			((PublicWebActivity) ctx).mBtnLeft
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (((PublicWebActivity) ctx).mWebview.canGoBack()) {
								((PublicWebActivity) ctx).mWebview.goBack();
							} else {
								ctx.finish();
							}
						}
					});
		}
	}

	/**
	 * Opens LoginActivity for a result with isRedirect and needLogin set, passing along url, data
	 * and title. The cast assumes a PublicWebActivity; any exception, including a failed cast or a
	 * missing key, is only printed.
	 */
	private void redirectLoginPage(String json) {
		try {
			JSONObject jObj = new JSONObject(json);
			String url = jObj.getString("url");
			String data = jObj.getString("data");
			String title = jObj.getString("title");
			Intent intent = new Intent(ctx, LoginActivity.class);
			intent.putExtra("isRedirect", true);
			intent.putExtra("url", url);
			intent.putExtra("data", data);
			intent.putExtra("title", title);
			intent.putExtra("needLogin", true);
			((PublicWebActivity) ctx).startActivityForResult(intent,
					LoginActivity.REDIRECT_REQUEST_CODE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void makePhoneCall(String jsonArgs) {
		try {
			JSONObject jObj = new JSONObject(jsonArgs);
			final String phonenumber = jObj.getString("number");

			// An empty number shows nothing. Otherwise the user must confirm first, and
			// ACTION_CALL then dials at once, which needs the CALL_PHONE permission.
			if (!phonenumber.equals("")) {
				AlertDialog.Builder mBuilder = new AlertDialog.Builder(ctx);
				mBuilder.setTitle("温馨提示");
				mBuilder.setMessage("确定拨打该号码？");
				mBuilder.setPositiveButton("拨打电话",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// 直接拨打选定的电话号码
								Intent intent = new Intent(
										Intent.ACTION_CALL, Uri
												.parse("tel:" + phonenumber));
								ctx.startActivity(intent);
							}
						});
				mBuilder.setNeutralButton("取消", null);
				mBuilder.create().show();

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Clears the saved password in the same "healthcare" preferences that BaseActivity opens, and
	 * clears the in-memory token. It then opens LoginActivity with needLogin set and finishes this
	 * screen. commit writes synchronously, before the login screen starts.
	 */
	private void Logout() {

		SharedPreferences sp = ctx.getSharedPreferences("healthcare",
				ctx.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("pwd", "");
		editor.commit();
		Config.USERTOKEN = "";
		Intent intent = new Intent(ctx, LoginActivity.class);
		intent.putExtra("needLogin", true);
		ctx.startActivity(intent);
		ctx.finish();

	}

	/**
	 * Uses the same launch rules as startController, but starts the screen for a result with
	 * REQUEST_REFRESH. It pairs with finishPageWithResult, which answers with RESULT_REFRESH.
	 */
	private void startPageWithResult(String jsonArgs) {
		try {
			JSONObject jObj = new JSONObject(jsonArgs);
			String url = jObj.getString("url");
			String data = jObj.getString("data");
			String target = jObj.getString("target");
			String title = jObj.getString("title");
			target = (target + "Activity");
			if (target.equals("TitleWebActivity")) {
				target = "PublicWebActivity";
			}
			Class clz = getClassByName("com.healthcare.activities." + target);
			Intent intent = new Intent(ctx, clz);
			intent.putExtra("url", url);
			intent.putExtra("data", data);
			intent.putExtra("title", title);
			intent.putExtra("baseUrl", Config.IP_ADDRESS);
			ctx.startActivityForResult(intent, TitleWebActivity.REQUEST_REFRESH);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void finishPageWithResult() {
		// Sets this screen's own intent action to "refresh", then returns RESULT_REFRESH to the
		// screen that started it.
		ctx.getIntent().setAction("refresh");
		ctx.setResult(TitleWebActivity.RESULT_REFRESH);
		ctx.finish();
	}

	private void doNavi(String jsonArgs) {

		try {
			JSONObject jObj = new JSONObject(jsonArgs);

			// The "data" value is itself a JSON string holding tolat and tolon; get throws when
			// either key is missing.
			String from = jObj.getString("data");
			JSONObject fromObj = new JSONObject(from);

			String fromLat = Config.CRT_LATITUDE;
			String fromLong = Config.CRT_LONGITUDE;
			String toLat = fromObj.get("tolat").toString();
			String toLong = fromObj.get("tolon").toString();
			// "0.00" is Config's default for the current position, so it means no fix yet. The
			// test compares text, so only the exact string "0.00" counts, and a destination given
			// as "0.00" is refused as well.
			if (fromLat.equals("0.00") || fromLong.equals("0.00")
					|| toLat.equals("0.00") || toLong.equals("0.00")) {
				ctx.createDialog("抱歉，获取位置信息失败，请重试!", ctx);
				return;
			}

			LatLng fromPoint = new LatLng(Double.parseDouble(fromLat),
					Double.parseDouble(fromLong));
			LatLng toPoint = new LatLng(Double.parseDouble(toLat),
					Double.parseDouble(toLong));
			NaviPara naviPara = new NaviPara();
			naviPara.startPoint = fromPoint;
			naviPara.endPoint = toPoint;
			naviPara.startName = "起点";
			naviPara.endName = "终点";

			try {

				// Passes the start and end points to the installed map app. If that app is missing
				// or too old, the library throws and the user sees a dialog instead.
				BaiduMapNavigation.openBaiduMapNavi(naviPara, ctx);

			} catch (BaiduMapAppNotSupportNaviException e) {
				e.printStackTrace();

				ctx.createDialog("您尚未安装百度地图app或app版本过低", ctx);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// This catch also receives NumberFormatException from a non-numeric coordinate, so the
			// action simply ends.
			e.printStackTrace();
		}

	}

}
