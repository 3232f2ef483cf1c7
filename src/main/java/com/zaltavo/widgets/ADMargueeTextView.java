/*
 * A single-line TextView whose text scrolls as a marquee that repeats forever, the repeat limit
 * -1. TextView only animates a marquee while it counts as focused. The isFocused override always
 * answers true, and the empty onFocusChanged keeps focus changes away from TextView's own
 * handling, so the scrolling keeps running without real focus.
 */
package com.zaltavo.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 
 * Define a marquee TextView 
 */
public class ADMargueeTextView extends TextView {
	public ADMargueeTextView(Context con) {
		super(con);
		init();
	}

	public ADMargueeTextView(Context con, AttributeSet attrs) {
		super(con, attrs);
		init();
	}

	public ADMargueeTextView(Context con, AttributeSet attrs, int defStyle) {
		super(con, attrs, defStyle);
		init();
	}

	private void init() {
		this.setSingleLine(true);
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.setEllipsize(TextUtils.TruncateAt.MARQUEE );
		this.setMarqueeRepeatLimit(-1);
	}

	@Override
	public boolean isFocused() {
		return true;
	}

	@Override
	public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {

	}
}
