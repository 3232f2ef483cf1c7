/*
 * Holds the app's JPush message permission name as a string constant.
 */
package com.healthcare.activities;

public final class Manifest { 
	public static final class permission {
		public static final String JPUSH_MESSAGE="com.healthcare.activities.permission.JPUSH_MESSAGE";
	}
}
