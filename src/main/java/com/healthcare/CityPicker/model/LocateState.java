/*
 * Integer codes for the three states of a location lookup: in progress, succeeded, failed.
 */
package com.healthcare.CityPicker.model;

public class LocateState {

	/**
	 * 定位中...
	 */
	public static final int LOCATING = 111;

	/**
	 * 成功
	 */
	public static final int SUCCESS = 888;

	/**
	 * 失败
	 */
	public static final int FAILED = 666;
}
