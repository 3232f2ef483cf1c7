/*
 * Swaps content with a slide animation between two full-size panels stacked in a FrameLayout. One
 * panel is visible and the other GONE, and visibility alone tells front from behind. Each show
 * call puts the new view in the hidden panel, starts an out animation on the front panel and an in
 * animation on the hidden one, then swaps their visibility.
 */
package com.zaltavo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zaltavo.activities.R;

public class ADRotationView extends FrameLayout{
	private FrameLayout mViewPanel1, mViewPanel2;
	private Animation mAniL2ROut,mAniL2RIn,mAniR2LOut,mAniR2LIn;
	private Context mContext;
	private FrameLayout.LayoutParams param;
	
	public ADRotationView(Context context) {
		super(context);
		mContext = context;
		init();		
	}

	public ADRotationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	private void init(){
		param = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		mViewPanel1 = new FrameLayout(mContext);
		mViewPanel1.setLayoutParams(param);
		addView(mViewPanel1);
		
		mViewPanel2 = new FrameLayout(mContext);
		mViewPanel2.setLayoutParams(param);
		mViewPanel2.setVisibility(GONE);
		addView(mViewPanel2);
		
		setLongClickable(true);
	}
	
	/**
	 *
	 * 安装要展示的控件
	 */
	public void setUpViews(View fv){
		// Adds to whatever the front panel already holds, without clearing it.
		FrameLayout v0 = this.getFrontView();
		v0.addView(fv);
	}

	/**
	 *
	 * 获得当前可视的view
	 */
	public FrameLayout getFrontView(){
		// Returns the first VISIBLE child, or null if neither panel is.
		for(int i = 0; i < getChildCount(); i++){
			FrameLayout v = (FrameLayout) getChildAt(i);
			if (v.getVisibility() == View.VISIBLE)
				return v;
		}
		return null;
	}

	/**
	 *
	 * 获得当前不可视的view
	 */
	public FrameLayout getBehindView(){
		for(int i = 0; i < getChildCount(); i++){
			FrameLayout v = (FrameLayout) getChildAt(i);
			if (v.getVisibility() == View.GONE)
				return v;
		}
		return null;
	}

	/**
	 * 右旋转
	 */
	public void showR2L(View contentView){
		// Clears the hidden panel first, so each panel holds only the latest content placed in it.
		FrameLayout bv = this.getBehindView();
		bv.removeAllViews();
		
		bv.addView(contentView);
		
		FrameLayout fv = this.getFrontView();
		
		// The front panel uses push_right_out and the incoming one push_left_in; showL2R uses the
		// mirrored pair.
		mAniL2ROut = AnimationUtils.loadAnimation(mContext, R.anim.push_right_out);
		fv.startAnimation(mAniL2ROut);
		
		mAniL2RIn = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in);
		bv.startAnimation(mAniL2RIn);
		
		// The swap keeps one panel visible and one GONE, which getFrontView and getBehindView rely
		// on for the next call.
		bv.setVisibility(View.VISIBLE);
		fv.setVisibility(View.GONE);
	}

	/**
	 * 左旋转
	 */
	public void showL2R(View contentView){
		FrameLayout bv = this.getBehindView();
		bv.removeAllViews();
		bv.addView(contentView);
		
		FrameLayout fv = this.getFrontView();
		
		mAniR2LOut = AnimationUtils.loadAnimation(mContext, R.anim.push_left_out);
		fv.startAnimation(mAniR2LOut);
		
		mAniR2LIn = AnimationUtils.loadAnimation(mContext, R.anim.push_right_in);
		bv.startAnimation(mAniR2LIn);
		
		bv.setVisibility(View.VISIBLE);
		fv.setVisibility(View.GONE);

	}

}
