// Stand-in for the Baidu Location SDK's com.baidu.location.BDLocationListener:
// receives the BDLocation a LocationClient delivers.
package com.baidu.location;

public interface BDLocationListener {

	/**
	 * 定位结果回调(主线程)
	 */
	void onReceiveLocation(BDLocation location);
}
