/*
 * Sets itself up in three BaseActivity hooks. initView inflates the layout and finds views,
 * initData wires the back button and an adapter over points, and initListener reads the extras and
 * starts the nearby search. PoiResultListener later fills points and refreshes adapter. So
 * initData must run before initListener, or a result could arrive before the adapter exists.
 */
package com.dordezo.map;

import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;

import java.util.ArrayList;

/**
 * 房源位置: the house's community and address, with the points found around it.
 * Extras: double "x" (longitude), double "y" (latitude), String "address", String "communityName".
 */
public class PoiSearchActivity extends BaseActivity {
	private ImageView backButton;
	private TextView communityText;
	private TextView addressText;
	private ListView poiList;
	TextView emptyText;
	LatLng center;
	/**
	 * Shared with PoiResultListener, which clears and refills it. The ArrayAdapter wraps this same
	 * list object, so the field must never be reassigned.
	 */
	ArrayList<String> points = new ArrayList<String>();
	ArrayAdapter<String> adapter;
	PoiSearch poiSearch;

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_poi_search);
		backButton = (ImageView) findViewById(R.id.back_btn);
		communityText = (TextView) findViewById(R.id.tv_communityName);
		addressText = (TextView) findViewById(R.id.tv_address);
		poiList = (ListView) findViewById(R.id.lv_poi);
		emptyText = (TextView) findViewById(R.id.tv_empty_msg);
	}

	@Override
	protected final void initData() {
		backButton.setOnClickListener(new PoiBackClickListener(this));
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, points);
		poiList.setAdapter(adapter);
		// The empty view appears while points is empty, and PoiResultListener writes its failure
		// message into this same view.
		poiList.setEmptyView(emptyText);
	}

	@Override
	protected final void initListener() {
		communityText.setText(getIntent().getStringExtra("communityName"));
		addressText.setText(getIntent().getStringExtra("address"));
		// LatLng takes latitude first, so y comes before x; missing extras default to 0.
		center = new LatLng(getIntent().getDoubleExtra("y", 0), getIntent().getDoubleExtra("x", 0));
		// 查找附近 3 公里内的地铁站
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(new PoiResultListener(this));
		// Asks for at most 10 results on one page, matching the keyword within 3000 meters of
		// center.
		poiSearch.searchNearby(new PoiNearbySearchOption().location(center).pageCapacity(10).keyword("地铁")
				.radius(3000));
	}
}
