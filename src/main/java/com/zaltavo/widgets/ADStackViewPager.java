/*
 * Pages a list of items across ADStackLayout pages in a ViewPager. The calls go in order:
 * getPageData splits the data into pages of pageQuantity items and appends them to
 * mTotalDataSource, setPageView inflates one page layout per stored page, and setCustomAdapter
 * installs an adapter whose page count is the number of inflated layouts. When a page is shown,
 * the adapter clears its layout and adds one callback view per item on that page. Only each page's
 * item count is used; the items themselves are not passed to the callback.
 */
package com.zaltavo.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ADStackViewPager extends ViewPager {
	
	private ArrayList<ArrayList<?>> mTotalDataSource = new ArrayList<ArrayList<?>>();
	private ArrayList<ADStackLayout> contentView = new ArrayList<ADStackLayout>();
	
	private int pageQuantity; 

	public ADStackViewPager(Context context,int pagequantity) {
		super(context);
		pageQuantity = pagequantity;
	}

	public ADStackViewPager(Context context, AttributeSet attrs,int pagequantity) {
		super(context, attrs);
		pageQuantity = pagequantity;
	}
	
	public void getPageData(ArrayList<?> totalData) {
		int totalpage;
		// Page count rounds up: 10 items with pageQuantity 4 give 3 pages of 4, 4 and 2; a
		// pageQuantity of 0 throws ArithmeticException here.
		if(totalData.size()%pageQuantity==0) {
			totalpage = totalData.size()/pageQuantity;
		}else {
			totalpage = totalData.size()/pageQuantity + 1;
		}
		
		for(int i=0;i<totalpage;i++) {
			ArrayList<?> temppage = new ArrayList<Object>();
			if(pageQuantity*(i+1)<=totalData.size()) {
				temppage = new ArrayList<Object>(totalData.subList(pageQuantity*i, pageQuantity*(i+1)));
			}else {
				temppage = new ArrayList<Object>(totalData.subList(pageQuantity*i, totalData.size()));
			}
			
			// The clone is a separate list, so clearing temppage afterwards leaves the stored page
			// intact; repeated calls append pages rather than replace them.
			mTotalDataSource.add((ArrayList<Object>)temppage.clone());
			temppage.clear();
		}
	}
	
	
	/**
	 * 
	 * @param inflater  pass a inflater into this layout.
	 */
	public void setPageView(LayoutInflater inflater,int layoutId) {
		for(int i=0;i<mTotalDataSource.size();i++) {
			// The inflated layout's root must be an ADStackLayout or the cast throws
			// ClassCastException.
			ADStackLayout view = (ADStackLayout)inflater.inflate(layoutId, null);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			contentView.add(view);
		}
	}
	
	public int getPageCount(){
		return contentView.size();
	}
	
	/**
	 * Returns pagequantity freshly inflated views and touches no state of the pager.
	 */
	public ArrayList<View> setChildrenView(LayoutInflater inflater,int layoutId,int pagequantity) {
		ArrayList<View> tmplist = new ArrayList<View>();
		for(int i=0;i<pagequantity;i++) {
			View childView = inflater.inflate(layoutId, null);
			tmplist.add(childView);
		}
		
		return tmplist;		
	}
	
	
	//Use this to setting what view need to be setted.
	public interface ViewPageinstantiateItemChild {
		public View getChildView();	
	}
	
	public void setCustomAdapter(ViewPageinstantiateItemChild callback) {
		this.setAdapter(new CustomPagerAdapter(callback));
	}
	
	
	private class CustomPagerAdapter extends PagerAdapter{

		ArrayList<ADStackLayout> mViewEntries;
		ViewPageinstantiateItemChild mCallback;
		
		
		public CustomPagerAdapter(ViewPageinstantiateItemChild callback) {
			mCallback = callback;
		}

		@Override
		public int getCount() {
			
			// Pages exist only after setPageView has filled contentView.
			return contentView.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ADStackViewPager)container).removeView(contentView.get(position));
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A position at or past the end is moved back one so the lookup stays in range.
			if(position>=contentView.size()){
				position--;
			}
			
			
			ADStackLayout convertView = contentView.get(position);
			ArrayList<Object> tempArray = (ArrayList<Object>) mTotalDataSource.get(position);
			
			// Clearing first keeps a page from collecting a second set of children each time it is
			// instantiated again.
			convertView.removeAllViews();
			for(int i=0;i<tempArray.size();i++) {
				View view = mCallback.getChildView();
				convertView.addView(view);
			}
			
			((ADStackViewPager)container).addView(convertView);
			
			// The page layout itself is the key object, matching isViewFromObject's identity
			// check.
			return contentView.get(position);
		}
		
		
	}
	

	
	

}
