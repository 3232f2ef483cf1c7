/*
 * Owns one location client for the whole process, created in onCreate after SDK initialization,
 * with a single listener attached. Each fix the listener receives is copied into the shared
 * mLocationInfo, turned into JSON and broadcast within the app's own package under
 * ACTION_GETLOCATION_INGO, with the JSON in MSG_LOCATION_INFO. Activities such as HomeActivity
 * configure, start and stop the client and receive that broadcast.
 */
package com.healthcare.activities;

import android.app.Application;
import android.content.Intent;

import com.zaltavo.utils.ADDebugger;
import com.zaltavo.utils.ADUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.zalnovo.models.BaiduLocationInfo;

public class LocationApplication extends Application {

	public BaiduLocationInfo mLocationInfo = null;
	public BDLocation mBDLocation = null;
	public LocationClient mLocationClient = null;
	public MyLocationListener mMyLocationListener = null;
	public static String ACTION_GETLOCATION_INGO = "getlocationinfo";
	public static String MSG_LOCATION_INFO = "locationinfo";
	
	@Override
	public void onCreate() {
		super.onCreate();
		// The SDK must be initialized before activities create map search objects such as
		// GeoCoder.
		SDKInitializer.initialize(this);
		// This single object is reused for every fix, so fields not overwritten by a later fix
		// keep earlier values.
		mLocationInfo = new BaiduLocationInfo();
		mLocationClient = new LocationClient(getApplicationContext());
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);
	}
	
	
	public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            ADDebugger.LogDeb("onReceiveLocation");
            mBDLocation = location;
            
            	mLocationInfo.setTime(mBDLocation.getTime());
                mLocationInfo.setLocationType(String.valueOf(mBDLocation.getLocType()));
                mLocationInfo.setLatitude(String.valueOf(mBDLocation.getLatitude()));
                mLocationInfo.setLontitude(String.valueOf(mBDLocation.getLongitude()));
                mLocationInfo.setRadius(String.valueOf(mBDLocation.getRadius()));

                // Address fields are copied only for GPS, network and type 68 fixes. For any other
                // type, province, city, district and street keep whatever an earlier fix set, or
                // stay unset if none has.
                if (mBDLocation.getLocType() == BDLocation.TypeGpsLocation) {
                    mLocationInfo.setProvince(mBDLocation.getProvince());
                    mLocationInfo.setCity(mBDLocation.getCity());
                    mLocationInfo.setDistrict(mBDLocation.getDistrict());
                    mLocationInfo.setStreet(mBDLocation.getStreet());
                } else if (mBDLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                    mLocationInfo.setProvince(mBDLocation.getProvince());
                    mLocationInfo.setCity(mBDLocation.getCity());
                    mLocationInfo.setDistrict(mBDLocation.getDistrict());
                    mLocationInfo.setStreet(mBDLocation.getStreet());
                } else if (mBDLocation.getLocType() == 68) {
                    mLocationInfo.setProvince(mBDLocation.getProvince());
                    mLocationInfo.setCity(mBDLocation.getCity());
                    mLocationInfo.setDistrict(mBDLocation.getDistrict());
                    mLocationInfo.setStreet(mBDLocation.getStreet());
                }
            
          String jsonloctioninfo = ADUtils.getJsonObject(mLocationInfo);
          Intent intent = new Intent();
          intent.setAction(ACTION_GETLOCATION_INGO);
          // Setting the package limits delivery to receivers inside this app.
          intent.setPackage(getPackageName());
          intent.putExtra(MSG_LOCATION_INFO, jsonloctioninfo);
          sendBroadcast(intent);
          ADDebugger.LogDeb("location broadcast");
        }
    }
}
