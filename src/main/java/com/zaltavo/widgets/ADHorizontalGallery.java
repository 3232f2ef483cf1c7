/*
 * A horizontally scrolling strip that keeps a single LinearLayout as its only direct child,
 * created during construction by init(). Views are added to and cleared from that inner layout,
 * which lays them out in a row, its default orientation.
 */
package com.zaltavo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ADHorizontalGallery extends HorizontalScrollView{

	private LinearLayout parentView;
	private Context mContext;
	
	public ADHorizontalGallery(Context context) {
		super(context);
		mContext = context;
		init();
	}
	
	public ADHorizontalGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}
	
	private void init() {
		parentView = new LinearLayout(mContext);
		addView(parentView);
	}
	
	public LinearLayout getParentView() {
		return parentView;
	}
	
	public void addChildView(View view) {
		parentView.addView(view);
	}
	
	/**
	 * The params are passed to the inner LinearLayout and not to the scroll view.
	 */
	public void addChildView(View view, FrameLayout.LayoutParams params) {
		parentView.addView(view, params);
	}
	
	public void removeChildViews() {
		parentView.removeAllViews();
	}
}
