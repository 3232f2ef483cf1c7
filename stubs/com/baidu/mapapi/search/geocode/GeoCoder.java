// Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.geocode.GeoCoder:
// the app only creates one, so it has no search here.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}
}
