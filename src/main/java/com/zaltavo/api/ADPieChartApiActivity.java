/*
 * Shows a pie chart of six hard-coded items, two of them named, and answers each "spirite_click"
 * broadcast with a short toast of one item's value. onCreate builds the items, hands the list to
 * the view, shows it and registers the receiver last. The receiver reads the clicked item back
 * from the same view field, and onDestroy unregisters it.
 */
package com.zaltavo.api;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.zaltavo.widgets.ADPieChartItem;
import com.zaltavo.widgets.ADPieChartView;

import java.util.ArrayList;

public class ADPieChartApiActivity extends Activity {

	private ADPieChartItem mSpirite1;
	private ADPieChartItem mSpirite2;
	private ADPieChartItem mSpirite3;
	private ADPieChartItem mSpirite4;
	private ADPieChartItem mSpirite5;
	private ADPieChartItem mSpirite6;

	private ArrayList<ADPieChartItem> mChartSurce = new ArrayList<ADPieChartItem>();
	private ADPieChartView view;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before the receiver is registered at the end of onCreate, because the receiver
		// dereferences this field.
		view = new ADPieChartView(this, 300, 15);
		view.setLongClickable(true);
		mSpirite1 = new ADPieChartItem();
		mSpirite1.setContentName("示例公司");
		mSpirite1.setValue(246);

		mSpirite2 = new ADPieChartItem();
		mSpirite2.setValue(124);

		mSpirite3 = new ADPieChartItem();
		mSpirite3.setValue(214);

		mSpirite4 = new ADPieChartItem();
		mSpirite4.setValue(133);

		mSpirite5 = new ADPieChartItem();
		mSpirite5.setValue(89);
		mSpirite5.setContentName("示例公司2");
		mSpirite6 = new ADPieChartItem();
		mSpirite6.setValue(156);

		mChartSurce.add(mSpirite1);
		mChartSurce.add(mSpirite2);
		mChartSurce.add(mSpirite3);
		mChartSurce.add(mSpirite4);
		mChartSurce.add(mSpirite5);
		mChartSurce.add(mSpirite6);

		view.setDataSource(mChartSurce);
		setContentView(view);
		
		// Registered after view and the data source are in place, so a broadcast that arrives
		// right away finds a populated view; onDestroy removes it.
		registerReceiver(mReceiver, new IntentFilter("spirite_click"));
	}
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("spirite_click")) {
				ADPieChartItem pieSpirite = view.getClickedSpirite();
				// String.valueOf turns whatever numeric type getValue returns into its default
				// Java text form.
				Toast.makeText(ADPieChartApiActivity.this, String.valueOf(pieSpirite.getValue()), Toast.LENGTH_SHORT).show();
			}
		}
		
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
		// the catch prints it and lets onDestroy finish.
		try {
			unregisterReceiver(mReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
