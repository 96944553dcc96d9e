/*
 * Shows an introduction of three swipeable pages in a ViewPager with a depth transition between
 * them. Only the third page carries a start button, and its StartClickListener moves on to login.
 * The activity registers itself for page change events but leaves all three handlers empty.
 */
package com.dordezo.broker;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.ViewListPagerAdapter;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.DepthPageTransformer;

import java.util.ArrayList;

public class WelcomeActivity extends Activity implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private PagerAdapter adapter;
	private RelativeLayout pageOne;
	private RelativeLayout pageTwo;
	private RelativeLayout pageThree;
	private TextView startButton;
	private ArrayList<View> pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		viewPager = (ViewPager) this.findViewById(R.id.viewpage);
		LayoutInflater inflater = LayoutInflater.from(this);
		// The pages are inflated without a parent, so each view is free to be attached to the
		// pager by the adapter.
		pageOne = (RelativeLayout) inflater.inflate(R.layout.view_welcome_1, null);
		pageTwo = (RelativeLayout) inflater.inflate(R.layout.view_welcome_2, null);
		pageThree = (RelativeLayout) inflater.inflate(R.layout.view_welcome_3, null);
		// The start button exists only in the third layout, so the listener is bound there.
		startButton = (TextView) pageThree.findViewById(R.id.tv_start);
		startButton.setOnClickListener(new StartClickListener(this));
		pages = new ArrayList<>();
		pages.add(pageOne);
		pages.add(pageTwo);
		pages.add(pageThree);
		// List order sets page order, with pageOne first and pageThree last.
		adapter = new ViewListPagerAdapter(pages);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		// The first argument, true, makes the pager draw pages from last to first while the
		// transformer runs.
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		// The translucent status bar flag exists from KitKat, API 19, onward, so older devices
		// skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}
}
