/*
 * Shows a popup with a button row above a list of checkbox rows and reports which rows are
 * checked. setPopListData fills checkKeyMap with one false entry per position, builds the adapter
 * and sets the content view. Checkbox listeners in the adapter write each row's state into that
 * map. The toggle button sets every entry to true or false at once, and the confirm button hands
 * the map to configCallBack, refreshes the list and dismisses the window.
 */
package com.zaltavo.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltavo.activities.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ADPopSpinner extends PopupWindow {
	private LayoutInflater mLayoutInflater;
	private Context mContext;
	private LinearLayout mParentView;
	private LinearLayout mPanelButton;
	private Button mBtnAll;
	private Button mBtnEdit;
	private ListView mListChildren;
	private PopListAdapter mAdapter;
	/**
	 * Called with the checked map when the confirm button is pressed.
	 */
	private configCallBack mCallBack;
	
	/**
	 * Labels for the toggle button's two states and for the confirm button.
	 */
	private final String CONTENT_SELECT_ALL = "全选";
	private final String CONTENT_CANCEL_ALL = "取消";
	private final int STATUS_ALL_CANCEL = 0;
	private final int STATUS_ALL_SELECTED = 1;
	private final String CONTENT_NORMAL = "确定";
	
	/**
	 * State of the toggle button; it changes only when that button is pressed, not when single
	 * rows are checked.
	 */
	private int crtStatus = STATUS_ALL_CANCEL;
	/**
	 * Row position to checked state; getView reads it, and the buttons and the callback use it.
	 */
	private Map<Integer, Boolean> checkKeyMap = new HashMap<Integer,Boolean>();
	
	public ADPopSpinner(Context context, configCallBack callback) {
		super(context);
		mCallBack = callback;
		init(context);
	}
	
	public interface configCallBack {
		void onActionConfirm(Map<Integer, Boolean> checkedMap);
	}
	
	public void setConfirmBackgroundResource(int id) {
		if (mBtnEdit != null) {
			mBtnEdit.setBackgroundResource(id);
		}
	}
	
	public void setChooseBackgroundResource(int id) {
		if (mBtnAll != null) {
			mBtnAll.setBackgroundResource(id);
		}
	}
	
	public void setWindowBackgroundResource(int id) {
		this.setBackgroundDrawable(mContext.getResources().getDrawable(id));
	}
	
	public void setWindowBackgroundDrawable(Drawable d) {
		this.setBackgroundDrawable(d);
	}
	
	/**
	 * Builds the views but leaves the content view unset; setPopListData adds them and creates the
	 * adapter that both buttons refresh, so it must run before the buttons are used.
	 */
	private void init(Context context) {
		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mContext = context;
		mParentView = new LinearLayout(mContext);
		mParentView.setOrientation(LinearLayout.VERTICAL);
		mListChildren = new ListView(mContext);
		mPanelButton = new LinearLayout(mContext);
		mPanelButton.setOrientation(LinearLayout.HORIZONTAL);
		mBtnEdit = new Button(mContext);
		// Shared by both buttons: zero width with weight 1 splits the row into equal halves.
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams.weight = 1;
		mBtnEdit.setLayoutParams(buttonParams);
		mBtnEdit.setText(CONTENT_NORMAL);
		mBtnEdit.setTextColor(Color.WHITE);
		mBtnEdit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The callback gets the map itself, not a copy.
				mCallBack.onActionConfirm(checkKeyMap);
				mAdapter.notifyDataSetChanged();
				dismiss();
			}

		});
		mBtnAll = new Button(mContext);
		mBtnAll.setLayoutParams(buttonParams);
		mBtnAll.setText(CONTENT_SELECT_ALL);
		mBtnAll.setTextColor(Color.WHITE);
		mBtnAll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Flips the label and sets every entry to the new state; entries are only updated,
				// so the key set stays the one setPopListData made.
				if(crtStatus == STATUS_ALL_CANCEL) {
					crtStatus = STATUS_ALL_SELECTED;
					mBtnAll.setText(CONTENT_CANCEL_ALL);
					Set<Map.Entry<Integer, Boolean>> set = checkKeyMap.entrySet();
					for(Iterator<Map.Entry<Integer, Boolean>> it = set.iterator(); it.hasNext();){
					    Map.Entry<Integer, Boolean> entry = it.next();
					    entry.setValue(true);
					}
					
				} else {
					crtStatus = STATUS_ALL_CANCEL;
					mBtnAll.setText(CONTENT_SELECT_ALL);
					Set<Map.Entry<Integer, Boolean>> set = checkKeyMap.entrySet();
					for(Iterator<Map.Entry<Integer, Boolean>> it = set.iterator(); it.hasNext();) {
					    Map.Entry<Integer, Boolean> entry = it.next();
					    entry.setValue(false);
					}
				}
				mAdapter.notifyDataSetChanged();
			}

		});
		mPanelButton.addView(mBtnAll);
		mPanelButton.addView(mBtnEdit);
	}
	
	/**
	 * A later call replaces the list: the checked state starts again, all unchecked.
	 */
	public void setPopListData(ArrayList<String> source) {
		checkKeyMap.clear();
		for(int i = 0; i < source.size(); i ++) {
			checkKeyMap.put(i, false);
		}
		mAdapter = new PopListAdapter(source);
		mListChildren.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		// Clears old children so repeated calls do not add the panel and list twice.
		mParentView.removeAllViews();
		mParentView.addView(mPanelButton);
		mParentView.addView(mListChildren);

		setContentView(mParentView);
	}

	/**
	 * Binds each string to a row whose checkbox mirrors checkKeyMap.
	 */
	private class PopListAdapter extends BaseAdapter {
		private ArrayList<String> sourceData;
		
		public PopListAdapter() {
			
		}
		
		public PopListAdapter(ArrayList<String> source) {
			this.sourceData = source;
		}
		
		public void setAdapterSource(ArrayList<String> source) {
			sourceData = source;
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return sourceData.size();
		}

		@Override
		public Object getItem(int position) {
			return sourceData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder mHolder;
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = mLayoutInflater.inflate(R.layout.ad_popspinner_child, null);
				mHolder.cbxSelector = (CheckBox) convertView.findViewById(R.id.ad_cbx_pop_spinner);
				mHolder.txtContent = (TextView) convertView.findViewById(R.id.ad_txt_pop_spinner);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}
			String content = sourceData.get(position);
			// The listener is replaced before setChecked so a recycled row's old listener, bound
			// to another position, does not fire; the new one writes back the same value.
			mHolder.cbxSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					checkKeyMap.put(position, isChecked);
					notifyDataSetChanged();
				}
			});
			// Unboxing needs an entry for every position, which setPopListData creates.
			mHolder.cbxSelector.setChecked(checkKeyMap.get(position));
			// Checked rows show black text, unchecked rows gray.
			if (mHolder.cbxSelector.isChecked()) {
				mHolder.txtContent.setTextColor(Color.BLACK);
			} else {
				mHolder.txtContent.setTextColor(Color.GRAY);
			}
			mHolder.txtContent.setText(content);
			return convertView;
		}

	}
	
	/**
	 * Caches a row's views in its tag so recycled rows skip findViewById.
	 */
	class ViewHolder { 
		private CheckBox cbxSelector;
		private TextView txtContent;
    }
}
