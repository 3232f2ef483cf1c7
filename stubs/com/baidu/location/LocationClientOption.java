// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClientOption:
// the options LocationClient reads.
package com.baidu.location;

public class LocationClientOption {

	/** 定位模式 */
	public enum LocationMode {
		/** 高精度:GPS优先,其次网络 */
		Hight_Accuracy
	}

	LocationMode locationMode = LocationMode.Hight_Accuracy;
	String coorType;
	int scanSpan;
	boolean isNeedAddress;

	public void setLocationMode(LocationMode mode) {
		locationMode = mode;
	}

	/** 坐标类型(如bd09ll);此处不做坐标转换,给出设备原样坐标 */
	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	/** 定位间隔(毫秒);此处只在requestLocation时定位一次 */
	public void setScanSpan(int span) {
		scanSpan = span;
	}

	/** 是否需要地址(省市区街道) */
	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}
}
