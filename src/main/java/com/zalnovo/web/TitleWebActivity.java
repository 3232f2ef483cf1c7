/*
 * On creation, builds one ADProgressDialog that the user cannot cancel and registers it with
 * setProgressDialog. From then on, every showProgress and hideProgress call drives that same
 * dialog instance.
 */
package com.zalnovo.web;

import android.os.Bundle;

import com.zaltavo.hyb_core.ADWebView;
import com.healthcare.util.ADProgressDialog;

/**
 * 带标题栏的网页基类,子类创建mWebview并放入mADViewManager
 */
public class TitleWebActivity extends BaseWebActivity {

	/** 打开需要回传刷新结果的页面 */
	public static final int REQUEST_REFRESH = 200;
	/** 返回后刷新上一页面 */
	public static final int RESULT_REFRESH = 201;

	/** 当前页面的网页控件 */
	public ADWebView mWebview;

	/** 插件showProgress/hideProgress使用的进度框 */
	private ADProgressDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mDialog = new ADProgressDialog(TitleWebActivity.this);
		mDialog.setCancelable(false);
		setProgressDialog(mDialog);
	}
}
