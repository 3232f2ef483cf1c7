package com.healthcare.CityPicker.model;

/**
 * Location states; the three codes are distinct, so they can be compared with == or used as switch
 * cases.
 */
public class LocateState {

	/**
	 * 定位中...
	 */
	public static final int LOCATING = 0x6f;

	/**
	 * 成功
	 */
	public static final int SUCCESS = 0x378;

	/**
	 * 失败
	 */
	public static final int FAILED = 0x29a;
}
