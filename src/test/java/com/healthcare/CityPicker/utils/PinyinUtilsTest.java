/*
 * Checks PinyinUtils.getFirstLetter: a pinyin name gives its upper-case initial, "1" gives the
 * "热门" header, and "0", an empty string and "#" all give "定位".
 */
package com.healthcare.CityPicker.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinyinUtilsTest {

	@Test
	public void firstLetter() {
		assertEquals("B", PinyinUtils.getFirstLetter("beijing"));
		assertEquals("热门", PinyinUtils.getFirstLetter("1"));
		assertEquals("定位", PinyinUtils.getFirstLetter("0"));
		assertEquals("定位", PinyinUtils.getFirstLetter(""));
		assertEquals("定位", PinyinUtils.getFirstLetter("#"));
	}
}
