/*
 * Shows a list of strings one at a time in a single text view inside a ViewFlipper, as a timed
 * ticker. init stores the window manager, the list and the delay. startScroll posts the first LOOP
 * message; the Handler then shows the current item, advances contentindex and reposts itself until
 * stopScroll removes the pending message. Each item is shown by setting the text and calling
 * showNext, so whatever in and out animations SetCustomAnimation last installed play on every
 * change. The remaining setters pass colors, sizes and drawables through to the flipper or the
 * text view.
 */
package com.zaltavo.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import java.util.ArrayList;

/*********************************************
 * 彩色动画滚动条控件
 *
 *根据init里面的contentlist数量,一段时间(控制器handlerdelaytime--init里面有)内滚动播放contentlist里面的数据
 *
 *可控制性：背景色、背景图；字体大小、颜色、背景图；动画样式控制；自定义动画设计
 ********************************************/
public class ADAniFlipperView extends LinearLayout {

	/**
	 * Holds only mScrollText as its child, so every showNext wraps back to that same view, which
	 * now holds the new text.
	 */
	private MyViewFlipper mViewFlipper;

	private ADMargueeTextView mScrollText;

	private Animation mAnimationIn;
	private Animation mAnimationOut;

	private AnimationSet mAnimationInSet;
	private AnimationSet mAnimationOutSet;

	/**
	 * The only message code the Handler handles; startScroll posts it and stopScroll removes it.
	 */
	private static final int LOOP = 10000; // 循环控制

	/**
	 * Values accepted as anitype by SetCustomAnimation; any other value leaves the flipper's
	 * animations as they were.
	 */
	private static final int DOWN_TO_UP = 1; // 下入上出
	private static final int DOWN_TO_UP_CON = 2; // 下入上出渐变
	private static final int UP_TO_DOWN = 3; // 上入下出
	private static final int UP_TO_DOWN_CON = 4; // 上入下出渐变
	private static final int FADE_ANI = 5; // 渐变

	private WindowManager manager; // 窗口对象

	/**
	 * init replaces this with the caller's own list object, and every tick reads that list again,
	 * so later additions or removals by the caller change which items show.
	 */
	private ArrayList<String> content = new ArrayList<String>();// 内容列表

	private int handlerdelaytime; // handler的延迟时间，也就是文本滚动的延迟时间（毫秒）

	/**
	 * Posts one LOOP message per item. After the last item it sets the index back to 0 and posts
	 * again with no delay, so the wrap adds no extra pause; an emptied list is looked at again
	 * after the delay. Example: 3 items, 3000 ms delay: items 0, 1, 2 show at 0, 3000 and 6000 ms,
	 * then item 0 again at 9000 ms.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOOP:
				// contentindex is the next item to show; this check also covers a list the caller
				// has shortened since the last tick.
				if (contentindex < content.size()) {
					showText(manager, content.get(contentindex));
					contentindex++;
					// Each tick schedules the next, so the chain runs until stopScroll removes the
					// pending message.
					mHandler.sendMessageDelayed(mHandler.obtainMessage(LOOP),
							handlerdelaytime);
				} else {
					contentindex = 0;
					mHandler.sendMessageDelayed(mHandler.obtainMessage(LOOP),
							content.isEmpty() ? handlerdelaytime : 0);
				}
				break;
			}
		}
	};

	/**
	 * Index of the next item to show; the handler advances it and wraps it back to 0.
	 */
	private int contentindex = 0; // 当前内容列表的序号

	// 构造函数
	public ADAniFlipperView(Context context) {
		// Builds the flipper with its single text child; both constructors do the same.
		super(context);
		mViewFlipper = new MyViewFlipper(context);
		mScrollText = new ADMargueeTextView(context);
		mViewFlipper.addView(mScrollText);
		this.addView(mViewFlipper);
	}

	/**
	 * Reports the item last shown, one behind the next-item index, and 0 before any item has
	 * shown. Example: after item 2 of 3 shows, contentindex is 3 and this returns 2.
	 */
	public int getContentIndex() {
		return (contentindex - 1 >= 0) ? contentindex - 1 : 0;
	}

	public ADAniFlipperView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewFlipper = new MyViewFlipper(context);
		mScrollText = new ADMargueeTextView(context);
		mViewFlipper.addView(mScrollText);
		this.addView(mViewFlipper);
	}

	/**
	 * Must run before startScroll, because with the initial empty list startScroll posts nothing.
	 * The list is kept by reference, not copied.
	 */
	public void init(WindowManager windowmanage, ArrayList<String> contentlist,
			int delaytime) {
		manager = windowmanage;
		content = contentlist;
		handlerdelaytime = delaytime;
	}

	/**
	 * 启用滚动条
	 */
	public void startScroll() {
		// The first message goes out with no delay, so item contentindex shows at once. Each call
		// starts its own self-reposting chain, so calling again before stopScroll adds a second
		// chain.
		if (!content.isEmpty()) {
			mHandler.sendMessage(mHandler.obtainMessage(LOOP));
		}
	}

	/**
	 * 停止滚动条
	 */
	public void stopScroll() {
		// contentindex is left as it is, so a later startScroll carries on with the next item
		// instead of item 0.
		mHandler.removeMessages(LOOP);
	}

	/**
	 * 显示滚动信息
	 */
	public void showText(WindowManager manage, String Content) {

		// The text is set before showNext, so the in animation plays on the new text.
		mScrollText.setText(Content);
		mViewFlipper.showNext();
	}

	/**
	 * 设置滚动条背景
	 * 
	 * @param res
	 *            Drawable对象
	 */

	public void setFlipperBackgroundDrawable(Drawable res) {
		mViewFlipper.setBackgroundDrawable(res);
	}

	/**
	 * 设置滚动条背景颜色
	 * 
	 * @param color
	 */
	public void setFlipperBackgroundColor(int color) {
		mViewFlipper.setBackgroundColor(color);
	}

	/**
	 * 设置滚动条背景
	 * 
	 * @param id
	 */
	public void setFlipperBackgroundResource(int id) {
		mViewFlipper.setBackgroundResource(id);
	}

	/**
	 * 设置滚动内容的字体大小
	 * 
	 * @param size
	 */
	public void setContentSize(float size) {
		mScrollText.setTextSize(size);
	}

	/**
	 * 设置滚动内容的字体颜色
	 * 
	 * @param color
	 */
	public void setContentColor(int color) {
		mScrollText.setTextColor(color);
	}

	/**
	 * 设置滚动内容的图片内容
	 * 
	 * @param drawable
	 */
	public void setContentDrawable(Drawable drawable) {
		// Places the drawable to the left of the text, sized by its intrinsic bounds, with a 10 px
		// gap.
		mScrollText.setCompoundDrawablePadding(10);
		mScrollText.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
				null, null);
	}

	/**
	 * 
	 * @param anitype
	 *            动画类型
	 * @param anidelaytime
	 *            动画延迟时间
	 */
	public void SetCustomAnimation(int anitype, int anidelaytime) {
		// Each case replaces both animations on the flipper, and anidelaytime is the duration of
		// each in milliseconds. Translations move only along Y, in units of the view's own height.
		switch (anitype) {
		case DOWN_TO_UP:
			mAnimationInSet = new CustomAnimationSet();
			mAnimationInSet.setInterpolator(new AccelerateInterpolator());
			// The incoming text starts one own height below its place (1.0) and rises into it.
			mAnimationInSet.addAnimation(new TranslateAnimation(
					Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
					Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f));
			mAnimationInSet.setDuration(anidelaytime);
			mAnimationOutSet = new CustomAnimationSet();
			mAnimationOutSet.setInterpolator(new AccelerateInterpolator());
			// The outgoing animation moves from 0 to 0, so the old text stays put while the new
			// text slides over it.
			mAnimationOutSet.addAnimation(new TranslateAnimation(
					Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f));
			mAnimationOutSet.setDuration(anidelaytime);
			mAnimationOutSet.setStartTime(500);
			mViewFlipper.setInAnimation(mAnimationInSet);
			mViewFlipper.setOutAnimation(mAnimationOutSet);
			break;
		case DOWN_TO_UP_CON:
			mAnimationInSet = new CustomAnimationSet();
			mAnimationInSet.setInterpolator(new AccelerateInterpolator());
			mAnimationInSet.addAnimation(new TranslateAnimation(
					Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
					Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f));
			mAnimationInSet.setDuration(anidelaytime);
			mAnimationOutSet = new CustomAnimationSet();
			mAnimationOutSet.setInterpolator(new AccelerateInterpolator());
			// Here the outgoing text rises one height (0 to -1.0), so old and new text move up
			// together.
			mAnimationOutSet.addAnimation(new TranslateAnimation(
					Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, -1.0f));
			mAnimationOutSet.setDuration(anidelaytime);
			mViewFlipper.setInAnimation(mAnimationInSet);
			mViewFlipper.setOutAnimation(mAnimationOutSet);
			break;
		case UP_TO_DOWN:
			mAnimationInSet = new CustomAnimationSet();
			mAnimationInSet.setInterpolator(new AccelerateInterpolator());
			// The incoming text starts one own height above its place (-1.0) and drops into it;
			// the out animation again stays at 0.
			mAnimationInSet.addAnimation(new TranslateAnimation(
					Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
					Animation.RELATIVE_TO_SELF, -1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f));
			mAnimationInSet.setDuration(anidelaytime);
			mAnimationOutSet = new CustomAnimationSet();
			mAnimationOutSet.setInterpolator(new AccelerateInterpolator());
			mAnimationOutSet.addAnimation(new TranslateAnimation(
					Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f));
			mAnimationOutSet.setDuration(anidelaytime);
			mViewFlipper.setInAnimation(mAnimationInSet);
			mViewFlipper.setOutAnimation(mAnimationOutSet);
			break;
		case UP_TO_DOWN_CON:
			mAnimationInSet = new CustomAnimationSet();
			mAnimationInSet.setInterpolator(new AccelerateInterpolator());
			mAnimationInSet.addAnimation(new TranslateAnimation(
					Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
					Animation.RELATIVE_TO_SELF, -1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f));
			mAnimationInSet.setDuration(anidelaytime);
			mAnimationOutSet = new CustomAnimationSet();
			mAnimationOutSet.setInterpolator(new AccelerateInterpolator());
			// The outgoing text drops one height (0 to 1.0) alongside the incoming text.
			mAnimationOutSet.addAnimation(new TranslateAnimation(
					Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f));
			mAnimationOutSet.setDuration(anidelaytime);
			mViewFlipper.setInAnimation(mAnimationInSet);
			mViewFlipper.setOutAnimation(mAnimationOutSet);
			break;
		case FADE_ANI:
			// Loads the platform fade-in and fade-out animations and overrides their durations.
			mAnimationIn = AnimationUtils.loadAnimation(getContext(),
					android.R.anim.fade_in);
			mAnimationOut = AnimationUtils.loadAnimation(getContext(),
					android.R.anim.fade_out);
			mAnimationIn.setDuration(anidelaytime);
			mAnimationOut.setDuration(anidelaytime);
			mViewFlipper.setInAnimation(mAnimationIn);
			mViewFlipper.setOutAnimation(mAnimationOut);
			break;
		}

	}

	/**
	 * An AnimationSet built with shareInterpolator false that reports a transformation-matrix
	 * change but no change of bounds.
	 */
	private static class CustomAnimationSet extends AnimationSet {

		public CustomAnimationSet() {
			super(false);
		}

		@Override
		public boolean willChangeTransformationMatrix() {
			return true;
		}

		@Override
		public boolean willChangeBounds() {
			return false;
		}
	}

	/**
	 * A TranslateAnimation that passes its eight arguments through unchanged and reports the same
	 * matrix-only change as CustomAnimationSet.
	 */
	private static class CustomTranslateAnimation extends TranslateAnimation {

		public CustomTranslateAnimation(int fromXtype, float fromXvalue,
				int toXtype, float toXvalue, int fromYtype, float fromYvalue,
				int toYtype, float toYvalue) {
			super(fromXtype, fromXvalue, toXtype, toXvalue, fromYtype,
					fromYvalue, toYtype, toYvalue);
		}

		@Override
		public boolean willChangeTransformationMatrix() {
			return true;
		}

		@Override
		public boolean willChangeBounds() {
			return false;
		}
	}

	/**
	 * A ViewFlipper whose detach catches an IllegalArgumentException from the superclass and calls
	 * stopFlipping instead of letting it escape.
	 */
	private class MyViewFlipper extends ViewFlipper {

		public MyViewFlipper(Context context) {
			super(context);
		}

		@Override
		protected void onDetachedFromWindow() {
			try {
				super.onDetachedFromWindow();
			} catch (IllegalArgumentException e) {
				stopFlipping();
			}

		}

	}

}
