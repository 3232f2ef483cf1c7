package com.zaltavo.widgets;

import android.graphics.RectF;

/**
 * Pie Graph Item
 *
 */
public class ADPieChartItem{

	private float mStartAngle;
	private float mSweepAngle;
	private RectF mInnerRect;
	private RectF mOuterRect;
	private double mValue;
	private String mContentName;
	private boolean isClicked;
	
	public ADPieChartItem() {}

	/**
	 * Constructor
	 * 
	 * @param startAngle The start angle of the pie chart
	 * @param sweepAngle The sweep angle of the pie chart
	 * @param innerRect The inner rectangle
	 * @param outRect The outer rectangle
	 * @param fillColor Fill color (not stored)
	 * @param strokeColor Stroke color (not stored)
	 */
	public ADPieChartItem(float startAngle, float sweepAngle, RectF innerRect, RectF outRect, int fillColor, int strokeColor, double value, String contentName) {
		mStartAngle = startAngle;
		mSweepAngle = sweepAngle;
		mInnerRect = innerRect;
		mOuterRect = outRect;
		this.mValue = value;
		this.mContentName = contentName;
	}

	/**
	 * Update click status
	 * 
	 * @param x
	 * @param y
	 */
	public void updateClickStatus(float x, float y) {
		// Centre of the inner rectangle. For example, left 0, top 0, right 200, bottom 100 gives
		// (100, 50).
		float sector_centerx = mInnerRect.right - mInnerRect.width() / 2;
		float sector_centery = mInnerRect.bottom - mInnerRect.height() / 2;
		float tmpX = x - sector_centerx;
		float tmpY =  y- sector_centery;
		double dis = Math.sqrt(tmpX * tmpX + tmpY * tmpY);
		// Touches exactly on either axis through the centre, or outside half the inner width,
		// leave the state unchanged.
		if (tmpX == 0 || tmpY == 0 || dis > ((mInnerRect.right - mInnerRect.left) / 2)) {
			return;
		}
		// atan2 gives -180 to 180 degrees. Negative y results are shifted to 180 to 360, so for
		// tmpX = 10 and tmpY = -10, -45 becomes 315.
		float angle = (float)(Math.atan2(tmpY, tmpX)/Math.PI * 180);
		if (tmpY < 0) {
			angle = 360 + angle;
		}
		
		// Both bounds are exclusive. A hit toggles the state, and a miss clears it. The range is
		// not wrapped past 360.
		if (angle > mStartAngle && angle < (mStartAngle + mSweepAngle)) {
			if (!isClicked) {
				isClicked = true;
			} else {
				isClicked = false;
			}
		} else {
			isClicked = false;
		}
		
	}

	public float getStartAngle() {
		return mStartAngle;
	}

	public void setStartAngle(float startAngle) {
		this.mStartAngle = startAngle;
	}

	public float getSweepAngle() {
		return mSweepAngle;
	}

	public void setSweepAngle(float sweepAngle) {
		this.mSweepAngle = sweepAngle;
	}

	public RectF getInnerRect() {
		return mInnerRect;
	}

	public void setInnerRect(RectF innerRect) {
		this.mInnerRect = innerRect;
	}

	public RectF getOuterRect() {
		return mOuterRect;
	}

	public void setOuterRect(RectF outerRect) {
		this.mOuterRect = outerRect;
	}



	public double getValue() {
		return mValue;
	}

	public void setValue(double value) {
		this.mValue = value;
	}



	public String getContentName() {
		return mContentName;
	}


	public void setContentName(String contentName) {
		this.mContentName = contentName;
	}

	public boolean isClicked() {
		return isClicked;
	}

	public void setClicked(boolean isClicked) {
		this.isClicked = isClicked;
	}

}
