/*
 * Signs in through the login screen and exercises the main tabs, the home dashboard, the settings
 * rows, invite and web-page sharing, and the profile editor against the backend at
 * server.baseUrl(). Most tests start with login(); the profile tests that need a blank account
 * first create one with register(). New screens are observed through Robolectric's queue of
 * started intents, and activity results are delivered by hand with receiveResult. Share channels
 * are checked through static captures (WXApiImpl.lastReq, QQShare.lastShareParams,
 * Tencent.lastQzoneParams, ShareDialog.dialog), and these are cleared before each share so a value
 * left by an earlier share cannot pass.
 */
package com.dordezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.dordezo.activity.AboutHizufangActivity;
import com.dordezo.activity.AccountManagementActivity;
import com.dordezo.activity.MessageManageActivity;
import com.dordezo.activity.MyAccountInfoActivity;
import com.dordezo.activity.MyDealActivity;
import com.dordezo.activity.OtherAppRecommend;
import com.dordezo.activity.UserDescActivity;
import com.dordezo.activity.WebViewActivity;
import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.fragment.HomeFragment;
import com.dordezo.fragment.PassengerManageFragment;
import com.dordezo.fragment.UserSettingFragment;
import com.dordezo.house.HouseFragment;
import com.dordezo.house.MyAgentHouseActivity;
import com.dordezo.user.UserInformation;
import com.dordezo.user.UserLogin;
import com.dordezo.user.UserModifyPwd;
import com.dordezo.utils.ShowPaperImg;
import com.dordezo.view.ShareDialog;
import com.dordezo.view.WebViewWithProgress;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXApiImpl;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

public class MainProfileTest extends AppTestBase {
	private static final String NEW_PHONE = "13900139000";
	/**
	 * Expected title of every invite share, whichever channel is used.
	 */
	private static final String INVITE_TITLE = "【自由经纪人】多出房！快成交！接单带户神器！";

	// ---- jobs

	@Test
	public void mainShellKeepsTabPagesAndLeavesOnSecondBack() throws Exception {
		MainActivity main = login(PHONE);
		HomeFragment home = page(main, HomeFragment.class);
		// The agency count arrives from the server after the page opens. Its value of 4 is what
		// later proves the page was kept and not reloaded.
		waitFor(() -> text(home.getView(), R.id.tv_myAgency).equals("4"));
		click(main, R.id.rl_tab_house);
		assertTrue(shown(main) instanceof HouseFragment);
		click(main, R.id.rl_tab_passenger);
		assertTrue(shown(main) instanceof PassengerManageFragment);
		click(main, R.id.rl_tab_mine);
		assertTrue(shown(main) instanceof UserSettingFragment);
		// A second MainActivity is built from the first one's saved state and must come back on
		// the tab that was selected when the state was saved.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(saved(main)).get();
		assertTrue(shown(again) instanceof UserSettingFragment);
		click(main, R.id.rl_tab_home);
		// The same fragment instance returns, so tab switches only hide and show pages and never
		// recreate them.
		assertSame(home, shown(main));
		assertEquals("4", text(home.getView(), R.id.tv_myAgency));

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press only shows the exit toast. The second, sent with no idle time
		// between, must finish the activity.
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}

	@Test
	public void homeShowsDashboardReloadsOnPullAndOpensTiles() throws Exception {
		MainActivity main = login(PHONE);
		View home = page(main, HomeFragment.class).getView();
		waitFor(() -> text(home, R.id.tv_myAgency).equals("4"));
		assertEquals("王磊", text(home, R.id.tv_userName));
		assertEquals(PHONE, text(home, R.id.tv_userPhone));
		assertEquals("11", text(home, R.id.tv_myDeal));
		waitFor(() -> imageHeight(home.findViewById(R.id.home_photo_iv)) == 8);
		// getDrawable returns a new Drawable on each call, so the badge is matched through its
		// shared ConstantState instead.
		assertSame(main.getResources().getDrawable(R.drawable.auth_ok).getConstantState(),
				home.findViewById(R.id.tv_auth).getBackground().getConstantState());
		ViewPager pager = (ViewPager) home.findViewById(R.id.vp_head);
		ViewGroup dots = (ViewGroup) home.findViewById(R.id.ll_indicator);
		Object current = main.getResources().getDrawable(R.drawable.indicator_nor).getConstantState();
		assertEquals(2, dots.getChildCount());
		// With two banners there are two dots, and dot 0 starts with the indicator_nor background.
		assertSame(current, dots.getChildAt(0).getBackground().getConstantState());
		int first = pager.getCurrentItem();
		waitFor(() -> pager.getCurrentItem() != first);
		// The banner advances on its own by exactly one page, and that background moves to dot 1.
		assertEquals(first + 1, pager.getCurrentItem());
		assertSame(current, dots.getChildAt(1).getBackground().getConstantState());
		assertNotSame(current, dots.getChildAt(0).getBackground().getConstantState());

		// Following one more listing through the test's own request should raise the agency count
		// from 4 to 5. The screen only shows 5 after the pull-to-refresh below reloads it.
		postExpectingSuccess("/offer/reward/focus", "token", pref("token"), "sellId", "S1002", "roomId", "");
		pullDown(home.findViewById(R.id.swipyrefreshlayout_house));
		waitFor(() -> text(home, R.id.tv_myAgency).equals("5"));

		Intent agency = tile(home, R.id.ll_myAgency);
		assertEquals(MyAgentHouseActivity.class.getName(), agency.getComponent().getClassName());
		// The agency tile opens the house list with entry 2; the 0 default would expose a missing
		// extra.
		assertEquals(2, agency.getIntExtra("entry", 0));
		assertEquals(MyDealActivity.class.getName(), tile(home, R.id.ll_myDeal).getComponent().getClassName());
		assertEquals(MyAccountInfoActivity.class.getName(), tile(home, R.id.ll_myAccount).getComponent().getClassName());
		assertEquals(MessageManageActivity.class.getName(), tile(home, R.id.tv_message).getComponent().getClassName());
		assertEquals(UserInformation.class.getName(), tile(home, R.id.rl_personInfo).getComponent().getClassName());
	}

	@Test
	public void settingsTabShowsUserAndOpensItsScreens() throws Exception {
		View mine = settings(login(PHONE));
		assertEquals("王磊", text(mine, R.id.tv_userName));
		assertEquals(PHONE, text(mine, R.id.tv_userTel));
		int[] rows = { R.id.rl_userInfo, R.id.rl_myDeal, R.id.rl_myAccount, R.id.rl_aboutHizufang, R.id.rl_recommend,
				R.id.rl_modifyPwd };
		Class<?>[] screens = { UserInformation.class, MyDealActivity.class, MyAccountInfoActivity.class,
				AboutHizufangActivity.class, OtherAppRecommend.class, UserModifyPwd.class };
		for (int i = 0; i < rows.length; i++) {
			mine.findViewById(rows[i]).performClick();
			// started() consumes each intent, so every row is checked against its own launch and
			// not a leftover one.
			assertEquals(screens[i].getName(), started().getComponent().getClassName());
		}
	}

	@Test
	public void accountManagementShowsUserAndOpensPasswordChange() throws Exception {
		signIn();
		Activity account = start(AccountManagementActivity.class, new Intent(context(), AccountManagementActivity.class));
		assertEquals("王磊", text(account, R.id.tv_userName));
		assertEquals(PHONE, text(account, R.id.tv_userTel));
		click(account, R.id.tv_edit);
		assertEquals(UserModifyPwd.class.getName(), started().getComponent().getClassName());
		// Opening the password change also finishes the account screen.
		assertTrue(account.isFinishing());
	}

	@Test
	public void inviteSharesTheServerLinkToWeChat() throws Exception {
		View mine = settings(login(PHONE));
		share(invite(mine), R.id.btn_weixin);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXApiImpl.lastReq;
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		// The link is the one served to the app for this user, with the platform appended, and it
		// is sent to a WeChat chat session.
		assertEquals(server.baseUrl() + "/invite?uid=1&platform=android",
				((WXWebpageObject) req.message.mediaObject).webpageUrl);
		assertEquals(INVITE_TITLE, req.message.title);
		assertTrue(req.message.description.startsWith("赚钱多活动多"));
	}

	@Test
	public void profileIsEditedWithUploadsAndSaved() throws Exception {
		register(NEW_PHONE);
		UserInformation info = openProfile(login(NEW_PHONE));
		// The phone number keeps its first 3 and last 4 digits: 13900139000 becomes 139 + **** +
		// 9000.
		assertEquals("139****9000", text(info.getWindow().getDecorView(), R.id.tv_person_info_data_num));
		assertEquals("未设置", text(info.getWindow().getDecorView(), R.id.tv_person_info_data_sex));

		EditText name = (EditText) info.findViewById(R.id.et_person_name);
		click(info, R.id.et_person_name);
		// Tapping the name field raises a dialog first. Its new_help view is tapped before the
		// name is typed.
		ShadowDialog.getLatestDialog().findViewById(R.id.new_help).performClick();
		name.setText("李娜");
		click(info, R.id.relativelayout_person_info_data_sex);
		chooseRow(ShadowDialog.getLatestDialog(), R.id.lv_sex, 1);
		EditText cert = (EditText) info.findViewById(R.id.et_person_paper_num);
		cert.requestFocus();
		cert.setText("11010519491231002X");
		name.requestFocus();
		// Moving focus away from the ID field must leave the typed number untouched.
		assertEquals("11010519491231002X", cert.getText().toString());

		click(info, R.id.rl_user_desc);
		Intent descRequest = shadowOf(info).getNextStartedActivity();
		Activity desc = start(UserDescActivity.class, descRequest);
		((EditText) desc.findViewById(R.id.et_desc)).setText("专注望京");
		click(desc, R.id.back_btn);
		// Robolectric does not pass results between activities, so the description screen's result
		// is handed to the profile by hand.
		shadowOf(info).receiveResult(descRequest, Activity.RESULT_OK, shadowOf(desc).getResultIntent());

		uploadIdPhoto(info, R.id.iv_paper_front, image());
		uploadIdPhoto(info, R.id.iv_paper_rev, image());
		// The avatar path is exercised with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(info, R.id.relativelayout_person_info_data_user_photo);
		// Item 0 of the avatar chooser leads to a gallery pick, and the picked image then leads to
		// a crop request.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		Intent pick = shadowOf(info).getNextStartedActivity();
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
		Intent crop = shadowOf(info).getNextStartedActivity();
		// No crop app runs here, so the image is copied to the file the crop request named as its
		// output.
		Files.copy(image().toPath(), new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		uploaded(info, crop, new Intent().putExtra("data", Bitmap.createBitmap(250, 250, Bitmap.Config.RGB_565)));
		assertTrue(pref("userHeadImage").contains("/uploads/mobi/mid/"));

		click(info, R.id.tv_save);
		waitFor(info::isFinishing);
		assertEquals("李娜", pref("userName"));
		JSONObject stored = postExpectingSuccess("/offer/user/getOfferInfo", "token", pref("token")).getJSONObject("offerInfo");
		assertEquals("李娜", stored.getString("name"));
		// Sex row 1 is stored as gender "2". Row 0 is displayed as 男 (see the validation test).
		assertEquals("2", stored.getString("gender"));
		assertEquals("11010519491231002X", stored.getString("certNum"));
		assertEquals("专注望京", stored.getString("intro"));
		assertEquals(pref("userHeadImage"), stored.getString("icon"));
		assertTrue(stored.getString("certImgUrl").contains("/uploads/mobi/mid/"));
		assertTrue(stored.getString("backImg").contains("/uploads/mobi/mid/"));
		// Front and back uploads must land at different URLs, so one image cannot overwrite the
		// other.
		assertNotEquals(stored.getString("certImgUrl"), stored.getString("backImg"));
	}

	@Test
	public void webPageOpensFromBannerAndSharesToWeChat() throws Exception {
		MainActivity main = login(PHONE);
		View home = page(main, HomeFragment.class).getView();
		// The banner pages are filled in from a server reply, so the test waits for them before
		// looking for the one on screen.
		waitFor(() -> ((ViewPager) home.findViewById(R.id.vp_head)).getChildCount() > 0);
		WebViewActivity web = openBanner(main, (ViewPager) home.findViewById(R.id.vp_head));
		String url = shadowOf(((WebViewWithProgress) web.findViewById(R.id.detail_webview)).getWebView()).getLastLoadedUrl();
		assertEquals(server.baseUrl() + "/uploads/news.html", url);
		String title = text(web.getWindow().getDecorView(), R.id.tv_title);
		// Which banner is on screen depends on the auto-advance timing, so either title is
		// accepted. Both banners lead to the same page.
		assertTrue(title.equals("经纪人奖励升级") || title.equals("望京新房源上线"));

		// The sheet's static is cleared so only a sheet opened by this tap can be found.
		ShareDialog.dialog = null;
		click(web, R.id.iv_share);
		shareIn(ShareDialog.dialog, R.id.btn_weixin);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXApiImpl.lastReq;
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertEquals(url, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		assertEquals(title, req.message.title);
	}

	// ---- rules and error paths

	@Test
	public void eachShareChannelHandsTheLinkToItsOwnClient() throws Exception {
		View mine = settings(login(PHONE));
		String link = server.baseUrl() + "/invite?uid=1&platform=android";

		share(invite(mine), R.id.btn_pengyouquan);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WXApiImpl.lastReq).scene);

		QQShare.lastShareParams = null;
		share(invite(mine), R.id.btn_qq_haoyou);
		// The QQ share is handed over asynchronously, so the test waits for its parameters to
		// appear.
		waitFor(() -> QQShare.lastShareParams != null);
		assertEquals(link, QQShare.lastShareParams.getString(QQShare.SHARE_TO_QQ_TARGET_URL));
		assertEquals(INVITE_TITLE, QQShare.lastShareParams.getString(QQShare.SHARE_TO_QQ_TITLE));
		assertTrue(QQShare.lastShareParams.getString(QQShare.SHARE_TO_QQ_SUMMARY).startsWith("赚钱多活动多"));

		Tencent.lastQzoneParams = null;
		share(invite(mine), R.id.btn_kongjian);
		waitFor(() -> Tencent.lastQzoneParams != null);
		assertEquals(link, Tencent.lastQzoneParams.getString(QQShare.SHARE_TO_QQ_TARGET_URL));
		assertEquals(INVITE_TITLE, Tencent.lastQzoneParams.getString(QQShare.SHARE_TO_QQ_TITLE));
	}

	@Test
	public void webPageSharesToQqAndQzoneWithDefaultText() throws Exception {
		Intent intent = new Intent(context(), WebViewActivity.class).putExtra("url", server.baseUrl() + "/uploads/news.html")
				.putExtra("title", "活动");
		WebViewActivity web = start(WebViewActivity.class, intent);

		QQShare.lastShareParams = null;
		click(web, R.id.iv_share);
		shareIn(ShareDialog.dialog, R.id.btn_qq_haoyou);
		waitFor(() -> QQShare.lastShareParams != null);
		assertEquals(server.baseUrl() + "/uploads/news.html", QQShare.lastShareParams.getString(QQShare.SHARE_TO_QQ_TARGET_URL));
		assertEquals("活动", QQShare.lastShareParams.getString(QQShare.SHARE_TO_QQ_TITLE));
		// The web page supplies no summary, so the fixed default text is sent, unlike the invite's
		// own description.
		assertEquals("轻轻松松赚钱，就来安居宝！", QQShare.lastShareParams.getString(QQShare.SHARE_TO_QQ_SUMMARY));

		Tencent.lastQzoneParams = null;
		click(web, R.id.iv_share);
		shareIn(ShareDialog.dialog, R.id.btn_kongjian);
		waitFor(() -> Tencent.lastQzoneParams != null);
		assertEquals("活动", Tencent.lastQzoneParams.getString(QQShare.SHARE_TO_QQ_TITLE));

		click(web, R.id.iv_share);
		shareIn(ShareDialog.dialog, R.id.btn_pengyouquan);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WXApiImpl.lastReq).scene);
	}

	@Test
	public void profileSaveNeedsEachFieldAndAValidIdNumber() throws Exception {
		register(NEW_PHONE);
		UserInformation info = openProfile(login(NEW_PHONE));
		// Each save attempt reports only the first missing field, in this order: name, sex, ID
		// number, front photo, back photo, then the ID format.
		assertEquals("姓名不能为空！", saveMessage(info));
		((EditText) info.findViewById(R.id.et_person_name)).setText("李娜");
		assertEquals("性别不能为空！", saveMessage(info));
		click(info, R.id.relativelayout_person_info_data_sex);
		chooseRow(ShadowDialog.getLatestDialog(), R.id.lv_sex, 0);
		assertEquals("男", text(info.getWindow().getDecorView(), R.id.tv_person_info_data_sex));
		assertEquals("证件号码不能为空！", saveMessage(info));
		((EditText) info.findViewById(R.id.et_person_paper_num)).setText("110105194912310021");
		assertEquals("正面证件照片不能为空！", saveMessage(info));

		File empty = File.createTempFile("empty", ".jpg");
		click(info, R.id.iv_paper_front);
		chooseRow(ShadowDialog.getLatestDialog(), R.id.lv_paper, 1);
		Intent pick = shadowOf(info).getNextStartedActivity();
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
		// An empty image file still goes through upload. Once its progress dialog closes, the
		// front photo must still count as missing.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("正面证件照片不能为空！", saveMessage(info));

		uploadIdPhoto(info, R.id.iv_paper_front, image());
		assertEquals("反面证件照片不能为空！", saveMessage(info));
		uploadIdPhoto(info, R.id.iv_paper_rev, image());
		// The number entered earlier is only judged once both photos exist. It differs from the
		// accepted 11010519491231002X only in its last character.
		assertEquals("身份证号格式不正确！", saveMessage(info));
		((EditText) info.findViewById(R.id.et_person_paper_num)).setText("11010519491331002X");
		// This one has 13 in the month position and is rejected too.
		assertEquals("身份证号格式不正确！", saveMessage(info));
		// No rejected save reaches the server, so the stored number is still empty.
		assertEquals("", postExpectingSuccess("/offer/user/getOfferInfo", "token", pref("token")).getJSONObject("offerInfo")
				.getString("certNum"));

		((EditText) info.findViewById(R.id.et_person_paper_num)).setText("110105491231002");
		click(info, R.id.tv_save);
		waitFor(info::isFinishing);
		assertEquals("110105491231002",
				postExpectingSuccess("/offer/user/getOfferInfo", "token", pref("token")).getJSONObject("offerInfo").getString("certNum"));
	}

	@Test
	public void verifiedProfileIsLockedShowsIdPhotosAndSavesTheStoredNumber() throws Exception {
		UserInformation info = openProfile(login(PHONE));
		View root = info.getWindow().getDecorView();
		assertEquals("王磊", text(root, R.id.et_person_name));
		// The stored ID number is masked to its first and last characters: 110105198801011234 is
		// shown as 1 + **** + 4.
		assertEquals("1****4", text(root, R.id.et_person_paper_num));
		assertEquals("男", text(root, R.id.tv_person_info_data_sex));
		assertEquals("五年望京、国贸片区租房经验。", text(root, R.id.tv_show_user_desc));
		assertEquals(View.INVISIBLE, info.findViewById(R.id.iv_person_info_name_img).getVisibility());
		int dialogs = ShadowDialog.getShownDialogs().size();
		click(info, R.id.relativelayout_person_info_data_sex);
		// On this verified profile, tapping sex must open no dialog, so the count of shown dialogs
		// stays the same.
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

		click(info, R.id.iv_paper_rev);
		Intent show = shadowOf(info).getNextStartedActivity();
		assertEquals(ShowPaperImg.class.getName(), show.getComponent().getClassName());
		// The back photo opens the viewer with type "rev".
		assertEquals("rev", show.getStringExtra("type"));
		Activity paper = start(ShowPaperImg.class, show);
		waitFor(() -> imageHeight(paper.findViewById(R.id.iv_showimg)) == 12);

		click(info, R.id.tv_save);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("是否保存个人信息？", text(confirm.getWindow().getDecorView(), R.id.txt_msg));
		// Saving a verified profile asks for confirmation first, with btn_pos as the accept
		// button.
		confirm.findViewById(R.id.btn_pos).performClick();
		waitFor(info::isFinishing);
		JSONObject stored = postExpectingSuccess("/offer/user/getOfferInfo", "token", pref("token")).getJSONObject("offerInfo");
		// The full stored number is sent back, not the masked 1****4 shown in the field.
		assertEquals("110105198801011234", stored.getString("certNum"));
		assertEquals("王磊", stored.getString("name"));
	}

	// ---- helpers

	/** Signs in through the login screen and returns the main screen it opens, its update offer put off. */
	private MainActivity login(String phone) throws Exception {
		UserLogin login = start(UserLogin.class, new Intent(context(), UserLogin.class));
		((EditText) login.findViewById(R.id.et_user_name)).setText(phone);
		((EditText) login.findViewById(R.id.et_user_pwd)).setText("123456");
		// Login runs in the background, so the test waits until it has queued the next activity.
		click(login, R.id.btn_submit);
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		MainActivity main = (MainActivity) next(login);
		// The update dialog arrives after the main screen opens. Its negative button is what lets
		// the tests continue past it.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "软件更新".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		return main;
	}

	private static android.os.Bundle saved(Activity activity) {
		android.os.Bundle state = new android.os.Bundle();
		// Instrumentation runs the activity's own onSaveInstanceState into the bundle, which the
		// test then uses to rebuild the screen.
		new android.app.Instrumentation().callActivityOnSaveInstanceState(activity, state);
		return state;
	}

	private void register(String phone) throws Exception {
		// The "reg" phone check must come first because it issues the captcha.
		// server.lastCode(phone) then reads that captcha for the registration call.
		postExpectingSuccess("/offer/user/checkPhone", "phone", phone, "type", "reg");
		// The password matches the one login() types, so a registered account can sign in straight
		// away.
		postExpectingSuccess("/offer/user/reg", "phone", phone, "pwd", "123456", "captcha", server.lastCode(phone));
	}

	/** A request of the test's own to the stand-in, checked to succeed (code 0); returns the reply. */
	private JSONObject postExpectingSuccess(String path, String... fields) throws Exception {
		JSONObject reply = post(path, fields);
		// The whole reply is used as the failure message, so a non-zero code shows the server's
		// explanation.
		assertEquals(reply.toString(), 0, reply.getInt("code"));
		return reply;
	}

	private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			// The support FragmentManager's list can hold null entries, which are skipped.
			if (f != null && type.isInstance(f)) {
				return type.cast(f);
			}
		}
		throw new AssertionError("no page " + type.getSimpleName());
	}

	/** The one page of the main screen not hidden. */
	private static Fragment shown(MainActivity main) {
		Fragment shown = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f != null && !f.isHidden()) {
				// Fails if more than one page is not hidden. Returns null if every page is hidden.
				assertTrue("two pages shown", shown == null);
				shown = f;
			}
		}
		return shown;
	}

	private static View settings(MainActivity main) {
		click(main, R.id.rl_tab_mine);
		return page(main, UserSettingFragment.class).getView();
	}

	/** Height of the bitmap an image view shows (the stand-in's avatar is 8 px high, its ID photos 12 px). */
	private static int imageHeight(View view) {
		android.graphics.drawable.Drawable d = ((android.widget.ImageView) view).getDrawable();
		return d instanceof android.graphics.drawable.BitmapDrawable
				? ((android.graphics.drawable.BitmapDrawable) d).getBitmap().getHeight() : -1;
	}

	private static Intent started() {
		// getNextStartedActivity removes the intent from the queue, so each call sees the next
		// launch.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue("no activity started", intent != null);
		return intent;
	}

	private static void idle(long millis) {
		// Moves the main looper's clock forward, running everything due within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Taps a home tile and lets its animation end. */
	private static Intent tile(View home, int id) {
		home.findViewById(id).performClick();
		// 500 ms lets the tile animation end; the screen is only launched after that.
		idle(500);
		return started();
	}

	private static void pullDown(View layout) {
		long t = android.os.SystemClock.uptimeMillis();
		// Down at y 10, moves to 200 and 400 within 150 ms, then up: a 390 px drag downward,
		// enough to trigger refresh.
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
	}

	/** Taps invite friends and returns the share sheet shown once the link has come. */
	private static Dialog invite(View mine) throws Exception {
		ShareDialog.dialog = null;
		mine.findViewById(R.id.rl_invite).performClick();
		// The sheet is shown only after the invite link arrives from the server, so the test waits
		// for it to be showing.
		waitFor(() -> ShareDialog.dialog != null && ShareDialog.dialog.isShowing());
		return ShareDialog.dialog;
	}

	private static void share(Dialog sheet, int channel) {
		// Clearing the capture means a WeChat request left by an earlier share cannot satisfy the
		// checks that follow.
		WXApiImpl.lastReq = null;
		shareIn(sheet, channel);
	}

	private static void shareIn(Dialog sheet, int channel) {
		assertTrue(sheet != null && sheet.isShowing());
		sheet.findViewById(channel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Every channel must close the sheet once tapped, after the looper has run the click.
		assertFalse(sheet.isShowing());
	}

	/** Taps the banner page shown and builds the web page it opens. */
	private static WebViewActivity openBanner(MainActivity main, ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// The page on screen is the child whose left edge equals the pager's scroll offset.
			// For example, with pages 1080 px wide and scrollX 1080, that is the child at left
			// 1080.
			if (page.getLeft() == pager.getScrollX()) {
				page.performClick();
				return (WebViewActivity) next(main);
			}
		}
		throw new AssertionError("no banner shown");
	}

	private static UserInformation openProfile(MainActivity main) throws Exception {
		page(main, HomeFragment.class).getView().findViewById(R.id.rl_personInfo).performClick();
		UserInformation info = (UserInformation) next(main);
		// Returns only after the profile's loading dialog has closed. This assumes the profile
		// screen shows a dialog at all.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return info;
	}

	private static void chooseRow(Dialog dialog, int listId, int position) {
		ListView list = (ListView) dialog.findViewById(listId);
		// The row view is built from the adapter, and the position is also passed as the id, so
		// listeners reading either one see the same row.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks an ID photo from the gallery and waits for the upload to be confirmed. */
	private static void uploadIdPhoto(UserInformation info, int photoId, File file) throws Exception {
		click(info, photoId);
		// Row 1 of the photo-source list is the gallery, which the ACTION_PICK check below
		// confirms.
		chooseRow(ShadowDialog.getLatestDialog(), R.id.lv_paper, 1);
		Intent pick = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		uploaded(info, pick, new Intent().setData(Uri.fromFile(file)));
	}

	private static void uploaded(UserInformation info, Intent request, Intent result) throws Exception {
		// Clearing the toasts means a success toast from an earlier upload cannot end the wait too
		// soon.
		ShadowToast.reset();
		shadowOf(info).receiveResult(request, Activity.RESULT_OK, result);
		waitFor(() -> "照片上传成功！".equals(ShadowToast.getTextOfLatestToast()));
	}

	private static File image() throws Exception {
		File file = File.createTempFile("photo", ".png");
		// Each call copies the image to a fresh temp file, so every upload uses a distinct path.
		// The relative source path needs the project root as the working directory.
		Files.copy(new File("stubs/backend-files/h1.png").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return file;
	}

	/** Taps save and returns the message of the alert it shows. */
	private static String saveMessage(UserInformation info) {
		click(info, R.id.tv_save);
		Dialog alert = ShadowDialog.getLatestDialog();
		String message = text(alert.getWindow().getDecorView(), R.id.txt_msg);
		// The alert is dismissed so that the next save attempt's dialog becomes the latest one. A
		// tap that shows no alert would fail here.
		alert.dismiss();
		return message;
	}
}
