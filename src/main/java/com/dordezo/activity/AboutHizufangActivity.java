/*
 * Builds the about screen and slides its bottom section into place once the header has a size.
 * initView looks up the views; initData needs them, so it must run after initView. initData
 * attaches the back, hotline and version-row click listeners and then starts the entrance
 * animation. playEntranceAnimation reads the header height to decide how far the bottom layout
 * starts out of place. When the header has not been measured yet, the method hands the work to a
 * pre-draw listener instead of animating from a zero offset.
 */
package com.dordezo.activity;

import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.ObjectListHolder;
import com.dordezo.utils.UiUtils;
import com.dordezo.utils.VersionCheckUtils;
import com.dordezo.view.ListViewForScrollView;

public class AboutHizufangActivity extends BaseActivity {
	VersionCheckUtils versionChecker;
	private ImageView backButton;
	private TextView versionText;
	private TextView weiBaoText;
	private TextView weixinText;
	private TextView webText;
	private TextView hotLineText;
	private RelativeLayout hotLineLayout;
	private RelativeLayout versionsLayout;
	private LinearLayout messageLayout;
	LinearLayout topHead;
	private LinearLayout bottomLayout;
	private ListViewForScrollView recommendList;
	private ObjectListHolder model = new ObjectListHolder(); 	
	/**
	 * Fades from 30% opacity to fully opaque; no duration or target view is set on it in this
	 * class.
	 */
	AlphaAnimation fadeAnimation = new AlphaAnimation(0.3F, 1F);
	
	// Slides the bottom part in once the header has been measured
	void playEntranceAnimation() {
		// A height of 0 means the header has not been laid out yet, because findViewById alone
		// does not measure views.
		int height = topHead.getHeight();
		if (height == 0) {
			ViewTreeObserver observer = topHead.getViewTreeObserver();
			// Calling addOnPreDrawListener on an observer that is no longer alive throws
			// IllegalStateException, so the deferred path is skipped in that case.
			if (observer.isAlive()) {
				observer.addOnPreDrawListener(new AboutHizufangPreDrawListener(this));
			}
		}
		else {
			// Starts the bottom layout shifted up by exactly the header height. For example, a 120
			// px header gives translationY -120, which then animates to 0 over 900 ms.
			bottomLayout.setTranslationY(-height);
			bottomLayout.animate().translationY(0).setDuration(900).setListener(new AboutHizufangAnimationListener(this));
		}
	}
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_about_hizufang);
		backButton = (ImageView) findViewById(R.id.back_btn);
		topHead=(LinearLayout) findViewById(R.id.ll_topHead);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_buttom);
		recommendList = (ListViewForScrollView) findViewById(R.id.lv_recommend);
		messageLayout=(LinearLayout) findViewById(R.id.rl_message);
		versionText=(TextView) findViewById(R.id.tv_showVersion);
		weiBaoText=(TextView) findViewById(R.id.tv_weiBao);
		weixinText=(TextView) findViewById(R.id.tv_weixin);
		webText=(TextView) findViewById(R.id.tv_mWeb);
		hotLineText=(TextView) findViewById(R.id.tv_hotLine);
		hotLineLayout=(RelativeLayout) findViewById(R.id.rl_hotLine);
		versionsLayout=(RelativeLayout) findViewById(R.id.rl_versions);
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(new AboutCloseListener(this));
		hotLineLayout.setOnClickListener(new AboutPhoneClickListener(this));
		versionsLayout.setOnClickListener(new AboutVersionCheckClickListener(this));
		UiUtils.dpToPx(50);
		// Runs last, after the listeners are attached, so the rows are clickable while the slide
		// is still playing.
		playEntranceAnimation();
	}
	
}
