/*
 * Robolectric tests for paging and animated widgets. They cover a stack pager that splits a list
 * into pages of a fixed count, a custom pager whose radio dots follow the shown page, and a
 * flipper that cycles text on a timer. They also test the flipper's translate animation and a
 * rotation view that swaps content. All of them run in one set-up Activity and drive time through
 * the main looper's shadow. Posted and delayed work runs only when a test idles the looper or
 * advances its clock.
 */
package com.zaltavo.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaltavo.activities.R;

@RunWith(RobolectricTestRunner.class)
public class PagersTest {

	private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * idle runs the work that is due, idleFor moves the clock forward and runs what falls due, and
	 * runOneTask runs just the next task.
	 */
	private final ShadowLooper mLooper = shadowOf(Looper.getMainLooper());

	@Test
	public void stackPagerShowsTheDataInPagesOfItsQuantity() {
		// Four items per page: ten items make three pages, holding 4, 4 and 2.
		ADStackViewPager pager = new ADStackViewPager(mActivity, null, 4);
		pager.getPageData(new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)));
		List<ADStackLayout> pages = new ArrayList<>();
		// A stub that ignores the layout resource and returns a new two-column ADStackLayout on
		// each call, keeping every page it made. cloneInContext returns the stub itself, so
		// inflating through a clone still records the pages.
		LayoutInflater inflater = new LayoutInflater(mActivity) {
			@Override
			public LayoutInflater cloneInContext(Context context) {
				return this;
			}

			@Override
			public View inflate(int resource, ViewGroup root) {
				pages.add(new ADStackLayout(mActivity, Robolectric.buildAttributeSet()
						.addAttribute(R.attr.portcolumns, "2").build()));
				return pages.get(pages.size() - 1);
			}
		};
		pager.setPageView(inflater, 0);
		// Each item's view is a blank View, because only the count per page is checked.
		pager.setCustomAdapter(() -> new View(mActivity));
		mActivity.setContentView(pager);
		// Idling lets layout run, and the pager creates its first pages during layout.
		mLooper.idle();
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(4, pages.get(0).getChildCount());
		pager.setCurrentItem(2, false);
		mLooper.idle();
		// Jumping to the last page attaches it and detaches page 0, which is two pages away.
		assertSame(pager, pages.get(2).getParent());
		assertEquals(2, pages.get(2).getChildCount());
		assertNull(pages.get(0).getParent());
	}

	@Test
	public void customPagerChecksTheDotOfTheShownPage() {
		ADCustomViewPager pager = new ADCustomViewPager(mActivity, true);
		pager.setUpViews();
		ArrayList<View> pages = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			pages.add(new TextView(mActivity));
		}
		// The callback adds the page for a position to the container itself and returns it as that
		// page's key.
		pager.setPageAdapter((container, position) -> {
			container.addView(pages.get(position));
			return pages.get(position);
		}, pages);
		pager.refreshViews();
		// a second refresh keeps one dot a page
		pager.refreshViews();
		mActivity.setContentView(pager);
		mLooper.idle();
		// The pager's first child is the ViewPager and its second the group of dots.
		ViewPager viewPager = (ViewPager) pager.getChildAt(0);
		RadioGroup dots = (RadioGroup) pager.getChildAt(1);
		assertEquals(3, dots.getChildCount());
		assertTrue(((RadioButton) dots.getChildAt(0)).isChecked());
		// Showing page 2 checks its dot and unchecks the first one, as in any radio group.
		viewPager.setCurrentItem(2, false);
		mLooper.idle();
		assertSame(viewPager, pages.get(2).getParent());
		assertTrue(((RadioButton) dots.getChildAt(2)).isChecked());
		assertFalse(((RadioButton) dots.getChildAt(0)).isChecked());
	}

	@Test
	public void flipperShowsEachItemInTurnWrapsAndStops() {
		ADAniFlipperView flipper = new ADAniFlipperView(mActivity);
		// Three strings shown 3000 ms apart. The flipper's first child holds the TextView that
		// shows them.
		flipper.init(null, new ArrayList<>(Arrays.asList("a", "b", "c")), 3000);
		TextView text = (TextView) ((ViewGroup) flipper.getChildAt(0)).getChildAt(0);
		flipper.startScroll();
		mLooper.idle();
		assertEquals("a", text.getText().toString());
		// After one delay b shows. Two more delays pass through c and wrap back to a, so the index
		// is 0 again.
		mLooper.idleFor(Duration.ofMillis(3000));
		assertEquals("b", text.getText().toString());
		mLooper.idleFor(Duration.ofMillis(6000));
		assertEquals("a", text.getText().toString());
		assertEquals(0, flipper.getContentIndex());
		flipper.stopScroll();
		// Once stopped, no further change runs, so another full delay leaves a shown.
		mLooper.idleFor(Duration.ofMillis(3000));
		assertEquals("a", text.getText().toString());
	}

	@Test
	public void flipperWhoseListIsClearedLooksAgainOnlyAfterItsDelay() {
		ADAniFlipperView flipper = new ADAniFlipperView(mActivity);
		ArrayList<String> content = new ArrayList<>(Arrays.asList("a"));
		flipper.init(null, content, 3000);
		flipper.startScroll();
		mLooper.idle();
		// The list is emptied before the next tick runs. That tick finds nothing to show and
		// schedules itself a full 3000 ms later, rather than retrying at once.
		content.clear();
		mLooper.runOneTask();
		assertEquals(SystemClock.uptimeMillis() + 3000, mLooper.getNextScheduledTaskTime().toMillis());
		// An item added during the wait is shown when that delayed tick runs.
		content.add("b");
		mLooper.idleFor(Duration.ofMillis(3000));
		TextView text = (TextView) ((ViewGroup) flipper.getChildAt(0)).getChildAt(0);
		assertEquals("b", text.getText().toString());
		flipper.stopScroll();
	}

	@Test
	public void flipperTranslateStartsAtItsFromY() throws Exception {
		// The nested class is not reachable from here, so it is built by reflection with
		// setAccessible. It takes the same eight type and value pairs as a TranslateAnimation, and
		// fromY is 40.
		Constructor<?> c = Class.forName(ADAniFlipperView.class.getName() + "$CustomTranslateAnimation")
				.getDeclaredConstructor(int.class, float.class, int.class, float.class, int.class, float.class, int.class, float.class);
		c.setAccessible(true);
		Animation animation = (Animation) c.newInstance(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
				Animation.ABSOLUTE, 40f, Animation.ABSOLUTE, 0f);
		animation.initialize(100, 100, 100, 100);
		animation.setDuration(1000);
		animation.setStartTime(0);
		Transformation t = new Transformation();
		// At time 0 of a 1000 ms run the interpolated time is 0, so the matrix's y translation
		// must equal fromY, 40.
		animation.getTransformation(0, t);
		float[] values = new float[9];
		t.getMatrix().getValues(values);
		assertEquals(40f, values[Matrix.MTRANS_Y], 0f);
	}

	@Test
	public void rotationSwapsInTheNewContentAndKeepsTheLastBehind() {
		ADRotationView rotation = new ADRotationView(mActivity);
		View first = new View(mActivity);
		View second = new View(mActivity);
		View third = new View(mActivity);
		// Each show call puts the new view in a container that is made visible and hides the
		// container of the view shown before.
		rotation.setUpViews(first);
		rotation.showR2L(second);
		assertEquals(View.VISIBLE, ((View) second.getParent()).getVisibility());
		assertEquals(View.GONE, ((View) first.getParent()).getVisibility());
		rotation.showL2R(third);
		assertEquals(View.VISIBLE, ((View) third.getParent()).getVisibility());
		assertEquals(View.GONE, ((View) second.getParent()).getVisibility());
		// After two swaps the first view has been taken out of its container, so only the latest
		// view and the one before it are kept.
		assertNull(first.getParent());
	}
}
