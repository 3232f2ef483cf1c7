// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClient:
// takes the position from Android's LocationManager (last GPS fix, else the network's) and the
// address from android.location.Geocoder, and delivers it on the main thread.
package com.baidu.location;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class LocationClient {

	private static final String TAG = "LocationClient";

	private Context mContext;
	private LocationClientOption mOption = new LocationClientOption();
	private ArrayList<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
	private boolean mStarted = false;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	// 地址查询用(每个client一个,测试可经ShadowGeocoder设结果)
	Geocoder mGeocoder;

	public LocationClient(Context context) {
		mContext = context;
		mGeocoder = new Geocoder(context);
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (!mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	public void setLocOption(LocationClientOption option) {
		mOption = option;
	}

	public void start() {
		mStarted = true;
	}

	public void stop() {
		mStarted = false;
	}

	/**
	 * 请求一次定位,结果在主线程回调给监听者;未start时不定位
	 */
	public void requestLocation() {
		if (!mStarted) {
			return;
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!mStarted) {
					return;
				}
				BDLocation location = locate();
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	private BDLocation locate() {
		BDLocation result = new BDLocation();
		Location fix = null;
		LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		try {
			fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (fix != null) {
				result.locType = BDLocation.TypeGpsLocation;
			} else {
				fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if (fix != null) {
					result.locType = BDLocation.TypeNetWorkLocation;
				}
			}
		} catch (SecurityException e) {
			// 无定位权限
			Log.w(TAG, "no location permission", e);
		} catch (IllegalArgumentException e) {
			// 设备无此定位源
			Log.w(TAG, "no such provider", e);
		}

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		if (fix == null) {
			// 定位失败:无坐标
			result.time = format.format(new Date());
			return result;
		}
		result.time = format.format(new Date(fix.getTime()));
		result.latitude = fix.getLatitude();
		result.longitude = fix.getLongitude();
		result.radius = fix.getAccuracy();

		if (mOption.isNeedAddress && Geocoder.isPresent()) {
			try {
				@SuppressWarnings("deprecation")
				List<Address> list = mGeocoder.getFromLocation(result.latitude,
						result.longitude, 1);
				if (list != null && !list.isEmpty()) {
					Address address = list.get(0);
					result.province = address.getAdminArea();
					result.city = address.getLocality();
					result.district = address.getSubLocality();
					result.street = address.getThoroughfare();
				}
			} catch (IOException e) {
				// 地址查询失败,只给坐标
				Log.w(TAG, "geocoder failed", e);
			}
		}
		return result;
	}
}
