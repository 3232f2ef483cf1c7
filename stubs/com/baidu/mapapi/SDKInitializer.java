// Stand-in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer:
// no map engine here, so there is nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	/**
	 * 初始化地图SDK(在Application.onCreate中调用);此处无地图引擎,不做事
	 */
	public static void initialize(Context context) {
	}
}
