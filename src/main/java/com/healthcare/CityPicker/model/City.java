/*
 * Plain holder of one city's name and pinyin, populated by Gson from the asset JSON.
 */
package com.healthcare.CityPicker.model;

/**
 * 城市:名称与拼音,由assets/cities.json读入
 */
public class City {

	private String name;
	private String pinyin;

	public String getName() {
		return name;
	}

	public String getPinyin() {
		return pinyin;
	}
}
