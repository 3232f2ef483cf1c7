// Stand-in for the Baidu Map SDK's com.baidu.mapapi.navi.NaviPara: a route's two ends.
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

public class NaviPara {

	public LatLng startPoint;
	public LatLng endPoint;
	public String startName;
	public String endName;
}
