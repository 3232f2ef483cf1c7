/*
 * String-only record of one location fix. Only the location type, latitude, lontitude and city
 * have getters; the remaining fields can only be set. CityPickerActivity reads this record: a null
 * location type means no fix yet, and a fix with an empty city means locating failed.
 */
package com.zalnovo.models;

/**
 * 百度定位信息
 */
public class BaiduLocationInfo {

	private String time;
	private String locationType;
	private String latitude;
	private String lontitude;
	private String radius;
	private String province;
	private String city;
	private String district;
	private String street;

	public void setTime(String time) {
		this.time = time;
	}

	public String getLocationType() {
		return locationType;
	}

	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLontitude() {
		return lontitude;
	}

	public void setLontitude(String lontitude) {
		this.lontitude = lontitude;
	}

	public void setRadius(String radius) {
		this.radius = radius;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setStreet(String street) {
		this.street = street;
	}
}
