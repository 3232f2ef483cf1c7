/*
 * Hosts the app's main page in a web view and feeds it the device position and barcode scan
 * results through JavaScript calls. onCreate sets up the title-bar buttons, builds and attaches
 * the web view, configures and starts the shared location client from LocationApplication, and
 * registers a receiver for its location broadcasts; it then loads the home page and checks the
 * server for a newer version. The receiver parses each broadcast into mLocationInfo and copies its
 * coordinates into Config. When the page finishes loading, onPageLoaded passes the latest
 * coordinates to the page's GetLocation function and stops the client.
 */
package com.healthcare.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.zaltavo.base.ADBaseActivity;
import com.zaltavo.hyb_core.ADWebView;
import com.zaltavo.hyb_plugin.ADPluginResult;
import com.zaltavo.utils.ADDebugger;
import com.zaltavo.utils.ADUtils;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.healthcare.CityPicker.views.CityPickerActivity;
import com.healthcare.config.Config;
import com.healthcare.plugin.BarCodeScanPlugin;
import com.healthcare.util.UpgradeUtil;
import com.zalnovo.models.BaiduLocationInfo;
import com.zalnovo.web.TitleWebActivity;

import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */
public class HomeActivity extends TitleWebActivity{
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle("就医通");
		mBtnLeft.setText("城市");
		// Clearing every compound drawable removes any icon the base title bar put on the left
		// button, so it shows text only.
		mBtnLeft.setCompoundDrawables(null, null, null, null);
		mBtnLeft.setVisibility(View.VISIBLE);
		mBtnRight.setText("扫一扫");
		mBtnRight.setVisibility(View.VISIBLE);
		Drawable drawablescan = getResources().getDrawable(R.drawable.ic_scan);
		// The WithIntrinsicBounds variant sizes the icon from the drawable itself; plain
		// setCompoundDrawables would draw nothing until bounds were set.
		mBtnRight.setCompoundDrawablesWithIntrinsicBounds(drawablescan, null, null, null);
		
		mBtnRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.this,BarCodeScanActivity.class);
				startActivityForResult(intent,REQUEST_GET_SCAN);
			}
		});
		
		mBtnLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.this,CityPickerActivity.class);
				startActivityForResult(intent, REQUEST_GET_SCAN);
			}
		});
		
		// A flash version that has never been stored reads as 0.
		mPreferences = getSharedPreferences("flash", Context.MODE_PRIVATE);
		Config.FLASH_VERSION = mPreferences.getLong("flashversion", 0);
		
		mWebview = new ADWebView(this, mImgCache);
		mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		mADViewManager.add(mWebview);
		mADViewManager.getElementsString();
		mRootView.addView(mADViewManager.getCurrent());
		
		// Passing false clears only the in-memory cache and keeps files on disk.
		mWebview.clearCache(false);
		
		//获得当前位置信息
		mGeoCodeOption = new ReverseGeoCodeOption();
		mGeoCoder = GeoCoder.newInstance();
		// The receiver is registered before start() and requestLocation(), so the broadcast for
		// the first fix already has a listener.
		if(mLocationClient == null){
			mLocationClient = ((LocationApplication)getApplication()).mLocationClient;
			InitLocation();
	        IntentFilter filter = new IntentFilter();
	        filter.addAction(LocationApplication.ACTION_GETLOCATION_INGO);
	        registerReceiver(mReceiver, filter);
	        mLocationClient.start();
	        mLocationClient.requestLocation();
		}
		
		// The home page URL carries the current user token and the installed version code as query
		// parameters.
		mWebview.loadUrl(Config.WEB_PAGE_URL + "/user/index?Oid=" + Config.USERTOKEN 
				+ "&version=" + ADUtils.getVersionCode(HomeActivity.this));
		
		getVersion();//检查版本更新
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Must run before start(): high-accuracy mode, bd09ll coordinates, a new fix every 5000 ms,
	 * and address lookup so the application listener can fill province, city, district and street.
	 */
	private void InitLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(mLocationMode);
        option.setCoorType(COORTYPE);
        int span = 5000;
        option.setScanSpan(span);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }
	
	
	
	private LocationClientOption.LocationMode mLocationMode = LocationClientOption.LocationMode.Hight_Accuracy;
	public static String COORTYPE = "bd09ll";
	/**
	 * 5 is the request code for both the scan and city-picker launches above; results are told
	 * apart by request code or result code in onActivityResult.
	 */
	public static int REQUEST_GET_SCAN = 5;
	public static final int RESULT_CODE_PICK_CITY = 6;  
	private ADBaseActivity.MyAsyncTask mGetImageTask;
	private ADBaseActivity.MyAsyncTask mGetVersionTask;
	public LocationClient mLocationClient;
	private GeoCoder mGeoCoder;
	private ReverseGeoCodeOption mGeoCodeOption;
	private SharedPreferences mPreferences;
	/**
	 * Stays null until the first location broadcast parses; until then onPageLoaded sends "0.00"
	 * for both coordinates.
	 */
	public BaiduLocationInfo mLocationInfo = null;
    
	@Override
    public void onPageLoaded(String url) {
    	super.onPageLoaded(url);
    	if (mLocationInfo != null) {
			mLongtitude = mLocationInfo.getLontitude();
			mLatitude = mLocationInfo.getLatitude();
		}else {
			mLongtitude = "0.00";
			mLatitude = "0.00";
		}
    	//调用js方法,返回当前位置信息
		BasicNameValuePair mLatitudePair = new BasicNameValuePair("lat",mLatitude );
		BasicNameValuePair mLongtitudePair = new BasicNameValuePair("lon", mLongtitude);
		String paramData = getJsonParams(mLatitudePair, mLongtitudePair);
		ADPluginResult result = new ADPluginResult("1", "success", paramData);
		mWebview.loadUrl("javascript:GetLocation(" + toJsStringLiteral(result.getPluginResult()) + ")");
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
    }
	private String mLongtitude = "";
	private String mLatitude = "";

	private static String toJsStringLiteral(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length() + 2).append('\'');
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				// Each UTF-16 unit is escaped on its own, so a character outside the basic plane
				// becomes two escapes that JavaScript rejoins into one character.
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.append('\'').toString();
	}
	
	@Override
	protected void onPrepareData() {
		super.onPrepareData();
		if (mLocationClient != null) {
			mLocationClient.start();
	        mLocationClient.requestLocation();
		}
		
	}
	
	
	/**
	 * Only the location action is handled, and an empty payload is ignored. A missing latitude or
	 * longitude is stored in Config as "0.00"; malformed JSON is logged and leaves the previous
	 * mLocationInfo and Config values unchanged.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(LocationApplication.ACTION_GETLOCATION_INGO)) {
            	String loctioninfo = intent.getStringExtra(LocationApplication.MSG_LOCATION_INFO);
            	//转到实体
            	if (!loctioninfo.equals("")) {
            		try {
						JSONObject jsonObject = new JSONObject(loctioninfo);
						mLocationInfo = ADUtils.bindData(jsonObject, BaiduLocationInfo.class);
						Config.CRT_LATITUDE = mLocationInfo.getLatitude() == null? "0.00" : mLocationInfo.getLatitude();
						Config.CRT_LONGITUDE = mLocationInfo.getLontitude() == null? "0.00" : mLocationInfo.getLontitude();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
            }
        }
    };
    
    
    @Override
	protected void onStop() {
		super.onStop();
		// Stops fixes while the activity is hidden.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; that case is logged as a warning, not rethrown.
		try{
			if(mReceiver != null){
				unregisterReceiver(mReceiver);
			}
		}catch(IllegalArgumentException ex){
			ADDebugger.LogWar(getClass().getSimpleName() + "反注册广播错误!");
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed (true is returned) and routed to exitBy2Click; every other key gets the
		// base class's answer.
		boolean handle = true;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
			{
				
				exitBy2Click();
				break;
			}
			default:{
				handle = super.onKeyDown(keyCode, event);
				break;
			}
		}
		return handle;
	}
	
	
    /**
     * Cancels any earlier version request, then GETs the server version without a progress dialog.
     * If the server's versioncode is above the installed one, a dialog offers to download the APK
     * through UpgradeUtil. For example, installed 12 and server 13 shows the dialog, while 13 and
     * 13 shows nothing. A missing or malformed field is caught and logged, and no dialog appears.
     */
    private void getVersion() {
    	cancelTask(mGetVersionTask);
    	String url = Config.IP_ADDRESS + "/User/GetVersion";
    	mGetVersionTask= new MyAsyncTask(CLIENTGET, "", NO_PROGRESS_ALERT) {
			
			@SuppressWarnings("unchecked")
			@Override
			protected void onSuccess(Map<?, ?> datas) {
				try {
					JSONObject jobj = new JSONObject(datas.get("data").toString());
					int versioncode = jobj.getInt("versioncode");
					jobj.get("versionname").toString();
					int curversion = ADUtils.getVersionCode(HomeActivity.this);
					if (curversion < versioncode) {
						createDialog
						("温馨提示", "有最新版本，请下载更新", HomeActivity.this,
								"更新", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
								    	UpgradeUtil updow = new UpgradeUtil(HomeActivity.this,Config.IP_ADDRESS + "/apk/healthcare-release.apk");
								    	updow.start();
									}
								}, "取消", null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		mGetVersionTask.execute(url);
	}
    

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A barcode is forwarded only for RESULT_OK with the scan plugin's request code. The city
		// picker is recognised by result code RESULT_CODE_PICK_CITY alone, whatever the request
		// code, and the picked name replaces the left button's text. super runs in every case.
		if (resultCode == RESULT_OK) {
			if (requestCode == BarCodeScanPlugin.REQUEST_GET_SCAN) {
				String barcode = data.getStringExtra("barcodecotent");
				String callBack = "Back";
		    	ADPluginResult result = new ADPluginResult("1", "success", barcode);
				// The scanned content goes to the page's Back function as the payload of a success
				// result, escaped the same way as the location.
				mWebview.loadUrl("javascript:" + callBack + "(" + toJsStringLiteral(result.getPluginResult()) + ")");
			}
		}else if(resultCode == RESULT_CODE_PICK_CITY){
			String pickedCity = data.getStringExtra("picked_city");
			mBtnLeft.setText(pickedCity);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
