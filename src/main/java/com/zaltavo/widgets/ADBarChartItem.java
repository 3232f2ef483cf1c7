/*
 * Holds one bar of a bar chart: its label, value, colors, optional extra texts, and the drawing
 * and touch rectangles that ADBarChartView.onSizeChanged computes and stores here.
 */
package com.zaltavo.widgets;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

// bar单元模型
public class ADBarChartItem {
	private String Name;
	/**
	 * Stored as a double, though the four-argument constructor accepts only an int value.
	 */
	private double Data;
	/**
	 * ADBarChartView reads this only for negative values, which its onSizeChanged sets to red;
	 * other bars take their color from its pool.
	 */
	private int ColColor;
	private int TxtColor;
	/**
	 * Set by ADBarChartView.onSizeChanged as a copy of ChartRect stretched up to at least 50 px;
	 * null until then.
	 */
	private Rect TouchRect; // 触摸区域
	private Rect ChartRect; // 绘制区域
	private Drawable ColDrawable;
	private String[] extraInfo;// 多一列

	public ADBarChartItem() {
	}

	/**
	 * Leaves the rectangles, drawable and extra info null.
	 */
	public ADBarChartItem(String Name, int Data, int ColColor, int TxtColor) {
		this.Name = Name;
		this.Data = Data;
		this.ColColor = ColColor;
		this.TxtColor = TxtColor;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public double getData() {
		return Data;
	}

	public void setData(double data) {
		Data = data;
	}

	public int getColColor() {
		return ColColor;
	}

	public void setColColor(int colColor) {
		ColColor = colColor;
	}

	public int getTxtColor() {
		return TxtColor;
	}

	public void setTxtColor(int txtColor) {
		TxtColor = txtColor;
	}

	public Rect getTouchRect() {
		return TouchRect;
	}

	public void setTouchRect(Rect touchRect) {
		TouchRect = touchRect;
	}

	public Drawable getColDrawable() {
		return ColDrawable;
	}

	public void setColDrawable(Drawable colDrawable) {
		ColDrawable = colDrawable;
	}

	public Rect getChartRect() {
		return ChartRect;
	}

	public void setChartRect(Rect chartRect) {
		ChartRect = chartRect;
	}

	public String[] getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String[] extraInfo) {
		this.extraInfo = extraInfo;
	}

}
