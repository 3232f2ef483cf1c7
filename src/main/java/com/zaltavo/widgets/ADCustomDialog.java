/*
 * Builds a dialog with no title bar and a rounded white background whose content is inflated from
 * a layout by init(). init() must run before any setter or getter, because they all use the widget
 * fields it fills. Title and message views are shown only for non-empty text and hidden otherwise.
 * Both buttons share one click listener, which dismisses the dialog and then calls the stored
 * callback for whichever button was pressed.
 */
package com.zaltavo.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltavo.activities.R;

public class ADCustomDialog extends Dialog {

	private TextView mADDlgTxtTitle;
	private TextView mADDlgTxtMsg;
	private RelativeLayout mADDlgCustomView;
	private RelativeLayout mADDlgPanelPositive;
	private Button mADDlgBtnPositive;
	private RelativeLayout mADDlgPanelNegative;
	private Button mADDlgBtnNegative;
	private Context mContext;
	
	public ADCustomDialog(Context context) {
		super(context);
		// Window features must be requested before content is set, so this runs here, ahead of
		// setContentView in init().
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContext = context;
		View v = getWindow().getDecorView();
		if (v != null) {
			v.setBackgroundResource(R.drawable.ad_shape_radius_white_bg);
		}
	}

	/**
	 * Until this runs every widget field is null, so setTitle, setMsg, setCustomView and the
	 * button setters would throw a NullPointerException.
	 */
	public void init() {
		View view = getLayoutInflater().inflate(
				R.layout.ad_custom_dialog_contentview, null);
		mADDlgTxtTitle = (TextView) view.findViewById(R.id.ad_custom_dlg_title);
		mADDlgTxtMsg = (TextView) view.findViewById(R.id.ad_custom_dlg_msg);
		mADDlgCustomView = (RelativeLayout) view.findViewById(R.id.ad_custom_dlg_view);
		mADDlgPanelPositive = (RelativeLayout) view.findViewById(R.id.ad_custom_positive_panel);
		mADDlgBtnPositive = (Button) view.findViewById(R.id.ad_dlg_btn_positive);
		mADDlgPanelNegative = (RelativeLayout) view.findViewById(R.id.ad_custom_negative_panel);
		mADDlgBtnNegative = (Button) view.findViewById(R.id.ad_dlg_btn_negative);
		setContentView(view);
	}

	/**
	 * This overloads Dialog's setTitle with a String parameter. The text is applied even when null
	 * or empty, and then visibility follows it: "" or null gives GONE, so the view takes no space,
	 * while "Hi" gives VISIBLE.
	 */
	public void setTitle(String title) {
		mADDlgTxtTitle.setText(title);
		if (title != null && !title.equals("")) {
			mADDlgTxtTitle.setVisibility(View.VISIBLE);
		} else {
			mADDlgTxtTitle.setVisibility(View.GONE);
		}
	}
	
	public TextView getTitleView() {
		return mADDlgTxtTitle;
	}

	public void setMsg(String msg) {
		mADDlgTxtMsg.setText(msg);
		if (msg != null && !msg.equals("")) {
			mADDlgTxtMsg.setVisibility(View.VISIBLE);
		} else {
			mADDlgTxtMsg.setVisibility(View.GONE);

		}
	}

	public TextView getMsgView() {
		return mADDlgTxtMsg;
	}

	/**
	 * Any earlier custom view is replaced, so the container holds at most the one view passed
	 * here.
	 */
	public void setCustomView(View v) {
		mADDlgCustomView.setVisibility(View.VISIBLE);
		mADDlgCustomView.removeAllViews();
		mADDlgCustomView.addView(v);
	}

	/**
	 * The label is always set, but the panel, callback and listener change only for non-empty
	 * content. A null or "" label leaves the panel's visibility and any earlier callback as they
	 * were. A null callback is allowed and makes a click just dismiss.
	 */
	public void setPositiveButton(String content, onPositiveAction callback) {
		mADDlgBtnPositive.setText(content);
		if (content != null && !content.equals("")) {
			mADDlgPanelPositive.setVisibility(View.VISIBLE);
			mPositiveCallback = callback;
			mADDlgBtnPositive.setOnClickListener(clickListener);
		}
	}
	
	public Button getPositiveButton()
	{
		return mADDlgBtnPositive;
	}

	public void setNegativeButton(String content, onNegativeAction callback) {
		mADDlgBtnNegative.setText(content);
		if (content != null && !content.equals("")) {
			mADDlgPanelNegative.setVisibility(View.VISIBLE);
			mNegativeCallback = callback;
			mADDlgBtnNegative.setOnClickListener(clickListener);
		}
	}
	
	/**
	 * These are written by the button setters and read only by clickListener at click time.
	 */
	private onPositiveAction mPositiveCallback;
	private onNegativeAction mNegativeCallback;
	
	private android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Dismissing comes first, so every click on either button closes the dialog even when
			// no callback is stored. The button is then told apart by comparing its id with the
			// ids looked up in init().
			dismiss();
			if (v.getId() == R.id.ad_dlg_btn_positive) {
				if (mPositiveCallback != null) {
					mPositiveCallback.onADDlgPositiveClick();
				}
			} else if (v.getId() == R.id.ad_dlg_btn_negative){
				if (mNegativeCallback != null) {
					mNegativeCallback.onADDlgNegativeClick();
				}
			}
		}
	};

	public interface onPositiveAction {
		public void onADDlgPositiveClick();
	}

	public interface onNegativeAction {
		public void onADDlgNegativeClick();
	}
	
	public Button getNegativeButton()
	{
		return mADDlgBtnNegative;
	}

}
