/*
 * Lays out its children as a grid whose column count comes from the portrait or landscape
 * attribute. onMeasure reads the current orientation into mOrientation, measures every child with
 * the first child's LayoutParams, and computes its own height from the row count. onLayout and
 * both measure helpers depend on that stored orientation, so layout uses whatever orientation the
 * latest measure saw. onLayout ignores children's measured widths, gives each cell an equal share
 * of the width, and places cells left to right, wrapping every mcolumn children, with mRowSpace
 * between columns and mColSpace between rows.
 */
package com.zaltavo.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zaltavo.activities.R;

public class ADStackLayout extends ViewGroup {

	private Configuration mConfiguration;
	private int mOrientation;
	private Context mContext;
	
	/**
	 * Own paddings in pixels from the styleable attributes, separate from the View's padding;
	 * onLayout and measureHeight add them around the grid.
	 */
	private int mPaddingLeft;
	private int mPaddingRight;
	private int mPaddingTop;
	private int mPaddingBottom;
	private int mRowSpace;
	private int mColSpace;
	private int mPortcolumns = 1;
	private int mLandcolumns = 1;
	
	//Use this interface to setup child view.
	public interface getStackContent {
		public void setStackChildView();	
	}

	public ADStackLayout(Context context) {
		super(context);
		mContext = context;
	}

	public ADStackLayout(Context context,AttributeSet attrs) {
		super(context,attrs);
		mContext = context;
		
		//get attribute from xml.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.Ad_StackLayoutView);
		// Each attribute defaults to 1, pixels or columns, when the XML does not set it; the
		// single-argument constructor leaves the paddings and spaces at 0 and the columns at 1.
		mPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.Ad_StackLayoutView_paddingLeft, 1);
		mPaddingRight = typedArray.getDimensionPixelSize(R.styleable.Ad_StackLayoutView_paddingRight, 1);
		mPaddingTop = typedArray.getDimensionPixelSize(R.styleable.Ad_StackLayoutView_paddingTop, 1);
		mPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.Ad_StackLayoutView_paddingBottom, 1);
		mRowSpace = typedArray.getDimensionPixelSize(R.styleable.Ad_StackLayoutView_rowSpace, 1);
		mColSpace = typedArray.getDimensionPixelSize(R.styleable.Ad_StackLayoutView_colSpace, 1);
		mPortcolumns = typedArray.getInteger(R.styleable.Ad_StackLayoutView_portcolumns, 1);
		mLandcolumns = typedArray.getInteger(R.styleable.Ad_StackLayoutView_landcolumns, 1);

		
		//recycle
		typedArray.recycle();
	}
	

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Orientation is re-read on every measure, so after a rotation the next pass switches
		// between the portrait and landscape column counts.
		mConfiguration = getResources().getConfiguration();
		mOrientation = mConfiguration.orientation;
		if(getChildCount()>0) {
			// All children are measured with the first child's LayoutParams width and height, so
			// an exact size gives every cell that size; MATCH_PARENT and WRAP_CONTENT measure
			// against this layout's own spec.
			LayoutParams cellLayoutParams = getChildAt(0).getLayoutParams();
			int cellWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0, cellLayoutParams.width);
			int cellHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, cellLayoutParams.height);
			for(int j=0;j<getChildCount();j++){
				View childView = getChildAt(j);			
				childView.measure(cellWidthSpec, cellHeightSpec);				
			}			
		}
		
		int widthspec;
		int heightspec;
		// A spec of 0 means UNSPECIFIED mode with size 0; it gets a 1×1 size here instead of
		// reaching measureWidth, which throws for UNSPECIFIED.
		if(widthMeasureSpec==0) {
			setMeasuredDimension(1, 1);
		}else {
			widthspec = measureWidth(widthMeasureSpec);
			heightspec = measureHeight(heightMeasureSpec);
			setMeasuredDimension(widthspec,heightspec);
		}
	}
	
	@Override
	/**
	 * Just need get Children view width param information.
	 */
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// These locals shadow the padding fields; the value 1 and a single column remain when the
		// orientation is neither portrait nor landscape.
		int mPaddingLeft = 1;
		int mPaddingRight = 1;
		int mPaddingTop = 1;
		int mcolumn = 0;
		if(mOrientation == Configuration.ORIENTATION_PORTRAIT) {
			mcolumn = this.mPortcolumns;
			mPaddingLeft = this.mPaddingLeft;
			mPaddingRight = this.mPaddingRight;
			mPaddingTop = this.mPaddingTop;
			
		}else if(mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			mcolumn = this.mLandcolumns;
			// In landscape the horizontal paddings come from the top and bottom fields and the top
			// offset from the right field.
			mPaddingLeft = this.mPaddingTop;
			mPaddingRight = this.mPaddingBottom;
			mPaddingTop = this.mPaddingRight;
		}
		
		int x = mPaddingLeft;
		int y = mPaddingTop;
		
		if(mcolumn<= 0) {
			mcolumn = 1;
		}
		
		final int count = getChildCount();
		if(count>0) {
			for(int index = 0;index<count;index++) {
				final View child = getChildAt(index);	
				
				// Equal cell width: the width inside the paddings plus one gap, divided by the
				// columns, minus one gap. For width 600, paddings 10 and 10, mRowSpace 8 and 3
				// columns: (600-20+8)/3-8 = 188, and 3×188+2×8 = 580 fills the inner width
				// exactly.
				final int measuredwidth = (r-l-mPaddingLeft-mPaddingRight+mRowSpace)/mcolumn - mRowSpace;
				final int measuredheight = child.getMeasuredHeight();
				
				// Every mcolumn-th child starts a row: x returns to the left padding and y moves
				// down by mColSpace plus this child's height, except child 0, which sits at the
				// top padding. With 3 columns, children 0 to 2 share the first row and child 3
				// opens the second.
				if(index%mcolumn==0) {
					x = mPaddingLeft;
					if(index!=0) {
						y += (mColSpace + measuredheight);
					}else {
						y = mPaddingTop;
					}
				}else {
					x += (mRowSpace + measuredwidth);
				}
				final int childLeft = x;
				final int childTop = y;
				child.layout(childLeft, childTop, childLeft + measuredwidth, childTop + measuredheight);
			}
		}
	}
	
	private int measureWidth(int measureSpec) {
		int result = 0;
		int measureSpeMode = MeasureSpec.getMode(measureSpec);
		int measureSpeSize = MeasureSpec.getSize(measureSpec);
		
		int defaultsize = 0;
		if(mOrientation == Configuration.ORIENTATION_PORTRAIT) {
			defaultsize = 600;
		}else if(mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			defaultsize = 1024;
			
		}
		
		// Width is the spec's size for AT_MOST and EXACTLY; a parent passing UNSPECIFIED with a
		// nonzero size makes measuring throw.
		if(measureSpeMode==MeasureSpec.AT_MOST||measureSpeMode==MeasureSpec.EXACTLY) {
			result = measureSpeSize;
		}else {
			throw new IllegalStateException("ApplicationsStackLayout can not used with UNSPECIFIED");
		}
		result = result<0?defaultsize:result;
		return result;
	}
	
	private int measureHeight(int measureSpec) {
		int measureSpeMode = MeasureSpec.getMode(measureSpec);
		int result = MeasureSpec.getSize(measureSpec);
		final int count = getChildCount();
		if(count>0) {
			int rowcount ,colcount;
			if(mOrientation == Configuration.ORIENTATION_PORTRAIT) {
				// Portrait height: rows are the child count divided by the columns, rounded up,
				// then paddings plus rows times the first child's height plus a gap between each
				// pair of rows. For 7 children, 3 columns, height 100, mColSpace 10 and paddings 5
				// and 5: 3 rows, 10+300+20 = 330.
				if(count%mPortcolumns==0) {
					rowcount = count/mPortcolumns;
				}else {
					rowcount = count/mPortcolumns + 1;
				}
				final int lastRow = rowcount - 1;
				result = mPaddingTop + mPaddingBottom + getChildAt(0).getMeasuredHeight() * rowcount+lastRow*mColSpace;

			}else if(mOrientation==Configuration.ORIENTATION_LANDSCAPE) {
				// Landscape uses the left and right paddings and mRowSpace as the row gap: 7
				// children in 2 columns give 4 rows, so with height 100, mRowSpace 8 and paddings
				// 5 and 5 the result is 10+432-8 = 434.
				if(count%mLandcolumns==0) {
					colcount = count/mLandcolumns;
				}else {
					colcount = count/mLandcolumns + 1;
				}
				
				result = mPaddingLeft+mPaddingRight + (getChildAt(0).getMeasuredHeight()+mRowSpace)*colcount - mRowSpace;
				
			}
			
		}
		// With no children, or an orientation neither portrait nor landscape, the spec's size is
		// returned.
		return result;
	}
	
	

}
