/*
 * Full-screen image viewer that pages through the URL list passed in the "list" extra, starting at
 * the "position" extra. The pager reports Integer.MAX_VALUE pages and maps each page to an index
 * modulo the list size, so swiping wraps in both directions. One listener keeps currentPosition,
 * another updates the counter, and the back key returns currentPosition as the p extra.
 */
package com.dordezo.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.utils.DepthPageTransformer;
import com.dordezo.view.ZoomViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SeekHouseImage extends Activity {	
	private ZoomViewPager viewPager;

	private SeekHouseImageAdapter pagerAdapter;
	int currentPosition;
	TextView counterText;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions = null;
	/**
	 * Cleared by the adapter once the first page's drop-in animation starts.
	 */
	boolean firstAnimate = true;
	ArrayList<String> imageUrls = new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seek_house_image_viewpage);
		imageUrls = getIntent().getStringArrayListExtra("list");
		currentPosition= getIntent().getIntExtra("position", 0);
		viewPager = (ZoomViewPager) findViewById(R.id.zoomViewPager);
		counterText = (TextView) findViewById(R.id.tv_num);
		// pageListener is already set here because field initializers run before onCreate.
		viewPager.setOnPageChangeListener(pageListener);
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.loading)
		.showImageForEmptyUri(R.drawable.loading)
		.showImageOnFail(R.drawable.loading)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
		pagerAdapter = new SeekHouseImageAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		// The counter is filled for the starting image as a 1-based "3/5" style label, but it
		// stays hidden until the entry animation ends.
		counterText.setText((currentPosition + 1) + "" + "/" + imageUrls.size() + "");
		counterText.setVisibility(View.GONE);
		// Starts near the middle of the page range, on a page whose index modulo the size equals
		// currentPosition. For example, with 4 images MAX_VALUE/2 is 1073741823 and m is 3, so
		// position 2 gives page 1073741822, and 1073741822 % 4 is 2. An empty list makes this
		// modulo throw.
		int m = (Integer.MAX_VALUE / 2) % imageUrls.size();
		int currentItem  = (Integer.MAX_VALUE / 2) - m +currentPosition;
		viewPager.setCurrentItem(currentItem);
		viewPager.addOnPageChangeListener(new SeekHouseImageCounterListener(this));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK: 
				// Result code 101 carries the last shown index in the p extra.
				setResult(101, new Intent().putExtra("p", currentPosition));
				finish();
				overridePendingTransition(0, 0);
				result = true;
				break;
			default:
				result = super.onKeyDown(keyCode, event);
				break;  
		}
		return result;
	}
	
  private ViewPager.OnPageChangeListener pageListener
		= new SeekHouseImagePageListener(this);
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
