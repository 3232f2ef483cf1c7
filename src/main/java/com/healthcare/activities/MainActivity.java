/*
 * Runs the app's five-tab main screen, with a bottom radio group choosing which hosted activity is
 * shown. Checking a radio button runs changeListener, which sets the TabHost tab and records its
 * index in crtPosition. The profile tab is gated: with an empty USERTOKEN, a prompt offers
 * LoginActivity instead, and every way out of that prompt re-checks the button of the tab still on
 * screen. onCreate builds the tabs and starts JPush, and onDestroy registers an empty JPush alias.
 */
package com.healthcare.activities;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zaltavo.utils.ADDebugger;
import com.healthcare.config.Config;

import java.util.Set;

public class MainActivity extends TabActivity {

	public Boolean isExit = false;
	private TabHost mTabHost;
	private RadioGroup mBottomTab;
	/**
	 * Index of the tab last shown, 0 to 4, in the order the tabs are added in onCreate; the
	 * profile prompt uses it to re-check the right button, so it changes only when a tab is
	 * actually shown.
	 */
	private int crtPosition = 0;

	private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Each case maps a bottom button to its tab index. Re-checking a button by code runs
			// its case again and sets the same tab.
			switch (checkedId) {

			case R.id.tab_main:
				crtPosition = 0;
				mTabHost.setCurrentTab(0);
				break;

			case R.id.tab_order:

				crtPosition = 1;
				mTabHost.setCurrentTab(1);
				break;

			case R.id.tab_knowlege:
				crtPosition = 2;
				mTabHost.setCurrentTab(2);
				break;

			case R.id.tab_consult:
				crtPosition = 3;
				mTabHost.setCurrentTab(3);
				break;

			case R.id.tab_profile:
				// With an empty token the profile tab is not shown: the profile button stays
				// checked while the prompt is up, and crtPosition keeps the earlier tab.
				if (Config.USERTOKEN.equals("")) {
					try {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								MainActivity.this);
						builder.setTitle("温馨提示")
								.setMessage("您还没有正式登录，请先登录.")
								.setPositiveButton("去登录",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// the shown tab's button is checked again, so profile can be tapped after login
												((RadioButton) mBottomTab.getChildAt(crtPosition)).setChecked(true);
												Intent intent = new Intent(
														MainActivity.this,
														LoginActivity.class);
												intent.putExtra("needLogin",
														true);
												startActivity(intent);

											}
										})
								.setNegativeButton(android.R.string.cancel,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Cancel re-checks the earlier tab's button by id,
												// which runs the listener again and leaves that tab
												// shown. Only indexes 0 to 3 have a case.
												switch (crtPosition) {
												case 0:
													((RadioButton) findViewById(R.id.tab_main))
															.setChecked(true);
													break;

												case 1:
													((RadioButton) findViewById(R.id.tab_order))
															.setChecked(true);
													break;
												case 2:
													((RadioButton) findViewById(R.id.tab_knowlege))
															.setChecked(true);
													break;
												case 3:
													((RadioButton) findViewById(R.id.tab_consult))
															.setChecked(true);
													break;

												}

											}
										});

						// back or a tap outside the prompt restores the shown tab's button too
						builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {
								((RadioButton) mBottomTab.getChildAt(crtPosition)).setChecked(true);
							}
						});
						AlertDialog dialog = builder.create();
						dialog.show();

					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					crtPosition = 4;
					mTabHost.setCurrentTab(4);
				}
				break;
			default:
				break;

			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before content is set, so it comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// 获启动TabWidget的activity中
		mTabHost = getTabHost();
		TabWidget tabWidget = mTabHost.getTabWidget();
		tabWidget.setStripEnabled(false);
		// Tabs are added as home, order, knowledge, consult and profile, which gives them indexes
		// 0 to 4. changeListener and crtPosition rely on that order.
		mTabHost.addTab(mTabHost.newTabSpec("home").setIndicator("0")
				.setContent(new Intent(this, HomeActivity.class)));
		mTabHost.addTab(mTabHost.newTabSpec("order").setIndicator("1")
				.setContent(new Intent(this, OrderActivity.class)));
		mTabHost.addTab(mTabHost.newTabSpec("knowlege").setIndicator("2")
				.setContent(new Intent(this, KnowlegeActivity.class)));
		mTabHost.addTab(mTabHost.newTabSpec("consult").setIndicator("3")
				.setContent(new Intent(this, ConsultActivity.class)));
		mTabHost.addTab(mTabHost.newTabSpec("profile").setIndicator("4")
				.setContent(new Intent(this, ProfileActivity.class)));
		// getChildAt(crtPosition) assumes the group's children sit in the same order as the tabs.
		mBottomTab = (RadioGroup) findViewById(R.id.main_radio);
		mBottomTab.setOnCheckedChangeListener(changeListener);
		mTabHost.setCurrentTab(0);
		// JPush is initialised with the application context, so it does not keep a reference to
		// this activity.
		JPushInterface.init(getApplicationContext());

	}

	@Override
	protected void onDestroy() {
		// The callback only logs that the alias call finished; the screen closes without waiting
		// for it.
		JPushInterface.setAlias(this, "", new TagAliasCallback() {

			@Override
			public void gotResult(int code, String alias, Set<String> tags) {
				ADDebugger.LogDeb("setAlias done");

			}
		});
		super.onDestroy();
	}

}
