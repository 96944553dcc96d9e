/*
 * Hosts the main screen, where a bottom tab bar switches among four fragments sharing one
 * container; each fragment is created on its first selection and after that only hidden or shown.
 * During setup the activity registers the WeChat and QQ entry points, installs two push
 * notification styles and posts the user's alias to its own handler. MessageHandler makes the push
 * SDK call, and the alias and tag callbacks may post retries back to the same handler. The tab
 * index survives state saving and is reapplied in onResume, and results from other activities go
 * to a record listener and the QQ SDK.
 */
package com.dordezo.broker;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.fragment.HomeFragment;
import com.dordezo.fragment.PassengerManageFragment;
import com.dordezo.fragment.UserSettingFragment;
import com.dordezo.house.HouseFragment;
import com.dordezo.model.HouseDetail;
import com.dordezo.model.RecordListener;
import com.dordezo.model.SerializableRecord;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.VersionCheckUtils;
import com.dordezo.view.BottomTabWidget;
import com.dordezo.view.TabSwitchListener;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class MainActivity extends BaseActivity implements TabSwitchListener {

	public BottomTabWidget tabWidget;
	private HomeFragment homeFragment;
	private HouseFragment houseFragment;
	private PassengerManageFragment marketFragment;
	private UserSettingFragment mineFragment;
	public LinearLayout bottomTab;
	private FragmentManager fragmentManager;
	/**
	 * Tab to show: set by switchTab, saved and restored with the instance state, and reapplied by
	 * onResume.
	 */
	private int currentIndex = 0;
	/**
	 * Log tag that MessageHandler and both callbacks in this package also use.
	 */
	String TAG = "MainActivity";
	private int selectedIndex;// 当前显示的id
	/**
	 * Selection held just before the latest switchTab call.
	 */
	private int previousIndex;
	private SharedPreferencesUtil prefs;
	private HzfApplication app;
	/**
	 * Receives records returned with request code 10; set through setListener.
	 */
	private RecordListener listener;
	/**
	 * True when the stored "new" preference equals "1".
	 */
	private boolean isNewUser;
	private IWXAPI wxApi;
	private QQAuth qqAuth;
	private Tencent tencent;

	private QQShare qqShare = null;
	private VersionCheckUtils versionChecker;// 版本检测Utils

	private HouseDetail houseDetail = new HouseDetail();

	@Override
	protected final void initView() {
		setContentView(R.layout.activity_main);
		fragmentManager = getSupportFragmentManager();
		prefs = new SharedPreferencesUtil(this);
		app = (HzfApplication) getApplication();
		tabWidget = (BottomTabWidget) findViewById(R.id.tab_widget);
		bottomTab = (LinearLayout) findViewById(R.id.ll_bottomTab);
		versionChecker = new VersionCheckUtils(MainActivity.this);
		versionChecker.checkUpdate(false);
	}

	@Override
	public final void switchTab(int position) {
		FragmentTransaction trasaction = fragmentManager.beginTransaction();
		// previousIndex must take the old value before selectedIndex is overwritten.
		previousIndex = selectedIndex;

		selectedIndex = position;
		if (homeFragment != null) {
			trasaction.hide(homeFragment);
		}
		if (marketFragment != null) {
			trasaction.hide(marketFragment);
		}
		if (houseFragment != null) {
			trasaction.hide(houseFragment);
		}
		if (mineFragment != null) {
			trasaction.hide(mineFragment);
		}

		switch (position) {
		case 0:
			if (homeFragment == null) {
				homeFragment = new HomeFragment();
				trasaction.add(R.id.center_layout, homeFragment);
			} else {
				trasaction.show(homeFragment);
			}
			break;
		case 1:
			if (houseFragment == null) {
				houseFragment = new HouseFragment();
				trasaction.add(R.id.center_layout, houseFragment);
			} else {
				trasaction.show(houseFragment);
			}
			break;
		case 2:
			if (marketFragment == null) {
				marketFragment = new PassengerManageFragment();
				trasaction.add(R.id.center_layout, marketFragment, "market");
			} else {
				trasaction.show(marketFragment);
			}
			break;
		case 3:
			if (mineFragment == null) {
				mineFragment = new UserSettingFragment();
				trasaction.add(R.id.center_layout, mineFragment);
			} else {
				trasaction.show(mineFragment);
			}
			break;
		default:
			break;
		}
		currentIndex = position;
		// commitAllowingStateLoss lets the switch go through even after the state has been saved.
		trasaction.commitAllowingStateLoss();
	}

	public final void setListener(RecordListener listener) {
		this.listener = listener;
	}

	/**
	 * Time in ms of the last back press that showed the exit prompt; 0 until the first one.
	 */
	private long lastBackPressTime;

	@Override
	protected final void initListener() {
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		// The share helper uses the token of the QQAuth instance created just above, so this order
		// is needed.
		qqShare = new QQShare(this, qqAuth.getQQToken());
		// Builder id 1 notifies with sound and id 404 with vibration; both notifications clear
		// themselves when tapped.
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
		builder.statusBarDrawable = R.drawable.ic_launcher;
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL; // 设置为点击后自动消失
		builder.notificationDefaults = Notification.DEFAULT_SOUND; // 设置为铃声（ Notification.DEFAULT_SOUND
																	// ）或者震动（
																	// Notification.DEFAULT_VIBRATE
																	// ）
		JPushInterface.setPushNotificationBuilder(1, builder);
		BasicPushNotificationBuilder vibrateBuilder = new BasicPushNotificationBuilder(this);
		vibrateBuilder.statusBarDrawable = R.drawable.ic_launcher;
		vibrateBuilder.notificationFlags = Notification.FLAG_AUTO_CANCEL; // 设置为点击后自动消失
		vibrateBuilder.notificationDefaults = Notification.DEFAULT_VIBRATE; // 设置为铃声（
																		// Notification.DEFAULT_SOUND
																		// ）或者震动（
																		// Notification.DEFAULT_VIBRATE
																		// ）
		JPushInterface.setPushNotificationBuilder(404, vibrateBuilder);

		// Posts the alias, "es_" followed by the user id string, to the handler instead of calling
		// the push SDK here; AliasCallback reposts it after a timeout.
		handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, "es_" + app.getUserIdString()));
		if (prefs.getString("new").equals("1")) {
			isNewUser = true;
		} else {
			isNewUser = false;
		}
	}

	@Override
	protected final void initData() {
		// Makes this activity the tab bar's TabSwitchListener, whose switchTab changes the shown
		// fragment.
		tabWidget.setOnTabSwitchListener(this);
	}

	public final void showTabWidget() {
		tabWidget.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 10 carries a SerializableRecord under the extra "data", which is handed to
		// the listener.
		if (requestCode == 10 && data != null && data.getExtras() != null) {
			listener.onRecordSelected((SerializableRecord) data.getExtras().get("data"));
		}
		// Every result also goes to the QQ SDK once initListener has created tencent.
		if (tencent != null)
			tencent.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
			// The first press always prompts, because lastBackPressTime starts at 0. Presses at 0
			// ms and 1500 ms exit; presses at 0 ms and 2500 ms prompt twice.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_LONG).show();
			} else {
				finish();
			}

		} else {
			// Other keys keep their default handling.
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		// Only the tab index is restored; onResume then shows that tab.
		currentIndex = state.getInt("index");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shows the fragment for currentIndex and marks the same tab in the bar on every resume.
		switchTab(currentIndex);
		tabWidget.selectTab(this, currentIndex);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("index", currentIndex);
	}

	/**
	 * The what codes MessageHandler dispatches on: alias registration and tag registration.
	 */
	static final int MSG_SET_ALIAS = 1001;
	static final int MSG_SET_TAGS = 1002;

	/**
	 * Shared by MessageHandler and both callbacks; timeout retries are posted back to it.
	 */
	final Handler handler = new MessageHandler(this);

	/**
	 * Callbacks passed to the push SDK for tag requests and for alias requests respectively.
	 */
	final TagAliasCallback tagCallback = new TagCallback(this);

	final TagAliasCallback aliasCallback = new AliasCallback(this);
}
