/*
 * Draws a vertical bar chart from a list of ADBarChartItem, one bar per item from left to right,
 * with optional horizontal grid lines, value labels, names and axis titles, and hit-tests taps
 * against the bars. setUpViews must be called first: it stores padding, gap, bar width, scale
 * maximum and label style, and works out the preferred width that onMeasure reports. onSizeChanged
 * then turns each value into pixel rectangles through Proportion and stores them on the items.
 * doPaint and onTouchEvent read those rectangles back, so they find none before the first size
 * change. Negative values are drawn by their magnitude, in red.
 */
package com.zaltavo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zaltavo.activities.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class ADBarChartView extends View {

	private Context mContext;

	private int mViewHeight; // 视图高度
	private int mViewWidth; // 视图宽度

	private String vTitle; // 纵坐标
	private String hTitle;// 横坐标

	private int mRectWidth = 50; // Bar的宽度
	private int mRectHeight = 200; // Bar的高度;
	private int mStockGap = 30; // Bar的间距
	private int mColCount = 0;// Bar的总数

	private int paddingleft = 0; // 视图左边距
	private int paddingright = 0; // 视图右边距
	private int paddingtop = 0; // 视图上边距
	private int paddingbottom = 0; // 视图下边距

	/**
	 * Data value that fills the whole plot height; the default of 1 keeps Proportion finite even
	 * if setUpViews never runs.
	 */
	private double max = 1; // Y轴最大值
	private int lineUnit; // Y轴分隔单元
	private boolean isDrawLines; // 控制条状图中是否画X轴上的线
	/**
	 * Pixels per data unit. Example: height 500, top padding 20, bottom padding 30, max 900 give
	 * 450 / 900 = 0.5.
	 */
	private double Proportion; // 比例尺
	private int crtX; // 定位当前绘制起点X坐标

	private ArrayList<ADBarChartItem> mChartModelList = new ArrayList<ADBarChartItem>();
	private ArrayList<Rect> mRectList = new ArrayList<Rect>(); // Bar集合
	private int type = 0; // 文字显示类型

	private Matrix mMatrix;
	private Paint mPaint;

	private int initX; // 界面第一个点的X位置

	/**
	 * Always two decimals: 3.5 prints as "3.50".
	 */
	private DecimalFormat mDecimalFormat = new DecimalFormat("0.00"); // 数据位数补齐

	// 20种颜色
	private int[] mColorPool = { 0xFF292421, 0xFF6B8E23, 0xFF8080FF, 0xFFFFA500,
			0xFFA52A2A, 0xFF5F9EA0, 0xFFD2691E, 0xFF228B22, 0xFF696969,
			0xFFF0E68C, 0xFFFFB6C1, 0xFFB0C4DE, 0xFF0000CD, 0xFF7B68EE,
			0xFFCC0000, 0xFFDDA0DD, 0xFF1E90FF, 0xFF8080C0, 0xFFDEB887,
			0xFFFFFF00 };

	// 构造函数

	public ADBarChartView(Context context) {
		super(context);
		mContext = context;
		mMatrix = new Matrix();
		mPaint = new Paint();
	}

	public ADBarChartView(Context context, AttributeSet attrset) {
		super(context, attrset);
		mContext = context;
		mMatrix = new Matrix();
		mPaint = new Paint();
	}

	/**
	 * These return the values given to setUpViews, not the View's own padding, so padding set
	 * through layout is ignored by any caller of these getters.
	 */
	@Override
	public int getPaddingLeft() {
		return paddingleft;
	}

	@Override
	public int getPaddingRight() {
		return paddingright;
	}

	@Override
	public int getPaddingTop() {
		return paddingtop;
	}

	@Override
	public int getPaddingBottom() {
		return paddingbottom;
	}

	/**
	 * Works out the preferred width as n·(bar width + gap) + left + right padding, added onto the
	 * current mViewWidth. Example: 5 bars, width 50, gap 30, padding 40 and 20 give 400 + 60 =
	 * 460.
	 */
	public void setUpViews(int paddingleft, int paddingtop, int paddingright,
			int paddingbottom, int stockgap, double max, int lineUnit,
			int StockWidth, ArrayList<ADBarChartItem> datalist, int type,
			boolean isLines) throws Exception {

		this.isDrawLines = isLines;
		this.paddingleft = paddingleft;
		this.paddingtop = paddingtop;
		this.paddingright = paddingright;
		this.paddingbottom = paddingbottom;
		this.mStockGap = stockgap;
		this.max = max;
		this.mRectWidth = StockWidth;
		this.mChartModelList = datalist;
		this.lineUnit = lineUnit;
		this.type = type;

		// The first bar starts half a gap to the right of the left padding; onSizeChanged
		// recomputes this.
		crtX = this.paddingleft + stockgap / 2; // 设置第一个点的X的位置

		mPaint.setColor(Color.GREEN);

		// The fields above are already assigned when this throws.
		if (mChartModelList.isEmpty())
			throw new Exception("chartmodel list can not be empty!!");

		for (int i = 0; i < mChartModelList.size(); i++)
			mViewWidth += mRectWidth + mStockGap; // 算出总宽度

		mViewWidth += this.paddingleft + this.paddingright;
	}

	public void setTitle(String vtitle, String htitle) {
		vTitle = vtitle;
		hTitle = htitle;
	}

	private void doPaint(Canvas canvas) {

		int templine = lineUnit;

		if (isDrawLines) {
			Paint p = new Paint();
			p.setColor(Color.BLUE);
			// Grid lines sit at multiples of lineUnit strictly below max, so lineUnit must be
			// positive for the loop to end. Example: lineUnit 200 and max 900 give lines at 200,
			// 400, 600 and 800.
			while (templine < max) {
				// With Proportion 0.5, height 500 and bottom padding 30, the line for 400 lies at
				// y = 500 − 30 − 200 = 270.
				canvas.drawLine(paddingleft, mViewHeight - paddingbottom
						- caculateLines(templine), mViewWidth - paddingright,
						mViewHeight - paddingbottom - caculateLines(templine),
						p);
				mPaint.setTextAlign(Align.RIGHT);
				mPaint.setColor(Color.GREEN);
				canvas.drawText(templine + "", paddingleft - 5, mViewHeight
						- paddingbottom - caculateLines(templine), mPaint);

				templine = templine + lineUnit;
			}
		}
		for (int i = 0; i < mChartModelList.size(); i++) {
			ADBarChartItem r = mChartModelList.get(i);

			// Bar colors cycle through the 20-entry pool, so bar 20 reuses the color of bar 0; a
			// negative bar keeps the red onSizeChanged gave it.
			mPaint.setColor(r.getData() < 0 ? r.getColColor() : mColorPool[i % mColorPool.length]);
			mPaint.setAntiAlias(true);
			canvas.drawRect(r.getChartRect(), mPaint);

			// Outlines the same rectangle with a 1 px black stroke, then switches back to fill so
			// the next bar is filled.
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(0xFF000000);
			mPaint.setStrokeWidth(1);
			canvas.drawRect(r.getChartRect(), mPaint);
			mPaint.setStyle(Paint.Style.FILL); // 恢复填充样式

			Paint p = new Paint();
			p.setAntiAlias(true);
			p.setTextScaleX(1.0f);
			p.setColor(getResources().getColor(R.color.ad_color_gray));

			// Type 0 draws the whole name along a slanted path from 10 px under the bar's
			// bottom-left corner down to the view's bottom edge under the bar's right edge.
			if (type == 0) { // 曲线文字显示
				Path path = new Path();
				path.moveTo(r.getChartRect().left, r.getChartRect().bottom + 10);
				path.lineTo(r.getChartRect().right, mViewHeight);
				p.setTextSize(getResources().getDimension(
						R.dimen.ad_text_size_mini));
				canvas.drawTextOnPath(
						r.getName()
								.substring(0, r.getName().length()), path,
						0, 0, p);
			} else {// 文字显示类型2
				Path path = new Path();
				p.setTextSize(getResources().getDimension(
						R.dimen.ad_text_size_mini));
				// Drops the last three characters of the name, so "Revenue" shows as "Reve"; names
				// of three or fewer characters show as empty text.
				canvas.drawText(r.getName().substring(0,
						Math.max(0, r.getName().length() - 3)), r.getChartRect().left, r
						.getChartRect().bottom + 15, p);
			}
			// 获取条形图上数据
			double value = r.getData();
			// Values whose magnitude is above 10000 are shown in units of ten thousand (万): 25000
			// shows as "2.50万", -25000 as "-2.50万", and 10000 as "10000.00".
			canvas.drawText( Math.abs(value) > 10000 ? mDecimalFormat.format(value/ 10000.0)+ "万" : mDecimalFormat.format(value), r.getChartRect().left, r.getChartRect().top - 5, p);
		}

		// 绘制XY轴
		mPaint.setColor(getResources().getColor(R.color.ad_color_gray));
		// The X axis runs along the bottom of the plot area; the Y axis runs up the left padding
		// to the top padding.
		canvas.drawLine(paddingleft, mViewHeight - paddingbottom, mViewWidth
				- paddingright, mViewHeight - paddingbottom, mPaint);
		canvas.drawLine(paddingleft, mViewHeight - paddingbottom, paddingleft,
				paddingtop, mPaint);

		// 绘制坐标文字
		mPaint.setColor(getResources().getColor(R.color.ad_color_gray));
		if (vTitle != null) {
			mPaint.setTextAlign(Align.LEFT);
			mPaint.setTextSize(getResources().getDimension(
					R.dimen.ad_text_size_mini));
			canvas.drawText(vTitle, paddingleft, paddingtop, mPaint);
		}
		if (hTitle != null) {
			mPaint.setTextAlign(Align.RIGHT);
			// The horizontal title is right-aligned to end at the Y axis, one small-text size
			// below the X axis.
			canvas.drawText(hTitle, paddingleft, mViewHeight - paddingbottom
					+ getResources().getDimension(R.dimen.ad_text_size_small),
					mPaint);
		}

	}

	/**
	 * 绘图
	 */
	protected void onDraw(Canvas canvas) {
		debug("onDraw");
		doPaint(canvas);
		super.onDraw(canvas);
	}

	/**
	 * 测量
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		debug("onMeasure");
		// Asks for the width from setUpViews and a height of 500 px, each adjusted by the parent's
		// measure spec.
		setMeasuredDimension(resolveSize(mViewWidth, widthMeasureSpec),
				resolveSize(500, heightMeasureSpec));
	}

	/**
	 * 大小改变
	 */
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		debug("onSizeChanged");

		super.onSizeChanged(w, h, oldw, oldh);
		mViewWidth = w;
		mViewHeight = h;

		// 计算比例尺
		Proportion = ((double) (mViewHeight - (paddingtop + paddingbottom)))
				/ (max);
		// Reset so that every size change lays the bars out again from the same starting point.
		crtX = paddingleft + mStockGap / 2;
		for (int i = 0; i < mChartModelList.size(); i++) {
			ADBarChartItem cc = mChartModelList.get(i);
			double data;
			// Negative values are drawn upward by their magnitude and marked red, and doPaint uses
			// that color for them.
			if (cc.getData() < 0) {
				data = -cc.getData();
				cc.setColColor(0xFFFF0000);// 红色
			} else {
				data = cc.getData();
			}

			// Top edge = height − (int)(Proportion·value) − bottom padding. Example: value 300,
			// Proportion 0.5, height 500, bottom padding 30 give top 320 and bottom 470.
			Rect r = new Rect(crtX, mViewHeight - (int) (Proportion * data)
					- paddingbottom, crtX + mRectWidth, mViewHeight
					- paddingbottom);// 定位bar位置
			// Keeps bars for zero or tiny values at least 10 px tall so they stay visible.
			if (r.bottom - r.top < 10) { // 小于10，默认为10
				r.top = r.bottom - 10;
			}
			crtX = crtX + mRectWidth + mStockGap;

			cc.setChartRect(r);
			Rect r2 = new Rect(r);
			// The touch area is a copy of the bar, stretched upward to at least 50 px, so the
			// drawn rectangle stays unchanged.
			if (r2.bottom - r2.top < 50) { // 触摸区大小小于50默认为50
				r2.top = r2.bottom - 50;
			}
			cc.setTouchRect(r2);
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is checked, and every item whose touch area contains the point is
		// passed to doAction.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float touchx = event.getX(); // 坐标
			float touchy = event.getY();
			Iterator<ADBarChartItem> itr = mChartModelList.iterator();
			while (itr.hasNext()) {
				ADBarChartItem c = itr.next();
				if (c.getTouchRect().contains((int) touchx, (int) touchy)) {
					doAction(c);
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Does nothing here; it is public and not final, so a subclass can override it to handle a
	 * tapped bar.
	 */
	public void doAction(ADBarChartItem cc) {

	}

	private int caculateLines(int templine) {
		// Converts a data value to pixels above the X axis, truncated to an int.
		int result = (int) (templine * Proportion);

		return result;
	}

	private void debug(String content) {
		// Logs at debug level under the tag "DEMO".
		Log.d("DEMO", content);
	}
}
