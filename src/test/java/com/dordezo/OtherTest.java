/*
 * Robolectric tests cover the broker app's other features: the message list, recommended apps, the
 * about screen with its version check and update download, periodic location reporting, the push
 * alias set after login and the WeChat result screen. CityGeocoder is installed as a shadow for
 * the whole class, so every reverse lookup the app makes gets one fixed address back, and the
 * location tests expect that address on the server. Most tests log in through the real login
 * screen via loginToMain(), which also dismisses the version dialog raised at start; openFromHome
 * and openFromSettings build on it. Location scans and alias retries depend on time, so the tests
 * move the main looper's clock forward instead of waiting.
 */
package com.dordezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordezo.activity.AboutHizufangActivity;
import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.broker.reward.wxapi.WXEntryActivity;
import com.dordezo.user.UserLogin;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.tencent.mm.sdk.openapi.WXApiImpl;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Messages, recommended apps, about and update, location reporting, push alias, WeChat result. */
@Config(shadows = OtherTest.CityGeocoder.class)
public class OtherTest extends AppTestBase {

	/** Android's Geocoder has no service under test: this one names the city of every point. */
	@Implements(Geocoder.class)
	public static class CityGeocoder {
		/**
		 * Replaces Geocoder.getFromLocation: the coordinates and max are ignored and a single
		 * fixed address is always returned.
		 */
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int max) {
			Address address = new Address(Locale.CHINA);
			address.setAdminArea("北京市");
			address.setLocality("北京市");
			address.setSubLocality("朝阳区");
			address.setAddressLine(0, "北京市朝阳区望京西园三区");
			return Collections.singletonList(address);
		}
	}

	// ---- messages

	@Test
	public void messagesPageMarkReadAndOpenTheLink() throws Exception {
		Activity messages = openFromHome(R.id.tv_message);
		ListView list = (ListView) messages.findViewById(R.id.lv_message_manager);
		// The first page holds 10 messages.
		waitFor(() -> list.getCount() == 10);
		// Row 0 is unread and shows the hint dot; row 2 has been read and hides it.
		assertEquals(View.VISIBLE, dot(list, 0));
		assertEquals(View.INVISIBLE, dot(list, 2));

		// pull() waits for the refresh to end, so the count can be asserted directly: the bottom
		// pull appends one message, 10 + 1 = 11.
		pull(messages, false);
		assertEquals(11, list.getCount());
		assertEquals("欢迎加入", text(list, 10, R.id.tv_msg_title));

		// Tapping row 0 opens the web screen with the message's link, built on the test server's
		// base URL.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Activity web = next(messages);
		assertEquals("com.dordezo.activity.WebViewActivity", web.getClass().getName());
		assertEquals(server.baseUrl() + "/uploads/news.html", web.getIntent().getStringExtra("url"));
		assertEquals("平台公告", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());

		// A top pull reloads only the first page; row 0 was opened above and now shows as read,
		// while row 1 is still unread.
		pull(messages, true);
		assertEquals(10, list.getCount());
		assertEquals(View.INVISIBLE, dot(list, 0));
		assertEquals(View.VISIBLE, dot(list, 1));
	}

	// ---- recommended apps

	@Test
	public void recommendedAppsPageAndOpenALink() throws Exception {
		Activity apps = openFromSettings(R.id.rl_recommend);
		ListView hi = (ListView) apps.findViewById(R.id.lv_hiRecommend);
		ListView other = (ListView) apps.findViewById(R.id.lv_appRecommend);
		// Both lists must be filled before the assertions, since they may arrive in separate
		// updates.
		waitFor(() -> hi.getCount() == 2 && other.getCount() == 2);
		assertEquals("经纪人版", text(hi, 0, R.id.tv_title));

		// The bottom pull finds no more apps: a toast is shown and both lists keep their two rows.
		pull(apps, false);
		assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
		assertEquals(2, hi.getCount());
		assertEquals(2, other.getCount());

		// Tapping the second app in the other list opens its link with ACTION_VIEW.
		other.performItemClick(other.getAdapter().getView(1, null, other), 1, 1);
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(server.baseUrl() + "/uploads/news.html", view.getDataString());
	}

	@Test
	public void recommendedAppsRefreshedToNoneEmptyTheLists() throws Exception {
		Activity apps = openFromSettings(R.id.rl_recommend);
		ListView hi = (ListView) apps.findViewById(R.id.lv_hiRecommend);
		ListView other = (ListView) apps.findViewById(R.id.lv_appRecommend);
		waitFor(() -> hi.getCount() == 2 && other.getCount() == 2);
		// Once the server has no apps, a top pull empties both lists instead of keeping the old
		// rows.
		server.clearApps();
		pull(apps, true);
		assertEquals(0, hi.getCount());
		assertEquals(0, other.getCount());
	}

	// ---- about, version check and update

	@Test
	public void aboutDialsAndDownloadsTheUpdate() throws Exception {
		Activity about = openFromSettings(R.id.rl_aboutHizufang);
		click(about, R.id.rl_hotLine);
		// The hotline only fills in the dialer (ACTION_DIAL); no call is placed.
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());

		// The current latest dialog is kept, whether it is null or one left from start, so the
		// wait below can tell when a new one appears.
		AlertDialog silent = ShadowAlertDialog.getLatestAlertDialog();
		click(about, R.id.rl_versions);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != silent);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("发现新版本:2.1.0"));
		// Accepting the offer starts the download, shown in a progress dialog.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// The progress dialog is captured before the download ends, so its final state can be
		// checked afterwards.
		Dialog progress = ShadowDialog.getLatestDialog();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The downloaded file must be as long as the APK the test server serves.
		assertEquals(new File("stubs/backend-files/broker-2.1.0.apk").length(), apk.length());
		// At the end the bar reads 100 and the dialog is dismissed.
		assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb_download)).getProgress());
		assertFalse(progress.isShowing());
	}

	@Test
	public void updateTypesFollowTheVersionSent() throws Exception {
		signIn();
		// With installed version 0.9, the start check offers a forced update: no negative button,
		// and Back closes the main screen.
		appVersion("0.9");
		MainActivity forced = start(MainActivity.class, null);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		dialog.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(forced.isFinishing());

		// With 1.0 the update is optional: declining dismisses the dialog, the main screen stays
		// open, and no other dialog follows.
		appVersion("1.0");
		MainActivity later = start(MainActivity.class, null);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		AlertDialog optional = ShadowAlertDialog.getLatestAlertDialog();
		optional.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(optional.isShowing());
		assertFalse(later.isFinishing());
		assertTrue(ShadowDialog.getLatestDialog() == optional);

		// 2.1.0 matches the offered version, so the start check shows nothing, and the manual
		// check adds exactly one toast and no dialog.
		appVersion("2.1.0");
		int toasts = ShadowToast.shownToastCount();
		MainActivity current = start(MainActivity.class, null);
		Activity about = start(AboutHizufangActivity.class, null);
		click(about, R.id.rl_versions);
		waitFor(() -> "已是最新版本!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == optional);
		assertFalse(current.isFinishing());
	}

	// ---- location reporting

	@Test
	public void eachFixIsReportedWithTheToken() throws Exception {
		signIn();
		// fix() idles ten minutes, so one scan runs and reports the point with the address
		// CityGeocoder gives.
		fix(39.99, 116.47);
		waitFor(() -> server.lastLocation(PHONE) != null);
		JSONObject reported = server.lastLocation(PHONE);
		assertEquals("39.99", reported.getString("latitude"));
		assertEquals("116.47", reported.getString("longitude"));
		assertEquals("北京市朝阳区望京西园三区", reported.getString("addr"));
	}

	@Test
	public void aFailedFixIsReportedOnceAndRepeatedFailuresStopTheClient() throws Exception {
		signIn();
		// The first scan, with no fix available, reports latitude 0 with the failure text as its
		// address.
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> server.lastLocation(PHONE) != null);
		assertEquals("0", server.lastLocation(PHONE).getString("latitude"));
		assertEquals("扫描整合定位依据失败。此时定位结果无效。", server.lastLocation(PHONE).getString("addr"));

		fix(39.99, 116.47);
		waitFor(() -> "39.99".equals(server.lastLocation(PHONE).getString("latitude")));
		// With the fix cleared, idling 10 × 11 + 1 = 111 minutes runs eleven failing scans. The
		// new fix afterwards is never reported, and the real sleep gives any late request time to
		// land before latitude 39.99 is checked.
		shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10 * 11 + 1));
		fix(40.01, 116.30);
		Thread.sleep(500);
		assertEquals("39.99", server.lastLocation(PHONE).getString("latitude"));
	}

	// ---- push alias

	@Test
	public void loginSetsThePushAlias() throws Exception {
		// The alias is cleared first so that only this login can set it.
		JPushInterface.alias = null;
		loginToMain();
		// The alias is "es_" followed by the stored user id.
		assertEquals("1", pref("userId"));
		assertEquals("es_1", JPushInterface.alias);
	}

	@Test
	public void aTimeoutRetriesOnlyWhileTheNetworkIsUp() throws Exception {
		JPushInterface.alias = null;
		signIn();
		ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no network while the main screen starts, the alias is not set; bringing the network
		// back and idling two minutes still does not set it.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MainActivity main = start(MainActivity.class, null);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(connectivity).setActiveNetworkInfo(network);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		assertNull(JPushInterface.alias);

		// The private callback is read by reflection and given result code 6002, the case the test
		// name calls a timeout.
		Field field = MainActivity.class.getDeclaredField("aliasCallback");
		field.setAccessible(true);
		((TagAliasCallback) field.get(main)).gotResult(6002, "es_1", null);
		// The retry fires exactly 60 seconds later: nothing at 59 s, and the alias is set at 60 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		assertNull(JPushInterface.alias);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("es_1", JPushInterface.alias);
	}

	// ---- WeChat result

	@Test
	public void weChatShareResultIsShownAndTheScreenCloses() throws Exception {
		Activity messages = openFromHome(R.id.tv_message);
		ListView list = (ListView) messages.findViewById(R.id.lv_message_manager);
		waitFor(() -> list.getCount() == 10);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Activity web = next(messages);
		click(web, R.id.iv_share);
		// Sharing through WeChat leads to WXEntryActivity, which shows the result as a toast and
		// finishes.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_weixin).performClick();
		Activity result = next(web);
		assertTrue(result instanceof WXEntryActivity);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(result.isFinishing());
	}

	@Test
	public void weChatResultCodesShowTheirMessages() {
		// Each result code is paired by index with its toast text, and each is sent straight to
		// WXEntryActivity as the error-code extra.
		int[] codes = {-2, -4, -3};
		String[] texts = {"分享取消", "分享被拒绝", "分享返回"};
		for (int i = 0; i < codes.length; i++) {
			Intent intent = new Intent(context(), WXEntryActivity.class).putExtra(WXApiImpl.EXTRA_ERR_CODE, codes[i]);
			Activity result = start(WXEntryActivity.class, intent);
			assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
			assertTrue(result.isFinishing());
		}
	}

	// ---- helpers

	/** Logs in through the login screen and returns the main screen it opens. */
	private static MainActivity loginToMain() throws Exception {
		UserLogin login = start(UserLogin.class, null);
		((TextView) login.findViewById(R.id.et_user_name)).setText(PHONE);
		((TextView) login.findViewById(R.id.et_user_pwd)).setText("123456");
		click(login, R.id.btn_submit);
		// The main screen starts only after the server accepts the login.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		MainActivity main = (MainActivity) next(login);
		// the start's silent check offers the newer version: put it off
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The negative button puts the update off, so the main screen stays open for the test.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static Activity openFromHome(int tile) throws Exception {
		MainActivity main = loginToMain();
		click(main, tile);
		return next(main);
	}

	private static Activity openFromSettings(int row) throws Exception {
		MainActivity main = loginToMain();
		click(main, R.id.rl_tab_mine);
		click(main, row);
		return next(main);
	}

	/** Pulls the screen's list from its top or bottom edge and waits for the reload. */
	private static void pull(Activity activity, boolean fromTop) throws Exception {
		// The list or scroll view is first moved to the edge being pulled from, since the layout
		// only starts a refresh in that direction from there.
		SwipyRefreshLayout layout = (SwipyRefreshLayout) activity.findViewById(R.id.swipyrefreshlayout);
		View child = layout.getChildAt(0);
		if (child instanceof ListView) {
			((ListView) child).setSelection(fromTop ? 0 : ((ListView) child).getCount() - 1);
		} else if (child instanceof ScrollView) {
			child.scrollTo(0, fromTop ? 0 : ((ScrollView) child).getChildAt(0).getHeight());
		}
		// Idling lets the scroll settle before the drag.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// From the top the drag runs 10 → 210 → 410; from the bottom 400 → 200 → 0.
		float start = fromTop ? 10 : 400, end = fromTop ? 410 : 0, middle = (start + end) / 2;
		long time = SystemClock.uptimeMillis();
		for (float[] event : new float[][] {{MotionEvent.ACTION_DOWN, start}, {MotionEvent.ACTION_MOVE, middle},
				{MotionEvent.ACTION_MOVE, end}, {MotionEvent.ACTION_UP, end}}) {
			// Every event shares one timestamp, and x stays at 50.
			MotionEvent motion = MotionEvent.obtain(time, time, (int) event[0], 50, event[1], 0);
			layout.dispatchTouchEvent(motion);
			// Each event goes back to the pool once dispatched.
			motion.recycle();
		}
		// Checking that a refresh started keeps the wait below from passing when the drag was
		// ignored.
		assertTrue("no refresh started", layout.isRefreshing());
		waitFor(() -> !layout.isRefreshing());
	}

	private static int dot(ListView list, int position) {
		// Visibility of a freshly built row's unread dot.
		return list.getAdapter().getView(position, null, list).findViewById(R.id.iv_msg_hint).getVisibility();
	}

	private static String text(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static void appVersion(String versionName) {
		// Changes the version name the package manager reports for the app itself, which is what
		// the version check compares with the offered version.
		shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).versionName = versionName;
	}

	private static LocationManager locationManager() {
		return (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
	}

	/** Gives the device a GPS fix at the given point, then lets the next scan (10 minutes apart) run. */
	private static void fix(double latitude, double longitude) {
		Application app = RuntimeEnvironment.getApplication();
		// Location permissions are granted on every call, so the scan is allowed to read the fix.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// The fix carries the current time, so it does not count as stale.
		location.setTime(System.currentTimeMillis());
		shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		// Ten minutes is one scan interval, so exactly the next scan runs with this fix.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
	}
}
