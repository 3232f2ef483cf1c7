// Stand-in for the Baidu Map SDK's com.baidu.mapapi.navi.BaiduMapNavigation:
// hands the route to the map app on the device by a baidumap:// direction Intent.
package com.baidu.mapapi.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {

	/**
	 * 调起地图app驾车导航;设备上无app处理时抛出异常
	 */
	public static void openBaiduMapNavi(NaviPara para, Context context)
			throws BaiduMapAppNotSupportNaviException {
		Uri uri = new Uri.Builder().scheme("baidumap").authority("map").path("/direction")
				.appendQueryParameter("origin", point(para.startPoint.latitude,
						para.startPoint.longitude, para.startName))
				.appendQueryParameter("destination", point(para.endPoint.latitude,
						para.endPoint.longitude, para.endName))
				.appendQueryParameter("mode", "driving")
				.build();
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		if (context.getPackageManager().resolveActivity(intent, 0) == null) {
			throw new BaiduMapAppNotSupportNaviException("no map app handles " + uri);
		}
		context.startActivity(intent);
	}

	// latlng:纬度,经度|name:名称
	private static String point(double lat, double lon, String name) {
		String s = "latlng:" + lat + "," + lon;
		if (name != null) {
			s += "|name:" + name;
		}
		return s;
	}
}
