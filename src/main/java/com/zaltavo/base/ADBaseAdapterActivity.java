/*
 * Base activity that binds one adapter to one of three adapter views, chosen by mViewId: the
 * platform list id (default), ad_grid or ad_gallery. onCreate calls list(), which creates the
 * adapter once and looks the view up. setAdapter later attaches it. Subclasses build rows in
 * getItemView and fill mEntries. onChildRefresh then publishes mEntries as mObjects, the list the
 * adapter counts and indexes.
 */
package com.zaltavo.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zaltavo.activities.R;

import java.util.ArrayList;

public class ADBaseAdapterActivity extends ADBaseActivity {

	protected AdapterView<?> mAdapterView;

	protected ArrayList<?> mEntries = new ArrayList<Object>();

	public int mViewId = android.R.id.list;

	public int mCrtSelectedPosition = -1;

	public boolean isCompleted;

	public LinearLayout mTitleView;

	protected MyAdapter mAdapter; // main listview adapter

	protected boolean isShow = false;

	protected PopupWindow currentPop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list();
	}

	/**
	 * setUpView uses findViewById, so the layout holding mViewId must already be set when this
	 * first runs; once mAdapter exists, further calls do nothing.
	 */
	protected void list() {
		if (mAdapter == null) {
			mAdapter = new MyAdapter();
			setUpView();
		}
	}

	protected void setAdapter() {
		if (mViewId == android.R.id.list) {
			// Headers and footers are added before setAdapter, because ListView on older Android
			// versions rejects addHeaderView after an adapter is set.
			addListHeaderAndFooter();
			((AbsListView) mAdapterView).setAdapter(mAdapter);
		} else if (mViewId == R.id.ad_grid) {
			((AbsListView) mAdapterView).setAdapter(mAdapter);
		} else if (mViewId == R.id.ad_gallery) {
			((AbsSpinner) mAdapterView).setAdapter(mAdapter);
		}
	};

	/**
	 * An mViewId that matches none of the three ids leaves mAdapterView null.
	 */
	private void setUpView() {
		if (mViewId == android.R.id.list) {
			mAdapterView = (ListView) findViewById(mViewId);
		} else if (mViewId == R.id.ad_grid) {
			mAdapterView = (GridView) findViewById(mViewId);
		} else if (mViewId == R.id.ad_gallery) {
			mAdapterView = (Gallery) findViewById(mViewId);
		}

	}

	public AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// Example: with 20 rows, update runs when scrolling stops and position 19 is
				// visible.
				if (view.getLastVisiblePosition() == view.getCount() - 1) {
					update();
				}
			}
		}

		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	};

	@Override
	protected void onRefresh() {
		super.onRefresh();
	}

	/**
	 * When isCompleted is true the new entries are not taken, so the adapter and the screen keep
	 * the old rows.
	 */
	protected void onChildRefresh() {
		if (!isCompleted) {
			// mObjects becomes the same list object as mEntries, so later changes to mEntries show
			// on the next notifyDataSetChanged.
			this.mObjects = mEntries;
			mAdapter.notifyDataSetChanged();
			if (mViewId == android.R.id.list)
				((AbsListView) mAdapterView).invalidateViews();
		}
	}

	protected boolean focusFlag = false;

	protected int focus_index = -1;

	protected void update() {
		onRefresh();
	}

	public class MyAdapter extends BaseAdapter {

		public int getCount() {
			return mObjects.size();
		}

		public Object getItem(int position) {
			// Positions at or past the end give null instead of an exception.
			return mObjects.size() > position ? mObjects.get(position) : null;
		}

		public long getItemId(int position) {
			// The row position doubles as its id.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View child = getItemView(position, convertView, parent);
			return child;
		}
	}

	protected void refreshCount() {
		// -1 marks no selected row.
		mCrtSelectedPosition = -1;
	}

	protected View getItemView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	protected void addListHeaderAndFooter() {
	};

	protected ArrayList<?> mObjects = new ArrayList<Object>();
}
