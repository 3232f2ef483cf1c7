/*
 * Drives CityPickerActivity under Robolectric through its full list, the search box, the clear
 * button and the located-city row. Each test builds a fresh activity and reads both list views. A
 * pick is checked three ways: the result code HomeActivity expects, the city name under the
 * "picked_city" extra, and the activity finishing. The located-city test fakes a fix by writing
 * into the application's location info and sending the location broadcast.
 */
package com.healthcare.CityPicker.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.healthcare.CityPicker.model.City;
import com.healthcare.activities.HomeActivity;
import com.healthcare.activities.LocationApplication;
import com.healthcare.activities.R;

@RunWith(RobolectricTestRunner.class)
public class CityPickerActivityTest {

	private CityPickerActivity act;
	private ListView all;
	private ListView found;

	@Before
	public void setUp() {
		act = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
		all = act.findViewById(R.id.listview_all_city);
		found = act.findViewById(R.id.listview_search_result);
	}

	private String name(ListAdapter adapter, int position) {
		return ((City) adapter.getItem(position)).getName();
	}

	/**
	 * Asks the adapter for a new row with no recycled view, so the letter header shows only what
	 * that position sets.
	 */
	private TextView letter(int position) {
		View row = all.getAdapter().getView(position, null, all);
		return row.findViewById(R.id.tv_item_city_listview_letter);
	}

	private void search(String text) {
		((EditText) act.findViewById(R.id.et_search)).setText(text);
	}

	private void assertPicked(String city) {
		assertEquals(HomeActivity.RESULT_CODE_PICK_CITY, shadowOf(act).getResultCode());
		assertEquals(city, shadowOf(act).getResultIntent().getStringExtra("picked_city"));
		assertTrue(act.isFinishing());
	}

	@Test
	public void listsAllCitiesWithALetterOnEachFirstRow() {
		// The list is in pinyin order, and only the first row of each letter shows the letter; row
		// 2 hides its header, so it is in row 1's "C" group.
		assertEquals(31, all.getAdapter().getCount());
		assertEquals("北京", name(all.getAdapter(), 0));
		assertEquals("郑州", name(all.getAdapter(), 30));
		assertEquals("B", letter(0).getText().toString());
		assertEquals("C", letter(1).getText().toString());
		assertEquals(View.GONE, letter(2).getVisibility());
	}

	@Test
	public void searchByPinyinOrNameAndPickFromResults() {
		// An upper-case pinyin prefix finds five cities, with 杭州 third in the results.
		search("HANG");
		assertEquals(View.VISIBLE, found.getVisibility());
		assertEquals(5, found.getAdapter().getCount());
		assertEquals("杭州", name(found.getAdapter(), 2));

		// A Chinese character matches names too, and the new text replaces the earlier results
		// rather than adding to them.
		search("州");
		assertEquals(5, found.getAdapter().getCount());

		// Only the position matters here, so a null view is enough to pick the first result.
		found.performItemClick(null, 0, 0);
		assertPicked("福州");
	}

	@Test
	public void searchWithNoMatchShowsTheEmptyView() {
		// With no match the result list hides and the empty view shows. Clearing the text hides
		// both the empty view and the clear button itself.
		search("xyz");
		assertEquals(View.GONE, found.getVisibility());
		assertEquals(View.VISIBLE, act.findViewById(R.id.empty_view).getVisibility());

		act.findViewById(R.id.iv_search_clear).performClick();
		assertEquals(View.GONE, act.findViewById(R.id.empty_view).getVisibility());
		assertEquals(View.GONE, act.findViewById(R.id.iv_search_clear).getVisibility());
	}

	@Test
	public void pickingACityReturnsIt() {
		// Position 10 of the full list is 杭州.
		all.performItemClick(null, 10, 10);
		assertPicked("杭州");
	}

	@Test
	public void locatedCityIsPickableOnceLocated() {
		// Before any fix arrives, clicking the located-city row leaves the activity open.
		act.findViewById(R.id.layout_locate).performClick();
		assertFalse(act.isFinishing());

		LocationApplication app = (LocationApplication) act.getApplication();
		// The fix goes into the application's shared location info before the broadcast, and the
		// row changes only once the main looper has delivered it.
		app.mLocationInfo.setLocationType("161");
		app.mLocationInfo.setCity("成都");
		act.sendBroadcast(new Intent(LocationApplication.ACTION_GETLOCATION_INGO));
		shadowOf(act.getMainLooper()).idle();
		assertEquals("成都", ((TextView) act.findViewById(R.id.tv_located_city)).getText().toString());
		act.findViewById(R.id.layout_locate).performClick();
		assertPicked("成都");
	}
}
