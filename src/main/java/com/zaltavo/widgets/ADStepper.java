/*
 * Builds a number stepper: a horizontal row of a minus TextView, an editable number label and a
 * plus TextView. mCrtValue holds the value. Button taps and setValue change it and write it into
 * the label, and the label's TextWatcher parses the text back into mCrtValue and reports it, with
 * the view's tag, to the listener, so taps, setValue calls and typing are reported the same way.
 * beforeTextChanged keeps the number shown before each edit in mBeforeValue so rollBack can
 * restore it without a report. Both constructors fill the style fields before calling setupViews,
 * which reads them to build the children.
 */
package com.zaltavo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltavo.activities.R;
import com.zaltavo.utils.ADUtils;

public class ADStepper extends LinearLayout {

	private LayoutParams mParamsLabel, mParamsLeftButton, mParamsRightButton;

	/**
	 * Null until setValueChangeListener is called; changes made before then are not reported.
	 */
	private onStatusChangeListener mCallback;

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private TextView mBtnLeft;
	private TextView mBtnRight;
	private EditText mTxtLabel;

	private boolean canBeNegative;
	/**
	 * Upper bound for the plus button only.
	 */
	private int maxNumber = 99999;

	private int mStepperTextColor = Color.BLACK;
	private Drawable mStepperBackgroundColor;
	private int mStepperTextSize = 1;

	private int mStepperHeight;
	private int mStepperLabelWidth = 1;
	private int mStepperLeftWidth = 1;
	private int mStepperRightWidth = 1;
	/**
	 * The XML constructor overwrites these defaults only with the attributes it is given.
	 */
	private String mLeftContent = "-";
	private String mRightContent = "+";
	private Drawable mLeftBackgroundColor;
	private Drawable mRightBackgroundColor;
	private int mStepperBtnTextSize;

	/**
	 * Current value, kept in step with the label text by the TextWatcher.
	 */
	private int mCrtValue = 0;
	/**
	 * Number shown just before the latest text change, recorded on each keystroke, so it is one
	 * edit back, not the value before a whole typing session.
	 */
	private int mBeforeValue = 0;
	/**
	 * Set by rollBack for one text change, so that change skips the listener.
	 */
	private boolean isRollBack = false;

	public interface onStatusChangeListener {
		public void onValueChange(Object tag, int value);
	}

	public ADStepper(Context context) {
		super(context);
		this.mContext = context;
		mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Defaults for construction from code: widths and height in pixels, text sizes as the
		// scaled-pixel numbers setTextSize takes.
		mStepperTextColor = Color.BLACK;
		mStepperTextSize = 10;
		mStepperLabelWidth = 36;
		mStepperLeftWidth = 24;
		mStepperRightWidth = 24;
		mLeftContent = "-";
		mRightContent = "+";
		mStepperBackgroundColor = context.getResources().getDrawable(
				R.drawable.shape_adstepper_label_bg);
		mLeftBackgroundColor = context.getResources().getDrawable(
				R.drawable.shape_adstepper_left_btn_bg);
		mRightBackgroundColor = context.getResources().getDrawable(
				R.drawable.shape_adstepper_right_btn_bg);
		mStepperHeight = 36;
		mStepperBtnTextSize = 12;

		setupViews(context);
	}

	public ADStepper(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.ADStepper);
		mStepperTextColor = typedArray.getColor(
				R.styleable.ADStepper_ADsteppertext_color, Color.BLACK);
		mStepperBackgroundColor = typedArray
				.getDrawable(R.styleable.ADStepper_ADsteppertext_background);
		// Text sizes are kept in scaled pixels, as setTextSize takes them.
		float scaled = context.getResources().getDisplayMetrics().scaledDensity;
		// The dimension comes back in pixels and is divided by scaledDensity: at scaledDensity 2,
		// an attribute of 24 px gives 12; when the attribute is missing, the default 10×scaled
		// gives 10.
		mStepperTextSize = Math.round(typedArray.getDimension(
				R.styleable.ADStepper_ADsteppertext_size, 10 * scaled) / scaled);
		// Widths and height are plain pixels; their defaults of 36 and 24 are not scaled by
		// density.
		mStepperLabelWidth = typedArray.getDimensionPixelSize(
				R.styleable.ADStepper_ADstepperlabel_width, 36);
		mStepperLeftWidth = typedArray.getDimensionPixelSize(
				R.styleable.ADStepper_ADstepperleft_width, 24);
		mStepperRightWidth = typedArray.getDimensionPixelSize(
				R.styleable.ADStepper_ADstepperright_width, 24);
		if (typedArray.hasValue(R.styleable.ADStepper_ADstepper_left_content))
			mLeftContent = typedArray
					.getString(R.styleable.ADStepper_ADstepper_left_content);
		if (typedArray.hasValue(R.styleable.ADStepper_ADstepper_right_content))
			mRightContent = typedArray
					.getString(R.styleable.ADStepper_ADstepper_right_content);
		// Missing background attributes give null drawables, so those parts get no background.
		mLeftBackgroundColor = typedArray
				.getDrawable(R.styleable.ADStepper_ADstepper_left_background);
		mRightBackgroundColor = typedArray
				.getDrawable(R.styleable.ADStepper_ADstepper_right_background);
		mStepperHeight = typedArray.getDimensionPixelSize(
				R.styleable.ADStepper_ADstepper_height, 36);
		mStepperBtnTextSize = Math.round(typedArray.getDimension(
				R.styleable.ADStepper_ADstepper_button_text_size, 10 * scaled) / scaled);

		typedArray.recycle();
		setupViews(context);

	}

	private void setupViews(Context context) {
		this.setOrientation(LinearLayout.HORIZONTAL);

		mBtnLeft = new TextView(context);
		mBtnLeft.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				doMinus();
			}
		});

		mBtnRight = new TextView(context);
		mBtnRight.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				doPlus();
			}
		});

		// The label layout's root must be an EditText for this cast to succeed.
		mTxtLabel = (EditText) mLayoutInflater.inflate(
				R.layout.ad_stepper_lable, null);
		mTxtLabel.setEnabled(true);

		resetLabelSelection();
		mTxtLabel.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Records the number about to be replaced, only when ADUtils.isNumber accepts the
				// text; an empty text counts as 0.
				String content = s.toString();
				if (ADUtils.isNumber(content)) {
					if (content != null && !content.equals(""))
						mBeforeValue = Integer.parseInt(content);
					else
						mBeforeValue = 0;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!isRollBack) {
					String content = s.toString();
					// Text that ADUtils.isNumber rejects leaves mCrtValue unchanged and reports
					// nothing; accepted text is parsed, the cursor is moved to the end, and the
					// listener is given the view's tag and the new value.
					if (ADUtils.isNumber(content)) {
						if (content != null && !content.equals(""))
							mCrtValue = Integer.parseInt(content);
						else
							mCrtValue = 0;
						resetLabelSelection();
						if (mCallback != null) {
							mCallback.onValueChange(getTag(), mCrtValue);
						}
					}
				} else {
					resetLabelSelection();
					// The rollback's own change is not reported; later edits are reported again.
					isRollBack = false;
				}

			}
		});

		// Each child gets a fixed width from the style fields and the same mStepperHeight.
		mParamsLabel = new LayoutParams(mStepperLabelWidth, mStepperHeight);
		mParamsLeftButton = new LayoutParams(mStepperLeftWidth, mStepperHeight);
		mParamsRightButton = new LayoutParams(mStepperRightWidth,
				mStepperHeight);

		// This first setText runs the TextWatcher too, but no listener can be set yet, so the
		// initial 0 is never reported.
		mTxtLabel.setText(String.valueOf(mCrtValue));
		mTxtLabel.setTextSize(mStepperTextSize);
		mTxtLabel.setTextColor(mStepperTextColor);
		mTxtLabel.setBackgroundDrawable(mStepperBackgroundColor);
		mTxtLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		mTxtLabel.setPadding(0, 0, 0, 0);

		mBtnLeft.setText(mLeftContent);
		mBtnLeft.setTextColor(Color.BLACK);
		mBtnLeft.setBackgroundDrawable(mLeftBackgroundColor);
		mBtnLeft.setTextSize(mStepperBtnTextSize);
		mBtnLeft.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		mBtnRight.setText(mRightContent);
		mBtnRight.setTextColor(Color.BLACK);
		mBtnRight.setBackgroundDrawable(mRightBackgroundColor);
		mBtnRight.setTextSize(mStepperBtnTextSize);
		mBtnRight.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		this.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Children go left to right: minus, label, plus.
		this.addView(mBtnLeft, mParamsLeftButton);
		this.addView(mTxtLabel, mParamsLabel);
		this.addView(mBtnRight, mParamsRightButton);

	}

	/**
	 * Use this to get event when value changed.
	 * 
	 * @param listener
	 */
	public void setValueChangeListener(onStatusChangeListener listener) {
		mCallback = listener;
	}

	/**
	 * true keeps number input on the label, false turns keyboard input off.
	 */
	public void setEditable(boolean isEditable) {
		// TYPE_NULL stops keyboard entry only; the buttons and setValue still change the value.
		mTxtLabel.setInputType(isEditable ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_NULL);
	}

	public void setStepperEnable(boolean isStepperEnable) {
		// Disabling hides the buttons with INVISIBLE, so they keep their space, and disables the
		// label.
		if (isStepperEnable) {
			mBtnLeft.setEnabled(true);
			mBtnLeft.setVisibility(View.VISIBLE);
			mBtnRight.setEnabled(true);
			mBtnRight.setVisibility(View.VISIBLE);
			mTxtLabel.setEnabled(true);
			this.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

		} else {
			mBtnLeft.setEnabled(false);
			mBtnLeft.setVisibility(View.INVISIBLE);
			mBtnRight.setEnabled(false);
			mBtnRight.setVisibility(View.INVISIBLE);
			mTxtLabel.setEnabled(false);
			this.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
		}
	}

	/**
	 * Use this to set whether the data of label can be getting to less than
	 * zero.
	 * 
	 * @param bool
	 */
	public void setCanBeNegative(boolean bool) {
		canBeNegative = bool;
	}
	
	/**
	 * 返回当前 Stepper 是否允许 负数
	 * */
	public boolean canBeNegative(){
		return canBeNegative;
	}

	/**
	 * Get the left Button of this View.
	 */
	public TextView getLeftButton() {
		return mBtnLeft;
	}

	/**
	 * Get the right Button of this View.
	 */
	public TextView getRightButton() {
		return mBtnRight;
	}

	/**
	 * Get the number Label of this View.
	 */
	public EditText getLabel() {
		return mTxtLabel;
	}

	/**
	 * Get the value of this View.
	 */
	public int getValue() {
		return mCrtValue;
	}

	private void setValue() {
		// setText runs the TextWatcher, which parses the text back and reports the value.
		mTxtLabel.setText(String.valueOf(mCrtValue));
	}

	/**
	 * Use this to set the value of this View.
	 * 
	 * @param value
	 */
	public void setValue(int value) {
		// The new value is reported to the listener through the TextWatcher, like a button tap.
		mCrtValue = value;
		mTxtLabel.setText(String.valueOf(mCrtValue));
	}

	/**
	 * Reset the selection of this View.
	 */
	private void resetLabelSelection() {

		// Puts the cursor after the last character, at 2 for "12", so typing appends.
		int lengpos = mTxtLabel.getText().toString().length();
		mTxtLabel.setSelection(lengpos);
	}

	/**
	 * Set the text color of the number label.
	 * 
	 * @param colorInt
	 */
	public void setLabelTextColor(int colorInt) {
		mStepperTextColor = colorInt;
		mTxtLabel.setTextColor(colorInt);
	}

	/**
	 * Set the background drawable of the number label.
	 * 
	 * @param d
	 */
	public void setLabelBackgroundDrawable(Drawable d) {
		mStepperBackgroundColor = d;
		mTxtLabel.setBackgroundDrawable(mStepperBackgroundColor);
	}

	/**
	 * Set the text size of the number label.
	 * 
	 * @param textSize
	 */
	public void setLabelTextSize(int textSize) {
		mStepperTextSize = textSize;
		mTxtLabel.setTextSize(textSize);
	}

	/**
	 * Set the background of the left button.
	 * 
	 * @param d
	 */
	public void setLeftButtonBackgroundDrawable(Drawable d) {
		mLeftBackgroundColor = d;
		mBtnLeft.setBackgroundDrawable(mLeftBackgroundColor);
	}

	/**
	 * Set the text size of the button.
	 * 
	 * @param textSize
	 */
	public void setButtonTextSize(int textSize) {
		mStepperBtnTextSize = textSize;
		mBtnLeft.setTextSize(mStepperBtnTextSize);
		mBtnRight.setTextSize(mStepperBtnTextSize);
	}

	/**
	 * Set the title of the left button.
	 * 
	 * @param content
	 */
	public void setLeftButtonTitle(String content) {
		mLeftContent = content;
		mBtnLeft.setText(mLeftContent);
	}

	/**
	 * Set the title of the right button.
	 * 
	 * @param content
	 */
	public void setRightButtonTitle(String content) {
		mRightContent = content;
		mBtnRight.setText(mRightContent);
	}

	private void doMinus() {
		// Without negatives allowed the value stops at 0: 1 becomes 0, and at 0 or below a tap
		// does nothing; with negatives allowed there is no lower bound.
		if (!canBeNegative) {
			if (mCrtValue > 0) {
				mCrtValue--;
				setValue();
			}
		} else {
			mCrtValue--;
			setValue();
		}
		resetLabelSelection();
	}

	private void doPlus() {
		// At maxNumber a tap does nothing, so 99999 stays 99999.
		if (mCrtValue < maxNumber) {
			mCrtValue++;
			setValue();
		}
		resetLabelSelection();
	}

	public void setLabelSelected(boolean bool) {
		// Sets the view's selected state, not the text selection.
		mTxtLabel.setSelected(bool);
	}

	public void rollBack() {
		// The flag must be set before setText so afterTextChanged skips the report. Example: label
		// 5, a plus tap shows 6, stores 5 in mBeforeValue and reports 6; rollBack then sets 5
		// silently, and beforeTextChanged stores 6 as mBeforeValue, so a second rollBack returns
		// to 6.
		this.isRollBack = true;
		setValue(mBeforeValue);
	}

}
