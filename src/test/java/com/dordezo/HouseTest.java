/*
 * Robolectric tests for the houses tab, the two house detail screens and the broker's agented
 * list, run against the test server whose base URL the base class holds. Each test signs in, keeps
 * the token for focus(), and opens MainActivity or a screen directly. It then follows taps through
 * next(), the latest dialog, toasts and the last-request fields of the share SDK classes. Agent
 * state is checked both on screen and through the server's focus list, read back as sellId|roomId
 * keys. Network failures come from pointing the hzf.server property at a closed local port, which
 * is restored before the retry.
 */
package com.dordezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.detail.HouseInformation;
import com.dordezo.detail.HouseInformationZoom;
import com.dordezo.house.MyAgentHouseActivity;
import com.dordezo.house.SeekHouseImage;
import com.dordezo.map.PoiSearchActivity;
import com.dordezo.utils.FileCache;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXApiImpl;
import com.tencent.tauth.Tencent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HouseTest extends AppTestBase {
	/**
	 * Token from signIn, needed by focus().
	 */
	private String token;

	// ---- the jobs

	@Test
	public void rewardListFromHousesTabOpensDetail() throws Exception {
		// Row 0 opens the zoom detail with sellid and rewardPrice extras; the price arrives later
		// and is polled.
		MainActivity main = housesTab();
		ListView list = (ListView) main.findViewById(R.id.lv_house);
		assertEquals(10, rows(list).size());
		assertEquals("建外SOHO 一居室", rows(list).get(0));
		// housesTab laid the list out, so child 0 exists to be passed as the clicked view.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Activity detail = next(main);
		assertTrue(detail instanceof HouseInformationZoom);
		assertEquals("S1002", detail.getIntent().getStringExtra("sellid"));
		assertEquals("1500", detail.getIntent().getStringExtra("rewardPrice"));
		waitFor(() -> text(detail, R.id.tv_price).equals("6800"));
	}

	@Test
	public void agentAndUnagentFromListRow() throws Exception {
		// ll_unfollow toggles agenting from the row; the label and the agent count (5, then 6,
		// then 5) change after the server replies, and focus() confirms the key.
		MainActivity main = housesTab();
		ListView list = (ListView) main.findViewById(R.id.lv_house);
		View row = list.getChildAt(0);
		assertEquals("代理房源", text(row, R.id.tv_trash));
		row.findViewById(R.id.ll_unfollow).performClick();
		waitFor(() -> text(row, R.id.tv_trash).equals("取消代理"));
		assertEquals("已有6人代理", text(row, R.id.tv_attention));
		// The key ends in '|' because this house is let whole and has an empty roomId.
		assertTrue(focus().contains("S1002|"));
		row.findViewById(R.id.ll_unfollow).performClick();
		waitFor(() -> text(row, R.id.tv_trash).equals("代理房源"));
		assertEquals("已有5人代理", text(row, R.id.tv_attention));
		assertFalse(focus().contains("S1002|"));
	}

	@Test
	public void houseDetailShowsTheHouse() throws Exception {
		// Opens the shared room by title and checks the detail's fields, the collapsible public
		// config and the other rentable room.
		HouseInformationZoom detail = openDetail(housesTab(), "望京西园三区 次卧");
		assertEquals("房源编号：S1001", text(detail, R.id.tv_sellId));
		// tv_total_number is the photo count: 1 here and 3 for the two-room flat in the photo
		// test.
		assertEquals("1", text(detail, R.id.tv_total_number));
		assertEquals("(押一付三)", text(detail, R.id.text_payType));
		assertEquals("合租", text(detail, R.id.tv_entireRent));
		assertEquals("3室1厅", text(detail, R.id.roomType));
		assertEquals("14㎡", text(detail, R.id.text_area));
		assertEquals(2, ((AdapterView<?>) detail.findViewById(R.id.gv_config)).getAdapter().getCount());
		assertEquals(4, ((AdapterView<?>) detail.findViewById(R.id.gv_publicConfig)).getAdapter().getCount());
		// Public config starts collapsed, and each tap on the expand icon toggles it.
		assertEquals(View.GONE, detail.findViewById(R.id.ll_publicConfig).getVisibility());
		click(detail, R.id.iv_expand_collapse);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_publicConfig).getVisibility());
		click(detail, R.id.iv_expand_collapse);
		assertEquals(View.GONE, detail.findViewById(R.id.ll_publicConfig).getVisibility());
		assertEquals("共2间", text(detail, R.id.tv_roomCount));
		// Distance and reward price fill in after the price, so they are polled rather than read
		// at once.
		waitFor(() -> text(detail, R.id.tv_km).equals("约325米"));
		assertEquals("地铁14号线;地铁15号线-望京", text(detail, R.id.tv_subway_name));
		waitFor(() -> text(detail, R.id.tv_footPrice).equals("600"));
		assertEquals("(还有其他1位代理人)", text(detail, R.id.tv_otherRewardNub));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_waitReward).getVisibility());
		// the rentable other room opens its own detail
		ViewGroup others = (ViewGroup) detail.findViewById(R.id.ll_otherBedroom);
		others.getChildAt(0).performClick();
		Activity other = next(detail);
		// The other room opens a detail of its own, with its roomId R1.
		assertEquals("R1", other.getIntent().getStringExtra("roomId"));
		waitFor(() -> text(other, R.id.text_area).equals("22㎡"));
	}

	@Test
	public void agentCancelCallAndBackOnDetail() throws Exception {
		// The first tap on call asks to agent. Confirming agents the house and shows the QR icon.
		// Then a second tap dials, cancel removes the key and bt_focus agents again.
		HouseInformationZoom detail = openDetail(housesTab(), "建外SOHO 一居室");
		click(detail, R.id.tv_callAgency);
		Dialog ask = ShadowAlertDialog.getLatestAlertDialog();
		((android.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> focus().contains("S1002|") && detail.findViewById(R.id.iv_qr).getVisibility() == View.VISIBLE);
		click(detail, R.id.tv_callAgency);
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13911112222", dial.getDataString());
		click(detail, R.id.tv_cancelFocus);
		waitFor(() -> !focus().contains("S1002|") && detail.findViewById(R.id.iv_qr).getVisibility() != View.VISIBLE);
		click(detail, R.id.bt_focus);
		waitFor(() -> detail.findViewById(R.id.iv_qr).getVisibility() == View.VISIBLE);
		assertTrue(focus().contains("S1002|"));
		waitFor(() -> text(detail, R.id.tv_footPrice2).equals("1500"));
		detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back while agented returns result code 102 with isMark 1; the unavailable-house test
		// gets isMark 0.
		assertEquals(102, shadowOf(detail).getResultCode());
		assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("isMark", -1));
	}

	@Test
	public void shareAndQrFromDetail() throws Exception {
		// The SDK results are static fields, reset here so the waits below only see this test's
		// shares.
		QQShare.lastShareParams = null;
		Tencent.lastQzoneParams = null;
		HouseInformationZoom detail = openDetail(housesTab(), "建外SOHO 一居室");
		String title = "建外SOHO,整套,56㎡,\n整套,6800元";
		// not agented: share only leaves the broker out of the link
		click(detail, R.id.iv_share);
		// tv_share shares without agenting, so the link ends at roomId= with no offer part.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
		sheet(R.id.btn_weixin);
		assertEquals("http://m.rentals.example/detail?sellId=S1002&roomId=", wxLink());
		assertFalse(focus().contains("S1002|"));
		// agent and share, then the sheet
		click(detail, R.id.iv_share);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_agencyAndShare).performClick();
		waitFor(() -> detail.findViewById(R.id.iv_qr).getVisibility() == View.VISIBLE);
		assertTrue(focus().contains("S1002|"));
		// After agenting, the link gains offerId and mark.
		String link = "http://m.rentals.example/detail?sellId=S1002&roomId=&offerId=1&mark=1";
		sheet(R.id.btn_weixin);
		// btn_weixin sends to the chat scene and btn_pengyouquan to the timeline.
		assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) WXApiImpl.lastReq).scene);
		assertEquals(link, wxLink());
		assertEquals(title, ((SendMessageToWX.Req) WXApiImpl.lastReq).message.title);
		// agented: the sheet directly
		click(detail, R.id.iv_share);
		sheet(R.id.btn_pengyouquan);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WXApiImpl.lastReq).scene);
		click(detail, R.id.iv_share);
		sheet(R.id.btn_qq_haoyou);
		waitFor(() -> QQShare.lastShareParams != null);
		assertEquals(link, QQShare.lastShareParams.getString(QQShare.SHARE_TO_QQ_TARGET_URL));
		assertEquals(title, QQShare.lastShareParams.getString(QQShare.SHARE_TO_QQ_TITLE));
		click(detail, R.id.iv_share);
		sheet(R.id.btn_kongjian);
		waitFor(() -> Tencent.lastQzoneParams != null);
		// Qzone params are read with the QQ target-url key as well.
		assertEquals(link, Tencent.lastQzoneParams.getString(QQShare.SHARE_TO_QQ_TARGET_URL));
		// the QR code holds the house's link
		click(detail, R.id.iv_qr);
		Dialog qr = ShadowDialog.getLatestDialog();
		// The QR link carries rewardId instead of offerId and mark.
		assertEquals("http://m.rentals.example/detail?sellId=S1002&roomId=&rewardId=W1004", decodeQr(qr));
	}

	@Test
	public void photoViewerAndPriceGallery() throws Exception {
		// Opens the photo viewer from the shown photo. Paging two ahead and pressing back returns
		// p=2, and feeding that result back moves the detail's pager to index 2, shown as '3'.
		HouseInformationZoom detail = openDetail(housesTab(), "三里屯西五街 两居");
		assertEquals("3", text(detail, R.id.tv_total_number));
		// Layout gives the pager's children positions, so shown() can match one by scroll offset.
		layout(detail);
		ViewPager photos = (ViewPager) detail.findViewById(R.id.vp_head_image);
		shown(photos).findViewById(R.id.iv_head).performClick();
		// peek leaves the intent queued for next() while keeping it as the request passed to
		// receiveResult.
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		SeekHouseImage viewer = (SeekHouseImage) next(detail);
		assertEquals(Arrays.asList("h2.png", "h1.png", "h3.png"), viewer.getIntent().getStringArrayListExtra("list"));
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.zoomViewPager);
		pager.setCurrentItem(pager.getCurrentItem() + 2);
		waitFor(() -> viewer.findViewById(R.id.tv_num).getVisibility() == View.VISIBLE);
		assertEquals("3/3", text(viewer, R.id.tv_num));
		viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(2, shadowOf(viewer).getResultIntent().getIntExtra("p", -1));
		// Delivers the viewer's result to the detail by hand, using the peeked intent as the
		// request.
		shadowOf(detail).receiveResult(open, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
		assertEquals(2, photos.getCurrentItem());
		assertEquals("3", text(detail, R.id.tv_current_number));
		// the price-info row opens the gallery of the fee pictures
		click(detail, R.id.ll_priceOhterInfo);
		Activity gallery = next(detail);
		// The fee gallery holds only the fee picture, so its counter reads 1/1.
		assertEquals(Arrays.asList("h3.png"), gallery.getIntent().getStringArrayListExtra("list"));
		assertEquals("1/1", text(gallery, R.id.tv_num));
	}

	@Test
	public void myAgentedHousesWithDeleteAndReturn() throws Exception {
		// Starts with 4 agented rows. The first is removed from its row, then another is
		// un-agented in its detail, and the returned result drops it from the list.
		MainActivity main = housesTab();
		click(main, R.id.tv_agent);
		MyAgentHouseActivity mine = (MyAgentHouseActivity) next(main);
		ListView list = (ListView) mine.findViewById(R.id.lv_house);
		waitFor(() -> list.getAdapter() != null && rows(list).size() == 4);
		assertEquals("(4)", text(mine, R.id.tv_total));
		assertEquals(Arrays.asList("三里屯幸福村 一居", "望京西园三区 隔断", "华清嘉园 两居", "望京西园三区 主卧"), rows(list));
		layout(mine);
		list.getChildAt(0).findViewById(R.id.ll_unfollow).performClick();
		waitFor(() -> rows(list).size() == 3);
		assertFalse(focus().contains("S1013|"));
		// un-agent in the detail: the row leaves the list on return
		list.performItemClick(null, 1, 1);
		HouseInformationZoom detail = (HouseInformationZoom) next(mine);
		waitFor(() -> detail.findViewById(R.id.iv_qr).getVisibility() == View.VISIBLE);
		click(detail, R.id.tv_cancelFocus);
		waitFor(() -> detail.findViewById(R.id.iv_qr).getVisibility() != View.VISIBLE);
		assertFalse(focus().contains("S1005|"));
		click(detail, R.id.back_btn);
		// Passes the detail's result to the list screen by hand, which removes the un-agented row
		// and leaves 2.
		shadowOf(mine).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		assertEquals(Arrays.asList("望京西园三区 隔断", "望京西园三区 主卧"), rows(list));
	}

	@Test
	public void mapScreenFromDetail() throws Exception {
		// The map screen shows the house's community and address, and lists nearby points once
		// they load.
		HouseInformationZoom detail = openDetail(housesTab(), "建外SOHO 一居室");
		click(detail, R.id.iv_map);
		Activity map = next(detail);
		assertTrue(map instanceof PoiSearchActivity);
		assertEquals("建外SOHO", text(map, R.id.tv_communityName));
		assertEquals("朝阳区东三环中路39号", text(map, R.id.tv_address));
		ListView points = (ListView) map.findViewById(R.id.lv_poi);
		waitFor(() -> points.getAdapter().getCount() > 0);
		// Each point is one string: name, lines and distance, separated by two spaces.
		assertEquals("国贸  地铁1号线;地铁10号线  约110米", points.getAdapter().getItem(0));
	}

	@Test
	public void plainHouseDetailWithAgentAndShare() throws Exception {
		// HouseInformation is the other detail screen; its share link and title take a different
		// form from the zoom detail's.
		token = signIn();
		Intent intent = new Intent(context(), HouseInformation.class).putExtra("sellid", "S1004").putExtra("roomId", "");
		HouseInformation detail = start(HouseInformation.class, intent);
		waitFor(() -> text(detail, R.id.tv_price).equals("4800"));
		assertEquals("房源编号：S1004", text(detail, R.id.tv_sellId));
		click(detail, R.id.bt_focus);
		waitFor(() -> "代理成功,可以在我的代理中查看".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(focus().contains("S1004|"));
		click(detail, R.id.iv_share);
		sheet(R.id.btn_weixin);
		assertEquals("http://m.housing.example/detail?S1004", wxLink());
		assertEquals("中关村南路小区·整套·40·简装\n4800", ((SendMessageToWX.Req) WXApiImpl.lastReq).message.title);
	}

	// ---- rules and error paths

	@Test
	public void filtersSetTheRequest() throws Exception {
		// Every choice reloads the list with all current filters. A typed price range replaces the
		// preset, area and sub-area narrow the list, 不限 clears the area, and a range with no
		// houses shows the empty view and closes the filter panel.
		MainActivity main = housesTab();
		ListView list = (ListView) main.findViewById(R.id.lv_house);
		click(main, R.id.iv_filter);
		pick(main, R.id.search_house_other, 2); // 合租
		waitFor(() -> rows(list).size() == 5);
		pick(main, R.id.search_price, 3); // 2000-3000元
		waitFor(() -> rows(list).equals(Arrays.asList("望京西园三区 次卧", "五道口东升园 主卧", "王府井大甜水井 次卧")));
		pick(main, R.id.search_rental_type, 1); // 由低到高
		waitFor(() -> rows(list).equals(Arrays.asList("王府井大甜水井 次卧", "五道口东升园 主卧", "望京西园三区 次卧")));
		// The typed price fields live inside the price bar, and tv_apply sends them.
		View price = main.findViewById(R.id.search_price);
		((EditText) price.findViewById(R.id.et_startPrice)).setText("2500");
		((EditText) price.findViewById(R.id.et_endPrice)).setText("3500");
		price.findViewById(R.id.tv_apply).performClick();
		waitFor(() -> rows(list).equals(Arrays.asList("五道口东升园 主卧", "望京西园三区 次卧", "望京西园三区 主卧")));
		ListView areas = (ListView) main.findViewById(R.id.lv_area);
		ListView subAreas = (ListView) main.findViewById(R.id.lv_area_sub);
		waitFor(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 4);
		areas.performItemClick(null, 2, 2); // 海淀区
		subAreas.performItemClick(null, 2, 2); // 五道口
		waitFor(() -> rows(list).equals(Arrays.asList("五道口东升园 主卧")));
		areas.performItemClick(null, 1, 1); // 朝阳区
		subAreas.performItemClick(null, 0, 0); // 全部: no biz sent
		waitFor(() -> rows(list).equals(Arrays.asList("望京西园三区 次卧", "望京西园三区 主卧")));
		areas.performItemClick(null, 0, 0); // 不限
		waitFor(() -> rows(list).size() == 3);
		((EditText) price.findViewById(R.id.et_startPrice)).setText("100");
		((EditText) price.findViewById(R.id.et_endPrice)).setText("200");
		price.findViewById(R.id.tv_apply).performClick();
		// The empty view sits beside the list's refresh parent, hence the two getParent steps.
		View empty = ((View) list.getParent().getParent()).findViewById(R.id.default_empty_view);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(0, rows(list).size());
		assertEquals(View.GONE, main.findViewById(R.id.ll_search_house).getVisibility());
	}

	@Test
	public void listPagesOnScrollAndRefreshesOnPull() throws Exception {
		// The first scroll to the bottom loads page 2 (10 to 13 rows); the second finds no more
		// and shows the footer text.
		MainActivity main = housesTab();
		ListView list = (ListView) main.findViewById(R.id.lv_house);
		scrollToBottom(main, list);
		waitFor(() -> rows(list).size() == 13);
		scrollToBottom(main, list);
		// The footer is the adapter's last position.
		View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
		waitFor(() -> footer.findViewById(R.id.tv_foot).getVisibility() == View.VISIBLE);
		assertEquals(13, rows(list).size());
		// pull down from the top of the list
		View refresh = (View) list.getParent();
		long t = SystemClock.uptimeMillis();
		list.setSelection(0);
		layout(main);
		// A drag from y=10 down to 700 with the list at the top reloads page 1, so the rows go
		// back to 10.
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
		refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 700, 0));
		waitFor(() -> rows(list).size() == 10);
	}

	@Test
	public void listShowsErrorViewAndRetries() throws Exception {
		// Port 1 on localhost refuses connections, so the tab shows its error view and toast; the
		// property is restored before the error view is tapped to retry.
		token = signIn();
		System.setProperty("hzf.server", "http://127.0.0.1:1");
		MainActivity main = start(MainActivity.class, null);
		click(main, R.id.rl_tab_house);
		ListView list = (ListView) main.findViewById(R.id.lv_house);
		View errorView = ((View) list.getParent().getParent()).findViewById(R.id.default_error_view);
		waitFor(() -> errorView.getVisibility() == View.VISIBLE);
		assertTrue(ShadowToast.showedToast("网络异常,请检查网络后重试..."));
		System.setProperty("hzf.server", server.baseUrl());
		errorView.performClick();
		waitFor(() -> list.getAdapter() != null && rows(list).size() == 10);
		assertEquals(View.GONE, errorView.getVisibility());
	}

	@Test
	public void myAgentedListFromHomeTilePages() throws Exception {
		// Agents 8 more houses, making 12 in all: 10 on page 1 and 2 after a scroll.
		token = signIn();
		for (String sellId : new String[] {"S1002", "S1003", "S1004", "S1007", "S1009", "S1010", "S1011", "S1012"}) {
			post("/offer/reward/focus", "token", token, "sellId", sellId, "roomId", "");
		}
		MainActivity main = start(MainActivity.class, null);
		click(main, R.id.ll_myAgency);
		// The tile's screen may start only after a request, so the test waits for it to be queued.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		MyAgentHouseActivity mine = (MyAgentHouseActivity) next(main);
		// The home tile starts the list with entry 2.
		assertEquals(2, mine.getIntent().getIntExtra("entry", 0));
		ListView list = (ListView) mine.findViewById(R.id.lv_house);
		waitFor(() -> list.getAdapter() != null && rows(list).size() == 10);
		assertEquals("(12)", text(mine, R.id.tv_total));
		scrollToBottom(mine, list);
		waitFor(() -> rows(list).size() == 12);
		assertEquals("望京西园三区 主卧", rows(list).get(11));
	}

	@Test
	public void nextPageFailedOnceLoadsOnTheNextScroll() throws Exception {
		// A failed page-2 load leaves the list able to load that page on the next scroll: 10 to 13
		// rows.
		MainActivity main = housesTab();
		ListView list = (ListView) main.findViewById(R.id.lv_house);
		System.setProperty("hzf.server", "http://127.0.0.1:1");
		scrollToBottom(main, list);
		waitFor(() -> ShadowToast.showedToast("网络异常,请检查网络后重试..."));
		System.setProperty("hzf.server", server.baseUrl());
		scrollToBottom(main, list);
		waitFor(() -> rows(list).size() == 13);
	}

	@Test
	public void myAgentedNextPageFailedOnceLoadsOnTheNextScroll() throws Exception {
		// Same as above for the agented list, which has 12 houses: 10 to 12 rows after the failed
		// scroll.
		token = signIn();
		for (String sellId : new String[] {"S1002", "S1003", "S1004", "S1007", "S1009", "S1010", "S1011", "S1012"}) {
			post("/offer/reward/focus", "token", token, "sellId", sellId, "roomId", "");
		}
		MyAgentHouseActivity mine = start(MyAgentHouseActivity.class, null);
		ListView list = (ListView) mine.findViewById(R.id.lv_house);
		waitFor(() -> list.getAdapter() != null && rows(list).size() == 10);
		System.setProperty("hzf.server", "http://127.0.0.1:1");
		scrollToBottom(mine, list);
		waitFor(() -> ShadowToast.showedToast("网络异常,请检查网络后重试..."));
		System.setProperty("hzf.server", server.baseUrl());
		scrollToBottom(mine, list);
		waitFor(() -> rows(list).size() == 12);
	}

	@Test
	public void myAgentedRowReusedForAnotherStatusShowsItsOwnLabel() throws Exception {
		// Position 0 is expired and shows 删除. Binding position 2 into the same view must change
		// the label to 取消代理, which covers the reused-view branch.
		token = signIn();
		MyAgentHouseActivity mine = start(MyAgentHouseActivity.class, null);
		ListView list = (ListView) mine.findViewById(R.id.lv_house);
		waitFor(() -> list.getAdapter() != null && rows(list).size() == 4);
		View row = list.getAdapter().getView(0, null, list); // expired: 删除
		assertEquals("删除", text(row, R.id.trash));
		list.getAdapter().getView(2, row, list); // the list recycles it for a rentable house
		assertEquals("取消代理", text(row, R.id.trash));
	}

	@Test
	public void emptyDistrictDataLeavesTheAreaFilterEmpty() throws Exception {
		// Puts an empty docs array into the 'area' cache entry before the tab opens, so the area
		// filter has no rows.
		FileCache.getInstance(context()).put("area", new JSONObject().put("docs", new JSONArray()), 43200);
		MainActivity main = housesTab();
		assertEquals(0, ((ListView) main.findViewById(R.id.lv_area)).getAdapter().getCount());
	}

	@Test
	public void agentingAnUnavailableHouseShowsTheServerMessage() throws Exception {
		// The 隔断 room is already let. After un-agenting it, agenting again shows the server's
		// message and the key stays absent. The call button then asks again, and back returns
		// isMark 0.
		MainActivity main = housesTab();
		click(main, R.id.tv_agent);
		MyAgentHouseActivity mine = (MyAgentHouseActivity) next(main);
		ListView list = (ListView) mine.findViewById(R.id.lv_house);
		waitFor(() -> list.getAdapter() != null && rows(list).size() == 4);
		layout(mine);
		list.performItemClick(null, 1, 1); // 望京西园三区 隔断, already let
		HouseInformationZoom detail = (HouseInformationZoom) next(mine);
		waitFor(() -> detail.findViewById(R.id.iv_qr).getVisibility() == View.VISIBLE);
		click(detail, R.id.tv_cancelFocus);
		waitFor(() -> detail.findViewById(R.id.iv_qr).getVisibility() != View.VISIBLE);
		click(detail, R.id.bt_focus);
		waitFor(() -> "该房源暂不可代理".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(focus().contains("S1001|R3"));
		click(detail, R.id.tv_callAgency);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		click(detail, R.id.back_btn);
		assertEquals(0, shadowOf(detail).getResultIntent().getIntExtra("isMark", -1));
	}

	@Test
	public void landlordFlagHidesTheAgentBarOfBothDetails() throws Exception {
		// The flag 'landload' hides the agent bar on the zoom detail and the hint on the plain
		// detail.
		token = signIn();
		Intent intent = new Intent(context(), HouseInformationZoom.class).putExtra("sellid", "S1004").putExtra("roomId", "")
				.putExtra("flag", "landload");
		assertEquals(View.GONE, start(HouseInformationZoom.class, intent).findViewById(R.id.ll_landloadBar).getVisibility());
		// setClass keeps the intent's extras, so both screens get the same flag.
		intent.setClass(context(), HouseInformation.class);
		assertEquals(View.GONE, start(HouseInformation.class, intent).findViewById(R.id.ll_landloadHint).getVisibility());
	}

	// ---- helpers

	/** The broker's agented houses as sellId|roomId, read back from the stand-in. */
	private List<String> focus() throws Exception {
		// Reads page 1 of the focus list only; a house without a room gives a key such as
		// 'S1002|'.
		JSONArray rows = post("/offer/reward/focusList", "token", token, "p", "1").getJSONArray("data");
		List<String> keys = new ArrayList<String>();
		for (int i = 0; i < rows.length(); i++) {
			keys.add(rows.getJSONObject(i).getString("sellId") + "|" + rows.getJSONObject(i).getString("roomId"));
		}
		return keys;
	}

	private MainActivity housesTab() throws Exception {
		token = signIn();
		MainActivity main = start(MainActivity.class, null);
		click(main, R.id.rl_tab_house);
		ListView list = (ListView) main.findViewById(R.id.lv_house);
		// Waits until the adapter has rows, then lays the window out so list children exist for
		// getChildAt.
		waitFor(() -> list.getAdapter() != null && rows(list).size() > 0);
		layout(main);
		return main;
	}

	private HouseInformationZoom openDetail(MainActivity main, String title) throws Exception {
		ListView list = (ListView) main.findViewById(R.id.lv_house);
		// Finds the row by its title, so the detail tests depend on titles, not on the order of
		// rows.
		int row = rows(list).indexOf(title);
		list.performItemClick(null, row, row);
		HouseInformationZoom detail = (HouseInformationZoom) next(main);
		// The detail is ready once its price text is non-empty.
		waitFor(() -> text(detail, R.id.tv_price).length() > 0);
		return detail;
	}

	/** Picks an option in one of the filter bars. */
	private static void pick(MainActivity main, int bar, int position) {
		// Each filter bar holds a ListView with id listView; the click passes null as the view.
		ListView options = (ListView) main.findViewById(bar).findViewById(R.id.listView);
		options.performItemClick(null, position, position);
	}

	private static void sheet(int channel) {
		// The share sheet is the latest dialog; idling lets the chosen channel's posted work run.
		Dialog sheet = ShadowDialog.getLatestDialog();
		sheet.findViewById(channel).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static String wxLink() {
		// The link sits in the web-page object of the last Weixin request.
		return ((WXWebpageObject) ((SendMessageToWX.Req) WXApiImpl.lastReq).message.mediaObject).webpageUrl;
	}

	private static void scrollToBottom(Activity activity, ListView list) {
		// Selects the last row and lays out so the visible range reaches the end. It then calls
		// the list's scroll listener with IDLE directly, reading it from AbsListView's private
		// mOnScrollListener field.
		list.setSelection(list.getCount() - 1);
		layout(activity);
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** The page a pager shows. */
	private static View shown(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The shown page is the child whose left edge equals the pager's horizontal scroll.
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page shown");
	}

	private static String decodeQr(Dialog dialog) throws Exception {
		// Takes the first bitmap drawable found in the dialog, searching depth first.
		Bitmap bitmap = findBitmap(dialog.getWindow().getDecorView());
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		// decode throws when no QR code is found, which fails the test.
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
	}

	private static Bitmap findBitmap(View view) {
		if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
			return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
		}
		// The loop runs only for ViewGroups; a leaf that holds no bitmap returns null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Bitmap found = findBitmap(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void layout(Activity activity) {
		View root = activity.getWindow().getDecorView();
		// 4000 pixels high, so all list rows and detail sections are laid out as children.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 4000);
	}

	/** The titles of the rows a list shows. */
	private static List<String> rows(ListView list) {
		List<String> titles = new ArrayList<String>();
		// Null items, such as a footer, are skipped; each title comes from tv_house_address of a
		// freshly built row view.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item != null) {
				View view = list.getAdapter().getView(i, null, list);
				titles.add(text(view, R.id.tv_house_address));
			}
		}
		return titles;
	}
}
