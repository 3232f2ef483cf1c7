/*
 * Holds app-wide settings as static fields that other classes read and overwrite at runtime: local
 * storage folders, the server base addresses, the session token and the last known GPS position.
 */
package com.healthcare.config;

import com.zaltavo.config.ADConfig;

import java.io.File;

public class Config {

	/** 是否是调试模式 */
	public static boolean isDebug = false;

	public static final String PROJECT_NAME = "HEALTHCARE";

	/**
	 * 本地文件存储路径
	 */
	public static final File FILE_LOCAL = new File(ADConfig.FILE_SDCARD,
			PROJECT_NAME);
	/**
	 * Resolves to an images folder inside the project folder on external storage.
	 */
	public static final File FILE_IMAGE = new File(Config.FILE_LOCAL, "images");

	/** 设置闪屏的sp名 */
	public static final String SETTING_FLASH = "flash";
	/** 闪屏版本号，用于记录闪屏版本 */
	public static long FLASH_VERSION = 0;

	/** webView缓存时间设定 */
	public static long WEBVIEW_CACHE_TIME = 1000 * 60 * 60;

	/** 用户令牌 */
	public static String USERTOKEN = "";

	/** ip地址 */
	public static String IP_ADDRESS = "";

	/** 网页地址 */
	public static String WEB_PAGE_URL = "";

	/** 手机当前GPS纬度 */
	public static String CRT_LATITUDE = "0.00";

	/** 手机当前GPS经度 */
	public static String CRT_LONGITUDE = "0.00";

	/** 手机号码正则表达式 */
	public static String TEL_REG = "^0?1[3|4|5|7|8][0-9]\\d{8}$";

	static {
		// Runs once at class load, after isDebug has been initialised, so changing isDebug later
		// does not change IP_ADDRESS or WEB_PAGE_URL.
		if (isDebug) {

			IP_ADDRESS = "http://test-server.example/LGYL";
			WEB_PAGE_URL = "http://test-server.example/LGYL";
		} else {
			IP_ADDRESS = "https://www.app-server.example";
			WEB_PAGE_URL = "https://www.app-server.example";
		}
	}

}
