/*
 * A RelativeLayout that stacks a full-size ViewPager with a horizontal RadioGroup of page dots
 * centred along its bottom edge. Calls must come in order: setUpViews() creates both children,
 * setPageAdapter() builds the adapter, and refreshView or refreshViews then read the adapter's
 * count. When isShowPoint is true, one non-clickable RadioButton is made per page and a
 * page-change listener checks the one matching the selected page. When it is false, neither
 * refresh method does anything. Pages are created through the caller's ViewPageinstantiateItem
 * callback and removed from the list given to setPageAdapter.
 */
package com.zaltavo.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.zaltavo.activities.R;

import java.util.ArrayList;

public class ADCustomViewPager extends RelativeLayout{
	private RadioGroup mRadioGroup;
	private ViewPager mViewPager;
	/**
	 * Exposed only through getViewEntries, which casts and returns this same list; the adapter
	 * does not read it.
	 */
	private ArrayList<?> mEntries = new ArrayList<Object>();
	private Context mContext;
	
	/**
	 * False when inflated from XML through the AttributeSet constructor, so dots appear only when
	 * the boolean constructor asks for them.
	 */
	private boolean isShowPoint;
	
	public ADCustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		isShowPoint = false;
	}
	
	public ADCustomViewPager(Context context, boolean isShowPoint) {
		super(context);
		mContext = context;
		this.isShowPoint = isShowPoint;
	}
	
	/**
	 * Initialize the component's views
	 */
	public void setUpViews() {
		mViewPager = new ViewPager(mContext);
		mRadioGroup = new RadioGroup(mContext);
		mRadioGroup.setOrientation(RadioGroup.HORIZONTAL);
		mViewPager.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT));

		LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Together these rules pin the dot row to the bottom edge, centred horizontally, on top of
		// the pager that fills the layout.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);

		mRadioGroup.setLayoutParams(params);

		addView(mViewPager);
		addView(mRadioGroup);
		
		// The dots are only kept in step with the pages when they are shown at all.
		if (isShowPoint) {
			mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				public void onPageSelected(int position) {
					// The child index is taken to equal the page position. getChildAt returns null
					// for an index out of range, which fails the instanceof test, so nothing
					// happens. Checking a RadioButton inside a RadioGroup unchecks its siblings,
					// which moves the highlight.
					View v = mRadioGroup.getChildAt(position);
					if (v instanceof RadioButton) {
						((RadioButton) v).setChecked(true);
					}
				}

				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				public void onPageScrollStateChanged(int state) {

				}
			});
		}
	}
	
	/**
	 * The adapter's count of buttons is appended without clearing the group first. For example,
	 * two calls with 3 pages leave 6 buttons, and the first one is checked. setPageAdapter must
	 * have run before this, because mAdapter is dereferenced.
	 */
	public void refreshView(int resid) {
		if (isShowPoint) {
			int count = mAdapter.getCount();
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					RadioButton radBtn = new RadioButton(mContext);
					radBtn.setClickable(false);
					// Each dot is 25 pixels wide, and its height wraps the drawable.
					RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
							25,
							RadioGroup.LayoutParams.WRAP_CONTENT);
					radBtn.setButtonDrawable(mContext.getResources().getDrawable(resid));
					mRadioGroup.addView(radBtn, params);
				}
			}

			int size = mRadioGroup.getChildCount();

			if (size > 0) {
				((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
			}
		}

	}

	/**
	 * The group is cleared first, so the number of dots always equals the adapter's count. The
	 * drawable used is fixed rather than passed in.
	 */
	public void refreshViews() {
		if (isShowPoint) {
			mRadioGroup.removeAllViews();

			int count = mAdapter.getCount();
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					RadioButton radBtn = new RadioButton(mContext);
					radBtn.setClickable(false);
					RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
							25,
							RadioGroup.LayoutParams.WRAP_CONTENT);
					radBtn.setButtonDrawable(R.drawable.ad_page_control_bg);
					mRadioGroup.addView(radBtn, params);
				}
			}

			// The count comes from the group itself, so the first dot is checked only when at
			// least one page exists.
			int size = mRadioGroup.getChildCount();

			if (size > 0) {
				((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
			}
		}

	}

	public ArrayList<Object> getViewEntries() {
		return (ArrayList<Object>) mEntries;
	}

	/**
	 * mViewPager comes from setUpViews, which must have run first.
	 */
	public void setPageAdapter(ViewPageinstantiateItem callback, ArrayList<? extends View> pagesource) {
		mAdapter = new MyPagerAdapter(callback, pagesource);
		mViewPager.setAdapter(mAdapter);
	}
	
	private MyPagerAdapter mAdapter;
	
	/**
	 * The PagerAdapter providing the views that represent each pager item.
	 * An instance of this PagerAdapter is set as the adapter of the ViewPager.
	 */
	class MyPagerAdapter extends PagerAdapter {

		ViewPageinstantiateItem mCallback;
		ArrayList<? extends View> mViewEntries;

		public MyPagerAdapter(ViewPageinstantiateItem callback, ArrayList<? extends View> pagesource) {
			mCallback = callback;
			mViewEntries = pagesource;
		}

		/**
		 * Return the number of views available.
		 */
		public int getCount() {
			return mViewEntries.size();
		}
		
		/**
		 * Return true if the key returned from instantiateItem is the given View.
		 */
		public boolean isViewFromObject(View view, Object object) {

			// The key is compared by identity, so the callback must return the page View itself as
			// the object.
			return view == object;
		}
		
		/**
		 * The view is found by position in the supplied list rather than through the given object,
		 * and the container is cast to ViewPager.
		 */
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(mViewEntries.get(position));
		}

		public int getItemPosition(Object object) {
			return super.getItemPosition(object);

		}

		/**
		 * Create the page for the given position through the callback.
		 */
		public Object instantiateItem(ViewGroup container, int position) {
			// The callback must add the page to the container itself; whatever it returns becomes
			// the key passed to isViewFromObject.
			return mCallback.getInstantiateItem(container, position);

		}
	}
	
	public interface ViewPageinstantiateItem {
		public Object getInstantiateItem(ViewGroup container, int position);
	}
}
