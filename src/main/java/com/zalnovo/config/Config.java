/*
 * Holds mutable static settings: a server IP and the web app's base URL.
 */
package com.zalnovo.config;

/**
 * 存储配置
 * 
 */
public class Config {
	public static String IP_ADDRESS = "";
	public static String WEB_PAGE_URL = "http://webapp.example/LGYL";

}
