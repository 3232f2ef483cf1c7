/*
 * Draws a pie chart from a list of ADPieChartItem values and lets the user tap a slice. The first
 * onDraw only lays out the chart. initSpirites clamps the chart square to the view and builds an
 * outer oval plus an inner oval inset by mClickRat. It then gives each item start and sweep angles
 * in proportion to its value. Later draws paint each slice and, optionally, a label with a leader
 * line. A touch inside the inner oval updates every item's clicked state and sends one broadcast
 * per clicked item, and the redraw pushes clicked slices outward along their middle angle.
 */
package com.zaltavo.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.zaltavo.utils.ADDebugger;

import java.util.ArrayList;
import java.util.Random;

public class ADPieChartView extends View {
	/**
	 * Action of the broadcast sent on a slice tap; it carries no extras, so a receiver can call
	 * getClickedSpirite to find the slice.
	 */
	public static final String CLICK_ACTION = "spirite_click";
	
	private int mViewWidth;
	private int mViewHeight;
	private int mRectSize;
	/**
	 * Inset in pixels between the outer and inner ovals; it is also how far a clicked slice moves
	 * out from the center.
	 */
	private int mClickRat = 15;
	private RectF mOval;
	private RectF mOvalInner;
	private int centerx, centery;
	private Context mContext;
	private ArrayList<ADPieChartItem> mDataSource = new ArrayList<ADPieChartItem>();
	private boolean isReady = false;
	private boolean isShowContent = true;
	/**
	 * Extra pixels the label leader line reaches beyond the chart radius.
	 */
	private int mLineLength = 15;
	private int mColorContentLine = Color.GRAY;
	private int mBackgroundColor = Color.WHITE;
	private int mStrokeColor = Color.GRAY;
	private int mStrokeWidth = 2;
	/**
	 * Fill colors for slices, picked by draw index and reused from the start once there are more
	 * items than entries.
	 */
	private int[] mColorPool = new int[]{ 0xFF292421,
			0xFF6B8E23,
			0xFF8080FF,
			0xFFFFA500,
			0xFFA52A2A,
			0xFF5F9EA0,
			0xFFD2691E,
			0xFF228B22,
			0xFF696969,
			0xFFF0E68C,
			0xFFFFB6C1,
			0xFFB0C4DE,
			0xFF0000CD,
			0xFF7B68EE,
			0xFFCC0000,
			0xFFDDA0DD,
			0xFF1E90FF,
			0xFF8080C0,
			0xFFDEB887,
			0xFFFFFF00 };
	
	public ADPieChartView(Context context, int rectSize) {
		super(context);
		mContext = context;
		mRectSize = rectSize;
	}
	
	public ADPieChartView(Context context, int rectSize, int clickRat) {
		super(context);
		mContext = context;
		mRectSize = rectSize;
		mClickRat = clickRat;
	}
	
	public void setStrokeWidth(int width) {
		mStrokeWidth = width;
		postInvalidate();
	}
	
	public int getStrokeWidth() {
		return mStrokeWidth;
	}
	
	public void setStrokeColor(int color) {
		mStrokeColor = color;
		postInvalidate();
	}
	
	public int getStrokeColor() {
		return mStrokeColor;
	}
	
	public void setChartBgColor(int color) {
		mBackgroundColor = color;
		setBackgroundColor(color);
		postInvalidate();
	}
	
	public int getChartBgColor() {
		return mBackgroundColor;
	}
	
	/**
	 * show static content
	 */
	public void setShowContent(boolean bool) {
		isShowContent = bool;
	}
	
	public boolean isShowContent() {
		return isShowContent;
	}
	
	/**
	 * set line color 
	 */
	public void setLineColor(int color) {
		mColorContentLine = color;
	}
	
	public int getLineColor() {
		return mColorContentLine;
	}
	
	/**
	 * Only stored: the ovals built from it change when initSpirites runs again, and initSpirites
	 * may shrink it to fit the view.
	 */
	public void setRectSize(int size) {
		mRectSize = size;
	}
	
	public int getRectSize() {
		return mRectSize;
	}
	
	/**
	 * Angles and rects for these items are assigned only by initSpirites, which onDraw calls only
	 * while isReady is false.
	 */
	public void setDataSource(ArrayList<ADPieChartItem> source) {
		mDataSource = source;
	}
	
	public void initSpirites() {
		// Example: a 400 by 300 view with mRectSize 500 clamps to 300 around center (200,150),
		// giving mOval (50,0,350,300) and, with mClickRat 15, mOvalInner (65,15,335,285).
		mViewWidth = getWidth();
		mViewHeight = getHeight();
    	// A zero-sized view leaves the ovals unset, and isReady stays false below so the next draw
    	// tries again.
    	if (mViewWidth > 0 && mViewHeight > 0)  {
    		centerx = mViewWidth /2;
            centery = mViewHeight / 2;
            // Clamp to the smaller side so the circle fits the view.
            if (mRectSize > mViewWidth || mRectSize > mViewHeight) {
            	mRectSize = mViewHeight < mViewWidth ? mViewHeight : mViewWidth;
            }
            mOval = new RectF(centerx - mRectSize / 2, centery - mRectSize / 2, centerx + mRectSize / 2, centery + mRectSize / 2);
            mOvalInner = new RectF(mOval.left + mClickRat, mOval.top + mClickRat, mOval.right - mClickRat, mOval.bottom - mClickRat);
    	}
    	
    	double mSum = 0;
    	float startangle = 0;
    	float totalangle = 360;
    	for (ADPieChartItem spirite : mDataSource) {
    		mSum += spirite.getValue();
    	}
    	
    	// Slices run clockwise from 3 o'clock, each sweep its share of 360 degrees: values 1 and 3
    	// give sum 4, sweeps 90 and 270, and start angles 0 and 90.
    	for (ADPieChartItem spirite : mDataSource) {
    		float sweep = (float) ((spirite.getValue() * totalangle) / mSum);
    		spirite.setStartAngle(startangle);
    		spirite.setSweepAngle(sweep);
    		// Every item shares the same two RectF objects here.
    		spirite.setInnerRect(mOvalInner);
    		spirite.setOuterRect(mOval);
    		startangle += sweep;
    	}
    	
    	// Set only once a size was available, so onDraw calls initSpirites until the view has one.
    	isReady = mViewWidth > 0 && mViewHeight > 0;
    	postInvalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is handled; every event still invalidates and returns View's own
		// result.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN :
				float clickx = event.getX();
				float clicky = event.getY();
				if (isClickInside(clickx,clicky) && mDataSource.size() > 0) {
					// Each item updates its own state from the touch point, and each item that
					// reports clicked sends one broadcast.
					for (ADPieChartItem spirite : mDataSource) {
						spirite.updateClickStatus(clickx,clicky);
						if (spirite.isClicked()) {
							Intent intent = new Intent();
							intent.setAction(CLICK_ACTION);
							mContext.sendBroadcast(intent);
						}
					}
				}
			break;
		}
		postInvalidate();
		return super.onTouchEvent(event);
	}
	
	/**
	 * Tests the inner oval's bounding rectangle, so a touch in its corners outside the circle also
	 * counts.
	 */
	private boolean isClickInside(float clickx, float clicky) {
		return mOvalInner.contains(clickx, clicky);
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
		// Until a size is known this pass only lays out; initSpirites posts an invalidate, so
		// drawing starts on the next pass.
		if (!isReady) {
			initSpirites();
			ADDebugger.LogDeb("init");
		} else {
			ADDebugger.LogDeb("not init");
			if (!mDataSource.isEmpty()) {
				for (int i = 0; i < mDataSource.size(); i ++) {
					// Per item the label and its line are drawn before the slice, so the slice
					// covers the part of the line inside it.
					if (isShowContent)
						drawContent(canvas, mDataSource.get(i));
					drawSpirite(canvas, mDataSource.get(i), i);
				}
			}
		}
	}
	
	private void drawSpirite(Canvas canvas, ADPieChartItem spirite) {
		Paint fillpaint = getFillPaint(getRandomColor());
		Paint strokepaint = getStrokePaint(mStrokeColor);
		drawSpirite(canvas, spirite, fillpaint, strokepaint);
	}
	
	private void drawSpirite(Canvas canvas, ADPieChartItem spirite, int drawindex) {
		// Fill color follows the item's index, so colors stay the same across redraws.
		Paint fillpaint = getFillPaint(mColorPool[drawindex % mColorPool.length]);
		Paint strokepaint = getStrokePaint(mStrokeColor);
		drawSpirite(canvas, spirite, fillpaint, strokepaint);
	}
	
	private void drawSpirite(Canvas canvas, ADPieChartItem spirite, Paint fillpaint, Paint strokepaint) {
		// Unclicked slices are drawn in the inner oval, leaving the mClickRat ring free for a
		// clicked slice to move into.
		if (!spirite.isClicked()) {
			drawStrokeArc(canvas, spirite.getInnerRect(), spirite.getStartAngle(), spirite.getSweepAngle(), true, fillpaint, strokepaint);
			
		} else {
			// deltaDis equals mClickRat; the inner oval is moved that far along the slice's middle
			// angle, and the moved rect replaces the item's outer rect.
			int deltaDis = (int) ((mOval.width() - mOvalInner.width()) / 2);
			int[] deltaPos = getDeltaDis(spirite, deltaDis);
			RectF deltaRect = new RectF(mOvalInner.left + deltaPos[0], mOvalInner.top + deltaPos[1], mOvalInner.right + deltaPos[0], mOvalInner.bottom + deltaPos[1]);
			spirite.setOuterRect(deltaRect);
			drawClickedArc(canvas, spirite.getOuterRect(), spirite.getStartAngle(), spirite.getSweepAngle(), true, fillpaint, strokepaint);
		}
	}
	
	private void drawContent(Canvas canvas, ADPieChartItem spirite) {
		// The label point lies mLineLength pixels beyond the chart radius on the slice's middle
		// angle, and the line runs there from a point mClickRat pixels out from the center.
		int lineLength = mRectSize / 2 + mLineLength;
		int[] pos = getDeltaDis(spirite, lineLength);
		int deltaDis = (int) ((mOval.width() - mOvalInner.width()) / 2);
		int[] deltaPos = getDeltaDis(spirite, deltaDis);
		int finalX = pos[0] + centerx;
		int finalY = pos[1] + centery;
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setTextScaleX(1);
		p.setColor(Color.BLACK);
		p.setTextSize(15);
		// Labels right of center are left-aligned and those left of center right-aligned, so text
		// extends away from the pie.
		if (finalX >= centerx) {
			p.setTextAlign(Paint.Align.LEFT);
			// An item without a name gets no visible text and no line.
			if (spirite.getContentName() != null) {
				canvas.drawText(spirite.getContentName(), finalX, finalY, p);
				canvas.drawLine(centerx + deltaPos[0], centery + deltaPos[1], pos[0] + centerx, pos[1] + centery, getStrokePaint(mColorContentLine));
			} else {
				canvas.drawText("", finalX, finalY, p);
			}
		} else {
			p.setTextAlign(Paint.Align.RIGHT);
			if (spirite.getContentName() != null) {
				canvas.drawText(spirite.getContentName(), finalX, finalY, p);
				canvas.drawLine(centerx + deltaPos[0], centery + deltaPos[1], pos[0] + centerx, pos[1] + centery, getStrokePaint(mColorContentLine));
			} else {
				canvas.drawText("", finalX, finalY, p);
			}
		}
	}
	/**
	 * @return Array has two int element 0 is x delta while 1 is y delta
	 */
	private int[] getDeltaDis(ADPieChartItem spirite, int value) {
		int[] disArray = new int[2];
		int dx;
		int dy;
		// Turns a distance along the item's middle angle into x and y offsets, y growing downward
		// as on the canvas; start 0, sweep 90 and value 100 give middle 45 and (70,70) after
		// truncation.
		float middleangle = spirite.getStartAngle() + spirite.getSweepAngle() / 2;
		// The four axis angles return exact offsets without going through cos and sin.
		if (middleangle == 0) {
			dx = value;
			dy = 0;
		} else if (middleangle == 180) {
			dx = -value;
			dy = 0;
		} else if (middleangle == 90) {
			dy = value;
			dx = 0;
		} else if (middleangle == 270) {
			dy = -value;
			dx = 0;
		} else {
			dx = (int) (value * Math.cos(middleangle * Math.PI / 180));
			dy = (int) (value * Math.sin(middleangle * Math.PI / 180));
		}
		disArray[0] = dx;
		disArray[1] = dy;
		return disArray;
	}
	
	/**
	 * Fills the wedge, then outlines it with the stroke paint; usecenter true closes the arc
	 * through the center.
	 */
	private void drawStrokeArc(Canvas canvas, RectF oval, float start, float sweep, boolean usecenter, Paint fillpaint, Paint strokepaint) {
		canvas.drawArc(oval, start, sweep, usecenter, fillpaint);
		canvas.drawArc(oval, start, sweep, usecenter, strokepaint);
	}
	
	private void drawClickedArc(Canvas canvas, RectF oval, float start, float sweep, boolean usecenter, Paint fillpaint, Paint selectpaint) {
		canvas.drawArc(oval, start, sweep, usecenter, fillpaint);
		canvas.drawArc(oval, start, sweep, usecenter, selectpaint);
	}
	
	private Paint getFillPaint(int color) {
		Paint fillpaint = new Paint();
		fillpaint.setAntiAlias(true);
		fillpaint.setColor(color);
		fillpaint.setStyle(Paint.Style.FILL);
		return fillpaint;
	}
	/**
	 * Reads mStrokeWidth at call time, so a new width applies on the next draw.
	 */
	private Paint getStrokePaint(int color) {
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setColor(color);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(mStrokeWidth);
		return p;
	}
	
	/**
	 * Returns the first clicked item in list order, or null when none is.
	 */
	public ADPieChartItem getClickedSpirite() {
		for (ADPieChartItem spirite : mDataSource) {
			if (spirite.isClicked()) {
				return spirite;
			}
		}
		return null;
	}
	
	/**
	 * Builds an opaque color from three random channels, each from 0 to 254.
	 */
	public int getRandomColor() {
		int r = new Random().nextInt(255);
		int g = new Random().nextInt(255);
		int b = new Random().nextInt(255);
		return 0xff000000 | (r << 16) | (g << 8) | b;
	}
}
