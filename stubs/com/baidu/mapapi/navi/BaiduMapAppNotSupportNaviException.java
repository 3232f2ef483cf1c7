// Stand-in for the Baidu Map SDK's com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException:
// thrown when no app on the device takes the navigation.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {

	private static final long serialVersionUID = 1L;

	public BaiduMapAppNotSupportNaviException(String msg) {
		super(msg);
	}
}
