/*
 * Maps a pinyin string to the index label for a city list. A leading Latin letter becomes its
 * upper-case form, a leading "1" becomes the hot-cities label, and empty input or any other
 * leading character becomes the location label.
 */
package com.healthcare.CityPicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * For example, "beijing" gives "B", "1abc" gives "热门", and "" or "#x" gives "定位". Only the
     * first character is examined.
     */
    public static String getFirstLetter(String pinyin) {
        String firstLetter;
        if(TextUtils.isEmpty(pinyin)){
            firstLetter = "定位";
        }else{
            firstLetter = pinyin.substring(0,1);
            // The pattern is tested against a one-character string, so it only asks whether that
            // character is an ASCII letter.
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if(pattern.matcher(firstLetter).matches()){
                firstLetter = firstLetter.toUpperCase();
            }else if("0".equals(firstLetter)){
                firstLetter = "定位";
            }else if("1".equals(firstLetter)){
                firstLetter = "热门";
            }else{
                firstLetter = "定位";
            }
        }
        return firstLetter;
    }
}
