/*
 * Robolectric tests for the pie and bar chart views. A pie is built from slice values on a 400×400
 * frame; the tests check its angles, which slice a touch selects, how many broadcasts touches send
 * and the paints its arcs use. Bars are set up with fixed spacing arguments, and the tests check
 * their pixel rectangles, the colour of a negative bar, which bar a touch reaches and re-placement
 * after a new size. mSlices is filled by pie() and read by the assertions, and JUnit gives each
 * test a fresh one.
 */
package com.zaltavo.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

@RunWith(RobolectricTestRunner.class)
public class ChartViewsTest {

	private final Application mApp = RuntimeEnvironment.getApplication();
	private final ArrayList<ADPieChartItem> mSlices = new ArrayList<>();

	/**
	 * Gives the view constructor arguments 300 and 15 and adds one item per value. It then lays
	 * the view out at 400×400, so its centre is (200, 200).
	 */
	private ADPieChartView pie(double... values) {
		ADPieChartView view = new ADPieChartView(mApp, 300, 15);
		for (double value : values) {
			ADPieChartItem item = new ADPieChartItem();
			item.setValue(value);
			mSlices.add(item);
		}
		view.setDataSource(mSlices);
		view.layout(0, 0, 400, 400);
		return view;
	}

	/**
	 * One ACTION_DOWN at (x, y) goes through dispatchTouchEvent so the view's own touch handling
	 * runs; the event is recycled afterwards.
	 */
	static void touch(View view, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void pieSharesTheCircleByValueAndATouchSelectsTheSliceUnderIt() {
		ADPieChartView view = pie(1, 3);
		// Values 1 and 3 out of a total of 4 give sweeps of 90 and 270 degrees, and the second
		// slice starts where the first ends.
		view.initSpirites();
		assertEquals(90f, mSlices.get(0).getSweepAngle(), 0.01f);
		assertEquals(90f, mSlices.get(1).getStartAngle(), 0.01f);
		assertEquals(270f, mSlices.get(1).getSweepAngle(), 0.01f);
		// centre (200, 200): +x +y is 45 degrees, -x +y is 135
		touch(view, 250, 250);
		// (250, 250) lies at 45 degrees, inside the first slice's 0 to 90.
		assertSame(mSlices.get(0), view.getClickedSpirite());
		touch(view, 150, 250);
		assertSame(mSlices.get(1), view.getClickedSpirite());
		// Selecting one slice clears the clicked flag of the one selected before.
		assertFalse(mSlices.get(0).isClicked());
		touch(view, 390, 200);
		assertSame(mSlices.get(1), view.getClickedSpirite());
		// Touching the selected slice again clears the selection.
		touch(view, 150, 250);
		assertNull(view.getClickedSpirite());
		List<Intent> sent = shadowOf(mApp).getBroadcastIntents();
		// Only two of the four touches send a broadcast.
		assertEquals(2, sent.size());
		assertEquals(ADPieChartView.CLICK_ACTION, sent.get(1).getAction());
	}

	@Test
	public void aPieFirstDrawnWithoutASizeLaysItselfOutOnceItHasOne() {
		ADPieChartView view = pie(1, 3);
		// Collapses the frame to zero size before the first draw.
		view.layout(0, 0, 0, 0);
		Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		// Once the view has a size, the later draws lay the slices out. The touch at 45 degrees
		// then finds the first slice without initSpirites being called.
		view.layout(0, 0, 400, 400);
		view.draw(canvas);
		view.draw(canvas);
		touch(view, 250, 250);
		assertSame(mSlices.get(0), view.getClickedSpirite());
	}

	@Test
	public void sliceIIsFilledWithPoolColourIAndOutlinedAtTheSetWidth() {
		ADPieChartView view = pie(1, 3);
		view.setStrokeWidth(6);
		List<Paint> paints = new ArrayList<>();
		// Records a copy of each paint given to drawArc, so a later change to the same Paint
		// object cannot alter what was recorded.
		Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
				paints.add(new Paint(paint));
			}
		};
		view.draw(canvas);
		view.draw(canvas);
		// Over the two draws, four arcs are recorded. Entries 0 and 2 are fills in different
		// colours, and entry 1 is a stroke drawn at the width set above.
		assertEquals(4, paints.size());
		assertEquals(0xFF292421, paints.get(0).getColor());
		assertEquals(0xFF6B8E23, paints.get(2).getColor());
		assertEquals(Paint.Style.STROKE, paints.get(1).getStyle());
		assertEquals(6f, paints.get(1).getStrokeWidth(), 0f);
	}

	@Test
	public void barsStandOnTheAxisScaledToMaxAndATouchActsOnTheBarHit() throws Exception {
		List<ADBarChartItem> hits = new ArrayList<>();
		// doAction is overridden to record which bar each touch reaches.
		ADBarChartView view = new ADBarChartView(mApp) {
			@Override
			public void doAction(ADBarChartItem item) {
				hits.add(item);
			}
		};
		// Values 50, -25 and 2; the tallest, 50, sits below the scale maximum of 115.
		ArrayList<ADBarChartItem> bars = new ArrayList<>(Arrays.asList(new ADBarChartItem("a", 50, 0, 0),
				new ADBarChartItem("b", -25, 0, 0), new ADBarChartItem("c", 2, 0, 0)));
		// The measured width is 20 + 3 × 80 + 20 = 280. Each 80 px slot holds a 50 px bar with
		// half of a 30 px gap on either side, so the first bar starts at 20 + 15 = 35.
		view.setUpViews(20, 20, 20, 20, 30, 115, 20, 50, bars, 0, false);
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		view.measure(unspecified, unspecified);
		assertEquals(280, view.getMeasuredWidth());
		assertEquals(500, view.getMeasuredHeight());
		view.layout(0, 0, 280, 500);
		// 460 px of height for 115: 4 px a unit, bottom at 480; a bar is at least 10 px tall
		assertEquals(new Rect(35, 280, 85, 480), bars.get(0).getChartRect());
		// The -25 bar is 25 × 4 = 100 px tall, rising from the same bottom line as the others.
		assertEquals(new Rect(115, 380, 165, 480), bars.get(1).getChartRect());
		assertEquals(0xFFFF0000, bars.get(1).getColColor());
		// 2 × 4 is only 8 px, so it is raised to the 10 px minimum.
		assertEquals(new Rect(195, 470, 245, 480), bars.get(2).getChartRect());
		// (220, 440) is inside the third bar, and (60, 300) is inside the first. (100, 400) falls
		// in the gap from 85 to 115, so it reaches no bar.
		touch(view, 220, 440);
		touch(view, 100, 400);
		touch(view, 60, 300);
		assertEquals(Arrays.asList(bars.get(2), bars.get(0)), hits);
		// a second size places the bars from the left padding again: 2 px a unit
		view.layout(0, 0, 280, 270);
		// 270 − 20 − 20 leaves 230 px for 115, which is 2 px a unit. The 50 bar is 100 px tall,
		// from 150 down to the bottom at 250.
		assertEquals(new Rect(35, 150, 85, 250), bars.get(0).getChartRect());
	}

	@Test
	public void theSecondTextTypeDrawsANameShorterThanItsCut() throws Exception {
		ADBarChartView view = new ADBarChartView(mApp);
		// A single bar named "ab", with text type 1, in a view 120 px wide.
		view.setUpViews(20, 20, 20, 20, 30, 115, 20, 50, new ArrayList<>(Arrays.asList(new ADBarChartItem("ab", 50, 0, 0))), 1, false);
		view.layout(0, 0, 120, 500);
		List<String> texts = new ArrayList<>();
		view.draw(new Canvas(Bitmap.createBitmap(120, 500, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		// These are the only two drawText calls: the name comes out as an empty string and the
		// value with two decimal places.
		assertEquals(Arrays.asList("", "50.00"), texts);
	}
}
