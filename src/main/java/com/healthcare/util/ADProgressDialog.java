/*
 * ProgressDialog whose message is set to a fixed loading text as soon as it is constructed.
 */
package com.healthcare.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 封装的进度提示框
 */
public class ADProgressDialog extends ProgressDialog {

	public ADProgressDialog(Context context) {
		super(context);
		setMessage("正在加载,请稍候...");
	}
}
