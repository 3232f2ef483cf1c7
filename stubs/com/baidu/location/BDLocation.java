// Stand-in for the Baidu Location SDK's com.baidu.location.BDLocation:
// one location result as LocationClient fills it from Android's LocationManager and Geocoder.
package com.baidu.location;

public class BDLocation {

	/** GPS定位结果 */
	public static final int TypeGpsLocation = 61;
	/** 无法获取有效定位依据,定位失败 */
	public static final int TypeCriteriaException = 62;
	/** 网络定位结果 */
	public static final int TypeNetWorkLocation = 161;

	String time;
	int locType = TypeCriteriaException;
	double latitude;
	double longitude;
	float radius;
	String province;
	String city;
	String district;
	String street;

	/** 定位时间 yyyy-MM-dd HH:mm:ss */
	public String getTime() {
		return time;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** 精度半径(米) */
	public float getRadius() {
		return radius;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getStreet() {
		return street;
	}
}
