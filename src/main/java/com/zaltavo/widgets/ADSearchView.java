/*
 * Builds a search box: a vertical layout holding a horizontal row, in which a borderless
 * single-line text field takes the width left over by a search image button at its right, above a
 * 5-pixel line drawn from a drawable. Both constructors run init, which creates and adds every
 * child, so the setters can be called any time after construction. Callers restyle the field or
 * the button image through the setters, read the typed text with getSearchContent and get told of
 * button taps through setOnSearchListener.
 */
package com.zaltavo.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.zaltavo.activities.R;

/**
 * 自定义的编辑框，右边有个搜索按钮
 * 
 */
public class ADSearchView extends LinearLayout {
	
	private Context mContext;
	private EditText mEditSearch;
	private ImageButton mBtnSearch;
	
	//控件位置控制
	private LayoutParams mEditLayoutParams;
	private LayoutParams mBtnLayouotParams;
	
	
	public ADSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ADSearchView(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context) {
		mContext = context;
		
		setOrientation(VERTICAL);
		
		// Inside the horizontal row the field asks for the full width with weight 1 while the
		// button wraps with weight 0, so the row's negative leftover is taken from the field alone
		// and the button keeps its own width.
		mEditLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mEditLayoutParams.weight = 1;
		mEditSearch = new EditText(mContext);
		// A null background drops the field's default frame; the setEditBackground methods can put
		// one back.
		mEditSearch.setBackgroundDrawable(null);
		mEditSearch.setSingleLine(true);
		mEditSearch.setInputType(InputType.TYPE_CLASS_TEXT);
		mEditSearch.setLayoutParams(mEditLayoutParams);
		
		mBtnLayouotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mBtnLayouotParams.weight = 0;
		mBtnSearch = new ImageButton(mContext);
		mBtnSearch.setBackgroundDrawable(null);
		mBtnSearch.setImageResource(R.drawable.ad_ic_btn_search);
		mBtnSearch.setScaleType(ScaleType.CENTER);
		mBtnSearch.setLayoutParams(mBtnLayouotParams);
		
		LinearLayout mLLayoutSearch = new LinearLayout(mContext);
		mLLayoutSearch.setBackgroundColor(Color.BLUE);
		// This null drawable replaces the blue color set just before it, so the row ends up with
		// no background.
		mLLayoutSearch.setBackgroundDrawable(null);
		// In the vertical outer layout the row has weight 1 and the line a fixed 5-pixel height
		// with weight 0, so the row gets the height left after the line.
		LinearLayout.LayoutParams mLLparams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mLLparams.weight = 1;
		mLLayoutSearch.setLayoutParams(mLLparams);
		
		ImageView line = new ImageView(mContext);
		line.setBackgroundResource(R.drawable.ad_searchline);
		LinearLayout.LayoutParams bottomLineLLP = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,5);
		bottomLineLLP.weight = 0;
		line.setLayoutParams(bottomLineLLP);
		
		mLLayoutSearch.addView(mEditSearch);
		mLLayoutSearch.addView(mBtnSearch);
		
		addView(mLLayoutSearch);
		
		addView(line);
	}
	
	/**
	 * Sets the gap in pixels between the field and the button as the button's left margin; because
	 * the LayoutParams object is changed in place, requestLayout is needed for the new margin to
	 * be measured.
	 */
	public void setDrawableMargin(int drawablePadding) {
		((LayoutParams)mBtnSearch.getLayoutParams()).leftMargin = drawablePadding;
		requestLayout();
	}
	
	/**
	 * 设置输入编辑框的背景为Drawable类型
	 * @param background
	 */
	public void setEditBackgroundDrawable(Drawable background) {
		mEditSearch.setBackgroundDrawable(background);
	}
	
	/**
	 * 设置输入编辑框的背景为Resource类型
	 * @param resid
	 */
	public void setEditBackgroundResource(int resid) {
		mEditSearch.setBackgroundResource(resid);
	}
	
	/**
	 * 设置输入编辑框的背景颜色
	 * @param color
	 */
	public void setEditBackgroundColor(int color) {
		mEditSearch.setBackgroundColor(color);
	}
	
	/**
	 * 设置搜索图标为Drawable类型
	 * @param background
	 */
	public void setSearchImageDrawable(Drawable background) {
		mBtnSearch.setImageDrawable(background);
	}
	
	/**
	 * 设置搜索图标为Bitmap类型
	 * @param bitmap
	 */
	public void setSearchImageBitmap(Bitmap bitmap) {
		mBtnSearch.setImageBitmap(bitmap);
	}
	
	/**
	 * 获取搜索内容
	 */
	public String getSearchContent() {
		// Returns the field's current text, an empty string when nothing is typed.
		return mEditSearch.getText().toString();
	}
	
	//获取编辑框右边搜索按钮的点击事件
	public void setOnSearchListener(OnClickListener listener) {
		mBtnSearch.setOnClickListener(listener);
	}

}
