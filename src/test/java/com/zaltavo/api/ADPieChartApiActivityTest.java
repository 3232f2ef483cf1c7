/*
 * Checks that tapping a slice of ADPieChartApiActivity's pie chart toasts that slice's value.
 * touch sends one ACTION_DOWN at an offset from the view's centre, then idles the main looper so
 * the toast is shown before the assert.
 */
package com.zaltavo.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.zaltavo.widgets.ADPieChartView;

@RunWith(RobolectricTestRunner.class)
public class ADPieChartApiActivityTest {

	private static void touch(ADPieChartView view, float dx, float dy) {
		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				view.getWidth() / 2 + dx, view.getHeight() / 2 + dy, 0);
		view.dispatchTouchEvent(event);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void touchingASliceToastsItsValue() {
		ADPieChartApiActivity activity = Robolectric.buildActivity(ADPieChartApiActivity.class).setup().get();
		// The chart is the only child of the content frame, so its size is the window's.
		ADPieChartView view = (ADPieChartView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Robolectric does not draw the window: its first draw lays the slices out
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
		// the first slice (246 of 962) spans 0 to 92 degrees, the third (214) 138 to 219
		touch(view, 50, 20);
		assertEquals("246.0", ShadowToast.getTextOfLatestToast());
		// An offset of -50,5 is about 174 degrees, inside the third slice.
		touch(view, -50, 5);
		assertEquals("214.0", ShadowToast.getTextOfLatestToast());
	}
}
