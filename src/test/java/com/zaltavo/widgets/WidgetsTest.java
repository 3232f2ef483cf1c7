/*
 * Robolectric tests for assorted widgets built in one set-up Activity. They cover a custom
 * dialog's buttons and a pop-up multi-select list. They also cover a search row's layout and
 * callback, the grid arithmetic of ADStackLayout in both orientations and when built in code, and
 * a marquee text view. Most checks reach child views by index, so they depend on the order in
 * which each widget adds its children.
 */
package com.zaltavo.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Space;

import com.zaltavo.activities.R;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Measure spec of mode EXACTLY at the given size.
	 */
	private static int exactly(int size) {
		return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
	}

	@Test
	public void dialogButtonsDismissAndCallTheirOwnAction() {
		List<String> calls = new ArrayList<>();
		ADCustomDialog dialog = new ADCustomDialog(mActivity);
		dialog.init();
		// Each button runs only its own action, and clicking either one also dismisses the dialog.
		dialog.setPositiveButton("OK", () -> calls.add("ok"));
		dialog.setNegativeButton("Cancel", () -> calls.add("cancel"));
		dialog.show();
		dialog.getNegativeButton().performClick();
		assertFalse(dialog.isShowing());
		dialog.show();
		dialog.getPositiveButton().performClick();
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("cancel", "ok"), calls);

		ADCustomDialog plain = new ADCustomDialog(mActivity);
		plain.init();
		// An empty label hides the positive button's container instead of showing a blank button.
		plain.setPositiveButton("", () -> calls.add("none"));
		assertEquals(View.GONE, ((View) plain.getPositiveButton().getParent()).getVisibility());
	}

	@Test
	public void popSpinnerConfirmsTheCheckedRows() {
		List<Map<Integer, Boolean>> confirmed = new ArrayList<>();
		// On confirm, the listener gets a map from row index to checked state. A copy is stored so
		// later changes to the spinner's map do not alter what was recorded.
		ADPopSpinner spinner = new ADPopSpinner(mActivity, map -> confirmed.add(new HashMap<>(map)));
		spinner.setPopListData(new ArrayList<>(Arrays.asList("a", "b", "c")));
		ViewGroup root = (ViewGroup) spinner.getContentView();
		// The content's first child is a bar holding the select-all button and then the confirm
		// button; the list is the content's second child.
		Button all = (Button) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
		Button confirm = (Button) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
		ListView list = (ListView) root.getChildAt(1);
		View row = list.getAdapter().getView(1, null, list);
		CheckBox box = row.findViewById(R.id.ad_cbx_pop_spinner);
		box.performClick();
		// a recycled row shows its new position's state without touching the old one's
		list.getAdapter().getView(2, row, list);
		// The reused box now shows row 2, which is unchecked. Row 1 keeps its check, as the first
		// confirmed map shows.
		assertFalse(box.isChecked());
		spinner.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		confirm.performClick();
		assertFalse(spinner.isShowing());
		// The first press checks every row and the second clears them all. After the second press,
		// the button shows the label checked below.
		all.performClick();
		confirm.performClick();
		all.performClick();
		assertEquals("全选", all.getText().toString());
		confirm.performClick();
		assertEquals(Map.of(0, false, 1, true, 2, false), confirmed.get(0));
		assertEquals(Map.of(0, true, 1, true, 2, true), confirmed.get(1));
		assertEquals(Map.of(0, false, 1, false, 2, false), confirmed.get(2));
		// a new list replaces the old one and its checks
		spinner.setPopListData(new ArrayList<>(Arrays.asList("x", "y")));
		// With two rows, the map holds only keys 0 and 1, both unchecked.
		confirm.performClick();
		assertEquals(Map.of(0, false, 1, false), confirmed.get(3));
	}

	@Test
	public void searchButtonSitsRightOfTheBoxAndHandsOverTheTypedText() {
		ADSearchView search = new ADSearchView(mActivity);
		ViewGroup row = (ViewGroup) search.getChildAt(0);
		EditText box = (EditText) row.getChildAt(0);
		View button = row.getChildAt(1);
		search.measure(exactly(300), exactly(60));
		search.layout(0, 0, 300, 60);
		assertEquals(300, button.getRight());
		assertEquals(button.getLeft(), box.getRight());
		assertEquals(55, row.getHeight());
		List<String> searched = new ArrayList<>();
		// The listener reads getSearchContent, so the typed text is checked as the widget hands it
		// over.
		search.setOnSearchListener(v -> searched.add(search.getSearchContent()));
		box.setText("北京");
		button.performClick();
		assertEquals(Arrays.asList("北京"), searched);
	}

	@Test
	public void stackLayoutPlacesEqualCellsInRowsOfItsColumns() {
		// Three columns in portrait and two in landscape. The padding is 10 px at each side and 5
		// px at top and bottom.
		ADStackLayout stack = new ADStackLayout(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
				.addAttribute(R.attr.portcolumns, "3").addAttribute(R.attr.landcolumns, "2")
				.addAttribute(R.attr.rowSpace, "20px").addAttribute(R.attr.colSpace, "10px")
				.addAttribute(R.attr.paddingLeft, "10px").addAttribute(R.attr.paddingRight, "10px")
				.addAttribute(R.attr.paddingTop, "5px").addAttribute(R.attr.paddingBottom, "5px").build());
		for (int i = 0; i < 7; i++) {
			stack.addView(new View(mActivity), new ViewGroup.LayoutParams(100, 40));
		}
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		stack.measure(exactly(620), unspecified);
		assertEquals(620, stack.getMeasuredWidth());
		// Seven cells in three columns make three rows of 40 with a 10 px gap between rows: 5 + 3
		// × 40 + 2 × 10 + 5 = 150.
		assertEquals(150, stack.getMeasuredHeight());
		// Measuring keeps the child's own 100 px width; only layout gives it the wider cell.
		assertEquals(100, stack.getChildAt(6).getMeasuredWidth());
		stack.layout(0, 0, 620, 150);
		// Row 2 starts at 5 + 40 + 10 = 55. The 20 px rowSpace is the gap between cells across a
		// row, so column 2 starts at 10 + 186 + 20 = 216.
		View fifth = stack.getChildAt(4);
		// (620 - 10 - 10 + 20) / 3 - 20 = 186 wide, second row, second column
		assertEquals(new Rect(216, 55, 402, 95), new Rect(fifth.getLeft(), fifth.getTop(), fifth.getRight(), fifth.getBottom()));
		// requestLayout drops the cached measurement, so the next measure reads the two landscape
		// columns.
		RuntimeEnvironment.setQualifiers("+land");
		stack.requestLayout();
		stack.measure(exactly(620), unspecified);
		assertEquals(240, stack.getMeasuredHeight());
	}

	@Test
	public void stackLayoutFromCodeStacksCellsOfNoSetSizeAtTheirOwnHeight() {
		ADStackLayout stack = new ADStackLayout(mActivity);
		for (int i = 0; i < 2; i++) {
			Space cell = new Space(mActivity);
			// Added with no layout parameters of its own, each Space measures at its minimum
			// height of 40.
			cell.setMinimumHeight(40);
			stack.addView(cell);
		}
		stack.measure(exactly(620), exactly(400));
		assertEquals(40, stack.getChildAt(1).getMeasuredHeight());
		// one column, no padding: two rows of 40
		assertEquals(80, stack.getMeasuredHeight());
	}

	@Test
	public void marqueeTextFromTheStyledConstructorScrollsWithoutEnd() {
		ADMargueeTextView text = new ADMargueeTextView(mActivity, null, 0);
		// The three-argument constructor sets marquee ellipsizing and a repeat limit of -1, which
		// makes the marquee repeat without end.
		assertEquals(TextUtils.TruncateAt.MARQUEE, text.getEllipsize());
		assertEquals(-1, text.getMarqueeRepeatLimit());
	}
}
