/*
 * Shows a pinyin-sorted list of the cities in the asset file, a live search list and the device's
 * located city, and hands whichever city the user taps back to the caller as the "picked_city"
 * extra. onCreate wires both lists to the CityAdapter class and one shared click listener. It also
 * registers for the location broadcast, and it starts the application's location client only while
 * no fix is known. updateLocateState turns LocationApplication.mLocationInfo into LOCATING,
 * SUCCESS or FAILED, both at start and on each broadcast. Typing runs search over mAllCities and
 * refills mResultCities in place, which is the same list that mResultAdapter displays.
 */
package com.healthcare.CityPicker.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.healthcare.CityPicker.model.City;
import com.healthcare.CityPicker.model.LocateState;
import com.healthcare.CityPicker.utils.PinyinUtils;
import com.healthcare.activities.HomeActivity;
import com.healthcare.activities.LocationApplication;
import com.healthcare.activities.R;
import com.healthcare.base.BaseActivity;
import com.zalnovo.models.BaiduLocationInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 城市选择:定位城市、全部城市(按拼音排序)与搜索
 */
public class CityPickerActivity extends BaseActivity {

	/** 城市数据文件 */
	private static final String CITY_FILE = "cities.json";

	private ListView mListAllCity;
	private ListView mListSearchResult;
	private View mEmptyView;
	private EditText mEditSearch;
	private ImageView mImgSearchClear;
	private TextView mTxtLocatedCity;

	/**
	 * Replaced in onCreate by the sorted list from loadCities before the all-city adapter is
	 * built, so the adapter shows the loaded list.
	 */
	private List<City> mAllCities = new ArrayList<City>();
	/**
	 * Shared by reference with mResultAdapter. search clears and refills this same list, so
	 * assigning a new list here would leave the adapter showing the old one.
	 */
	private List<City> mResultCities = new ArrayList<City>();
	private CityAdapter mResultAdapter;

	/**
	 * Starts as LOCATING, so the locate row ignores taps until updateLocateState reports a city.
	 */
	private int mLocateState = LocateState.LOCATING;
	/**
	 * Set only on the SUCCESS branch of updateLocateState, which is the only state in which the
	 * locate row reads it.
	 */
	private String mLocatedCity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.select_city));
		mBtnLeft.setVisibility(View.VISIBLE);

		mListAllCity = (ListView) findViewById(R.id.listview_all_city);
		mListSearchResult = (ListView) findViewById(R.id.listview_search_result);
		mEmptyView = findViewById(R.id.empty_view);
		mEditSearch = (EditText) findViewById(R.id.et_search);
		mImgSearchClear = (ImageView) findViewById(R.id.iv_search_clear);
		mTxtLocatedCity = (TextView) findViewById(R.id.tv_located_city);

		// 全部城市
		mAllCities = loadCities();
		// Only the full list gets letter headers. Its rows come sorted by pinyin, and the header
		// logic in CityAdapter relies on rows with the same letter being adjacent.
		mListAllCity.setAdapter(new CityAdapter(mAllCities, true));
		mListAllCity.setOnItemClickListener(mItemClickListener);

		// 搜索结果
		mResultAdapter = new CityAdapter(mResultCities, false);
		mListSearchResult.setAdapter(mResultAdapter);
		mListSearchResult.setOnItemClickListener(mItemClickListener);
		// The watcher also handles clearing: setting empty text through the clear button runs
		// afterTextChanged, which hides the search views.
		mEditSearch.addTextChangedListener(mSearchWatcher);
		mImgSearchClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mEditSearch.setText("");
			}
		});

		// 定位城市
		findViewById(R.id.layout_locate).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps while locating or after a failure do nothing, so the locate row never
				// passes an unset mLocatedCity.
				if (mLocateState == LocateState.SUCCESS) {
					pickCity(mLocatedCity);
				}
			}
		});
		// Registered before the current state is read and before the request is sent, so a
		// broadcast answering that request cannot be missed. onDestroy unregisters it.
		registerReceiver(mLocationReceiver, new IntentFilter(LocationApplication.ACTION_GETLOCATION_INGO));
		updateLocateState();
		// 尚无定位结果时请求定位,结果由广播返回
		LocationApplication app = (LocationApplication) getApplication();
		// A known result, whether success or failure, skips the request. With no location client,
		// the label simply stays at locating.
		if (mLocateState == LocateState.LOCATING && app.mLocationClient != null) {
			app.mLocationClient.start();
			app.mLocationClient.requestLocation();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mLocationReceiver);
	}

	/**
	 * 读取assets中的城市并按拼音排序
	 */
	private List<City> loadCities() {
		List<City> cities = new ArrayList<City>();
		try {
			// Any IOException, such as a missing asset or a read error, is printed and leaves the
			// empty list, which sorts and displays as nothing.
			InputStream in = getAssets().open(CITY_FILE);
			InputStreamReader reader = new InputStreamReader(in, "UTF-8");
			// Gson maps each JSON object's "name" and "pinyin" keys onto the City fields of the
			// same names.
			cities = new Gson().fromJson(reader, new TypeToken<List<City>>() {
			}.getType());
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Collections.sort(cities, new Comparator<City>() {

			@Override
			public int compare(City lhs, City rhs) {
				// Ordinal String comparison: for example, "baoding" sorts before "beijing" because
				// 'a' precedes 'e' at the second character.
				return lhs.getPinyin().compareTo(rhs.getPinyin());
			}
		});
		return cities;
	}

	/**
	 * 按应用中的定位信息显示定位状态
	 */
	private void updateLocateState() {
		BaiduLocationInfo info = ((LocationApplication) getApplication()).mLocationInfo;
		// Missing info or a missing location type means no fix has arrived yet. A fix whose city
		// is null or empty counts as a failure.
		if (info == null || info.getLocationType() == null) {
			mLocateState = LocateState.LOCATING;
			mTxtLocatedCity.setText(R.string.locating);
		} else if (!TextUtils.isEmpty(info.getCity())) {
			mLocateState = LocateState.SUCCESS;
			mLocatedCity = info.getCity();
			mTxtLocatedCity.setText(mLocatedCity);
		} else {
			mLocateState = LocateState.FAILED;
			mTxtLocatedCity.setText(R.string.located_failed);
		}
	}

	private BroadcastReceiver mLocationReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The broadcast's contents are not read; the receiver re-reads the application's
			// shared location info.
			updateLocateState();
		}
	};

	/**
	 * 按名称或拼音筛选城市
	 */
	private void search(String keyword) {
		mResultCities.clear();
		// Only the pinyin test uses the lower-cased key; the name test uses the keyword as typed.
		// Locale.ENGLISH keeps lower-casing from following device locale rules.
		String key = keyword.toLowerCase(Locale.ENGLISH);
		for (City city : mAllCities) {
			// Matches a substring anywhere: for example, keyword "Bei" gives key "bei", which
			// matches a city whose pinyin contains "bei".
			if (city.getName().contains(keyword) || city.getPinyin().contains(key)) {
				mResultCities.add(city);
			}
		}
		mResultAdapter.notifyDataSetChanged();
		// The result list and the empty view are set to opposite visibility, so exactly one of
		// them shows after a search.
		mListSearchResult.setVisibility(mResultCities.isEmpty() ? View.GONE : View.VISIBLE);
		mEmptyView.setVisibility(mResultCities.isEmpty() ? View.VISIBLE : View.GONE);
	}

	private TextWatcher mSearchWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Trimmed, so input of only whitespace counts as empty and hides the search views
			// instead of searching.
			String keyword = s.toString().trim();
			if (keyword.isEmpty()) {
				mImgSearchClear.setVisibility(View.GONE);
				mListSearchResult.setVisibility(View.GONE);
				mEmptyView.setVisibility(View.GONE);
			} else {
				mImgSearchClear.setVisibility(View.VISIBLE);
				search(keyword);
			}
		}
	};

	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Both lists share this listener. getItemAtPosition reads from the adapter of
			// whichever list was tapped, so each tap resolves to that list's City.
			City city = (City) parent.getItemAtPosition(position);
			pickCity(city.getName());
		}
	};

	/**
	 * 返回选中的城市
	 */
	private void pickCity(String cityName) {
		Intent intent = new Intent();
		// The caller reads the name under "picked_city" with result code RESULT_CODE_PICK_CITY,
		// and finish then returns to it.
		intent.putExtra("picked_city", cityName);
		setResult(HomeActivity.RESULT_CODE_PICK_CITY, intent);
		finish();
	}

	/**
	 * 城市列表适配器,showLetter时每个字母的首行显示字母
	 */
	private class CityAdapter extends BaseAdapter {
		private List<City> mCities;
		private boolean mShowLetter;

		public CityAdapter(List<City> cities, boolean showLetter) {
			// Keeps the caller's list rather than a copy, so changes made to that list show after
			// notifyDataSetChanged.
			mCities = cities;
			mShowLetter = showLetter;
		}

		@Override
		public int getCount() {
			return mCities.size();
		}

		@Override
		public Object getItem(int position) {
			return mCities.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			City city = mCities.get(position);
			// Each adapter uses one layout for all its rows, so a recycled convertView always has
			// the views looked up below.
			if (!mShowLetter) {
				if (convertView == null) {
					convertView = mLayoutInflater.inflate(R.layout.item_search_result_listview, parent, false);
				}
				((TextView) convertView.findViewById(R.id.tv_item_result_listview_name)).setText(city.getName());
				return convertView;
			}

			if (convertView == null) {
				convertView = mLayoutInflater.inflate(R.layout.item_city_listview, parent, false);
			}
			TextView txtLetter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
			String letter = PinyinUtils.getFirstLetter(city.getPinyin());
			// Position 0 compares against an empty string, so the first row shows its letter
			// unless that letter is itself empty.
			String preLetter = position > 0 ? PinyinUtils.getFirstLetter(mCities.get(position - 1).getPinyin()) : "";
			// 字母的首行显示字母
			if (letter.equals(preLetter)) {
				// When rows 4, 5 and 6 share a letter, only row 4 shows it; rows 5 and 6 hide the
				// header.
				txtLetter.setVisibility(View.GONE);
			} else {
				txtLetter.setVisibility(View.VISIBLE);
				txtLetter.setText(letter);
			}
			((TextView) convertView.findViewById(R.id.tv_item_city_listview_name)).setText(city.getName());
			return convertView;
		}
	}
}
