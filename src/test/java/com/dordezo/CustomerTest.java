/*
 * Robolectric tests that drive the customers tab end to end against the server the base class
 * runs. Each test signs in, builds MainActivity, switches to the tab, then taps, types and drags
 * through real views, following the started intents and the latest dialog. The token and the main
 * activity controller are kept in fields, so customersTab must run before leaveFor, backToMain or
 * the customers and follows lookups. started() takes intents off the application's queue one at a
 * time, so each check consumes the intent that the click before it produced.
 */
package com.dordezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dordezo.activity.SearchPassengerActivity;
import com.dordezo.activity.SearchPassengerResultActivity;
import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.detail.AppiontmentHistory;
import com.dordezo.detail.AppiontmentHouseDetail;
import com.dordezo.detail.CallHistory;
import com.dordezo.detail.FollowDetail;
import com.dordezo.detail.FollowHistory;
import com.dordezo.user.ModifyPassengerInfo;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Customer jobs: list, search, create and edit, follows, appointments and calls, from the customers tab. */
public class CustomerTest extends AppTestBase {
	/**
	 * Sign-in token set by customersTab or by a direct signIn call; customers() and follows() post
	 * it, so they only work after one of those has run.
	 */
	private String token;
	/**
	 * Controller of the MainActivity built by customersTab; leaveFor and backToMain drive its
	 * lifecycle so the tab's list is reloaded on resume.
	 */
	private ActivityController<MainActivity> mainController;

	// Rows of page 1, newest first: 0 蒋丽 (new), 1 冯超 (new), 2 李娜, ... 7 张明 (11 appointments, calls, follows).
	private static final int LINA = 2, ZHANGMING = 7;

	@Test
	public void customerListPagesAndOpensRowActions() throws Exception {
		// Page 1 holds 10 rows; a bottom pull brings the count to 12, and then each action on 张明's
		// row must start its screen with the right extra.
		MainActivity main = customersTab();
		ListView list = list(main);
		assertEquals(10, list.getAdapter().getCount());
		View first = row(list, 0);
		assertEquals("蒋丽", text(first, R.id.passenger_name));
		// Only the red count's visibility is checked for the newest row; the second row's count
		// shows in the blue view instead.
		assertEquals(View.VISIBLE, first.findViewById(R.id.my_passenger_number_red_tv).getVisibility());
		View second = row(list, 1);
		assertEquals("2", text(second, R.id.my_passenger_number_blue_tv));
		assertEquals("程序员", text(second, R.id.my_passenger_tag1_tv));
		// Hope areas are joined with ',\n', giving one area per line in the row.
		assertEquals("望京,\n三里屯,\n国贸", text(second, R.id.my_passenger_hope_address_tv));

		// false pulls up from the bottom, asking for the next page, which is appended, so the
		// count grows from 10 to 12 rather than being replaced.
		pull(main, false);
		waitFor(() -> list.getAdapter().getCount() == 12);
		assertEquals("12", text(row(list, 11), R.id.my_passenger_number_blue_tv));

		// A row view scrolled back into use binds through the adapter's other branch.
		View zhang = list.getAdapter().getView(ZHANGMING, row(list, 0), list);
		assertEquals("张明", text(zhang, R.id.passenger_name));
		assertEquals("11", text(zhang, R.id.my_passenger_show_appiontment_tv));
		zhang.findViewById(R.id.my_passenger_appiontment_ll).performClick();
		// Each click queues one intent and started() removes it, so the clicks and the checks must
		// stay in this order.
		assertEquals("101", started(AppiontmentHistory.class).getStringExtra("id"));
		zhang.findViewById(R.id.my_passenger_call_ll).performClick();
		assertEquals("101", started(CallHistory.class).getStringExtra("id"));
		zhang.findViewById(R.id.my_passenger_follow_ll).performClick();
		assertEquals("13600000001", started(FollowHistory.class).getStringExtra("mobile"));
		// option() first opens the row's option dialog, then taps the entry inside that dialog
		// rather than in the row.
		option(zhang, R.id.my_passenger_follow_rl);
		assertEquals("13600000001", started(FollowDetail.class).getStringExtra("mobile"));
		option(zhang, R.id.my_passenger_modify_rl);
		assertEquals("101", started(ModifyPassengerInfo.class).getStringExtra("passengerId"));
	}

	@Test
	public void searchByNameListsMatchesWithRowActions() throws Exception {
		// A partial name '冯' matches one customer; the edit intent from the result row carries
		// tags and hope area as well as the id.
		MainActivity main = customersTab();
		click(main, R.id.search_iv);
		Activity search = next(main);
		assertTrue(search instanceof SearchPassengerActivity);
		type(search, R.id.search_name_et, "冯");
		click(search, R.id.search_tv);
		Activity result = next(search);
		assertTrue(result instanceof SearchPassengerResultActivity);
		ListView list = (ListView) result.findViewById(R.id.lv_my_passenger);
		waitFor(() -> list.getAdapter().getCount() == 1);
		View row = row(list, 0);
		assertEquals("冯超", text(row, R.id.passenger_name));
		list.performItemClick(row, 0, 0);
		row.findViewById(R.id.my_passenger_follow_ll).performClick();
		assertEquals("13600000011", started(FollowHistory.class).getStringExtra("mobile"));
		option(row, R.id.my_passenger_modify_rl);
		Intent edit = started(ModifyPassengerInfo.class);
		assertEquals("111", edit.getStringExtra("passengerId"));
		// Tags come back joined with a plain comma, while the hope area keeps its ',\n' line
		// breaks.
		assertEquals("程序员,加班多", edit.getStringExtra("passengerTags"));
		assertEquals("望京,\n三里屯,\n国贸", edit.getStringExtra("passengerHopeArea"));
	}

	@Test
	public void newCustomerIsSavedAndShowsInList() throws Exception {
		// Fills and saves the new-customer form, then returns to the main activity, where the new
		// customer must show as row 0 with the chosen values.
		MainActivity main = customersTab();
		click(main, R.id.iv_enterNewCustomer);
		Activity form = leaveFor(main);
		type(form, R.id.modify_info_name_et, "韩梅");
		type(form, R.id.modify_info_tel_et, "13700000001");
		// Choices are by list position: sex 1, age 1 and job 0 show in the row as 女, 80 and job
		// '1', so the job position is shown plus one.
		pick(form, R.id.modify_info_sex_ll, R.id.lv_sex, 1);
		pick(form, R.id.modify_info_age_ll, R.id.lv_age, 1);
		pick(form, R.id.modify_info_pro_ll, R.id.lv_job, 0);
		((RadioButton) form.findViewById(R.id.modify_info_hz_rb)).performClick();
		type(form, R.id.modify_info_area1_et, "望京");
		// The area icon is tapped before area2_et is filled; both areas then show in the row as
		// '望京,\n国贸'.
		click(form, R.id.modify_info_area_iv);
		type(form, R.id.modify_info_area2_et, "国贸");
		type(form, R.id.modify_info_price_start_et, "3000");
		type(form, R.id.modify_info_price_end_et, "4000");
		type(form, R.id.modify_info_tag_et, "安静,近地铁");
		click(form, R.id.tv_save);
		// The form finishes only once the save has completed, so the test polls isFinishing
		// instead of checking it once.
		waitFor(form::isFinishing);

		// Resuming the main activity reloads the list, which is why the next wait polls until row
		// 0 holds the new name.
		backToMain();
		ListView list = list(main);
		waitFor(() -> list.getAdapter().getCount() > 0 && text(row(list, 0), R.id.passenger_name).equals("韩梅"));
		View row = row(list, 0);
		assertEquals("女", text(row, R.id.passenger_sex));
		assertEquals("80", text(row, R.id.passenger_age));
		assertEquals("合租", text(row, R.id.my_passenger_rent_type));
		// The two typed prices 3000 and 4000 are shown as '3000-4000元'.
		assertEquals("3000-4000元", text(row, R.id.my_passenger_price));
		// Of the tags '安静,近地铁', the second one lands in tag2_tv.
		assertEquals("近地铁", text(row, R.id.my_passenger_tag2_tv));
		assertEquals("望京,\n国贸", text(row, R.id.my_passenger_hope_address_tv));
		assertEquals("1", text(row, R.id.passenger_job));
	}

	@Test
	public void editCustomerFromRowFillsFormAndSaves() throws Exception {
		// Opens LINA's row through the option dialog, checks that the form is filled from that
		// customer, changes the price end and the tags, and reads the row again after returning.
		MainActivity main = customersTab();
		option(row(list(main), LINA), R.id.my_passenger_modify_rl);
		Activity form = leaveFor(main);
		assertEquals("李娜", text(form, R.id.modify_info_name_et));
		// An existing customer's phone is shown in tel_tv, a text view, not in the tel edit field
		// that new customers type into.
		assertEquals("13600000002", text(form, R.id.modify_info_tel_tv));
		assertEquals("女", text(form, R.id.modify_info_sex_tv));
		assertEquals("90后", text(form, R.id.modify_info_age_tv));
		assertEquals("生物/制药/医疗/护理", text(form, R.id.modify_info_pro_tv));
		// zz_rb is checked for this customer, whereas the new customer above chose hz_rb, which
		// the row shows as 合租.
		assertTrue(((RadioButton) form.findViewById(R.id.modify_info_zz_rb)).isChecked());
		assertEquals("三里屯", text(form, R.id.modify_info_area1_et));
		type(form, R.id.modify_info_price_end_et, "9500");
		type(form, R.id.modify_info_tag_et, "养猫,有车");
		click(form, R.id.tv_save);
		waitFor(form::isFinishing);

		backToMain();
		ListView list = list(main);
		// The start price 6000 comes from the stored customer; only the end was changed, to 9500.
		waitFor(() -> list.getAdapter().getCount() > LINA && text(row(list, LINA), R.id.my_passenger_price).equals("6000-9500元"));
		View row = row(list, LINA);
		assertEquals("养猫,有车", text(row, R.id.passenger_tags));
		assertEquals("女", text(row, R.id.passenger_sex));
		// The row shows job 5 for the profession that the form showed by name.
		assertEquals("5", text(row, R.id.passenger_job));
	}

	@Test
	public void followWrittenFromHistoryShowsOnReturn() throws Exception {
		// 张明's follow history: a first page of 10 and an 11th after a bottom pull. A follow
		// written from this screen must show first when the screen returns.
		MainActivity main = customersTab();
		row(list(main), ZHANGMING).findViewById(R.id.my_passenger_follow_ll).performClick();
		// Builds the started screen from its own intent so its lifecycle can be paused and
		// restarted around the write screen.
		ActivityController<? extends Activity> history = controllerFor(started(FollowHistory.class));
		ListView follows = (ListView) history.get().findViewById(R.id.lv_follow_history);
		waitFor(() -> follows.getAdapter().getCount() == 10);
		assertEquals("客户对次卧满意，等家人确认。", text(row(follows, 0), R.id.follow_history_show_comment_tv));
		pull(history.get(), false);
		waitFor(() -> follows.getAdapter().getCount() == 11);
		assertEquals("11.", text(row(follows, 10), R.id.follow_history_num_tv));

		click(history.get(), R.id.tv_write_follow);
		// Pausing and stopping here lets restart().resume() below run the history's resume path
		// after the write screen finishes.
		history.pause().stop();
		Activity write = next(history.get());
		click(write, R.id.rl_consider);
		type(write, R.id.et_custom, "周末再约");
		click(write, R.id.tv_complete);
		waitFor(write::isFinishing);
		// Read right after the write screen finishes, so the latest toast is the one from that
		// save.
		assertEquals("跟进成功", ShadowToast.getTextOfLatestToast());

		history.restart().resume();
		// The saved note is the rl_consider preset phrase and the typed text joined by ':'.
		waitFor(() -> text(row(follows, 0), R.id.follow_history_show_comment_tv).equals("已联系客户,对方还需再考虑下:周末再约"));
		assertEquals("1.", text(row(follows, 0), R.id.follow_history_num_tv));
		// After the reload only page 1 is held, 10 rows instead of the 11 from paging, and the new
		// follow is numbered '1.'.
		assertEquals(10, follows.getAdapter().getCount());
	}

	@Test
	public void appointmentHistoryOpensDetailThatDialsAndFollows() throws Exception {
		// Appointment history with paging, then row 0's detail, whose call, follow and history
		// entries each start their screen for 张明's mobile.
		MainActivity main = customersTab();
		row(list(main), ZHANGMING).findViewById(R.id.my_passenger_appiontment_ll).performClick();
		Activity history = controllerFor(started(AppiontmentHistory.class)).get();
		ListView list = (ListView) history.findViewById(R.id.lv_appiontment_history);
		waitFor(() -> list.getAdapter().getCount() == 10);
		pull(history, false);
		waitFor(() -> list.getAdapter().getCount() == 11);
		View first = row(list, 0);
		assertEquals("望京西园三区", text(first, R.id.show_house_address_tv));
		assertEquals(View.VISIBLE, first.findViewById(R.id.number_red_tv).getVisibility());

		list.performItemClick(first, 0, 0);
		Activity detail = next(history);
		assertTrue(detail instanceof AppiontmentHouseDetail);
		assertEquals("下班后看房", text(detail, R.id.house_describe_tv));
		assertEquals("(押一付三)", text(detail, R.id.tv_house_pay_style));
		click(detail, R.id.tel_rl);
		// started(null) skips the component check, since the dial intent carries only a tel: URI.
		assertEquals("tel:13600000001", started(null).getDataString());
		click(detail, R.id.follow_rl);
		assertEquals("13600000001", started(FollowDetail.class).getStringExtra("mobile"));
		click(detail, R.id.tv_follow_history);
		assertEquals("13600000001", started(FollowHistory.class).getStringExtra("mobile"));
	}

	@Test
	public void appointmentRowReusedForAnotherShowsThatOnesId() throws Exception {
		// Starts the history directly with id 101, so no main activity is needed.
		token = signIn();
		Activity history = start(AppiontmentHistory.class, new Intent(context(), AppiontmentHistory.class).putExtra("id", "101"));
		ListView list = (ListView) history.findViewById(R.id.lv_appiontment_history);
		waitFor(() -> list.getAdapter().getCount() == 10);
		// Binds position 1 into the view built for position 0, so the reused-view branch must set
		// the second record's id, 802.
		assertEquals("802", text(list.getAdapter().getView(1, row(list, 0), list), R.id.tv_appiontment_id));
	}

	@Test
	public void callHistoryRowDialogDialsFollowsAndShowsFollows() throws Exception {
		// Call history with paging; tapping a row opens a dialog whose three entries dial, write a
		// follow and show the follows.
		MainActivity main = customersTab();
		row(list(main), ZHANGMING).findViewById(R.id.my_passenger_call_ll).performClick();
		Activity history = controllerFor(started(CallHistory.class)).get();
		ListView list = (ListView) history.findViewById(R.id.lv_call_history);
		waitFor(() -> list.getAdapter().getCount() == 10);
		pull(history, false);
		waitFor(() -> list.getAdapter().getCount() == 11);
		assertEquals("11.", text(row(list, 10), R.id.call_num_tv));
		View first = row(list, 0);
		assertEquals("1.", text(first, R.id.call_num_tv));
		assertEquals("3分12秒", text(first, R.id.call_timeout_tv));
		assertEquals("房源详情页", text(first, R.id.record_tv));

		// dialogClick asserts that the latest dialog is still showing before each tap, so each of
		// the three entries must leave the dialog open.
		list.performItemClick(first, 0, 0);
		dialogClick(R.id.passenger_call_rl);
		assertEquals("tel:13600000001", started(null).getDataString());
		dialogClick(R.id.passenger_follow_rl);
		assertEquals("13600000001", started(FollowDetail.class).getStringExtra("mobile"));
		dialogClick(R.id.passenger_check_rl);
		assertEquals("13600000001", started(FollowHistory.class).getStringExtra("mobile"));
	}

	// ---- rules and error paths

	@Test
	public void customerFormRequiresNamePhoneAndSexAndShowsServerError() throws Exception {
		// Saves an empty form, then adds one field at a time; each save shows the next
		// missing-field message, and a lookup by name shows nothing was stored.
		MainActivity main = customersTab();
		click(main, R.id.iv_enterNewCustomer);
		Activity form = next(main);
		click(form, R.id.tv_save);
		assertEquals("请填写客户姓名", latestDialogText(R.id.offline_msg));
		type(form, R.id.modify_info_name_et, "韩梅");
		click(form, R.id.tv_save);
		assertEquals("请填写客户电话", latestDialogText(R.id.offline_msg));
		type(form, R.id.modify_info_tel_et, "13600000002");
		click(form, R.id.tv_save);
		assertEquals("请选择客户性别", latestDialogText(R.id.offline_msg));
		// customers() yields null when the response has no newCustomer array, meaning 韩梅 was not
		// stored.
		assertNull(customers("韩梅", ""));

		pick(form, R.id.modify_info_sex_ll, R.id.lv_sex, 0);
		click(form, R.id.tv_save);
		// With sex chosen the save is sent; 13600000002 is LINA's phone already, so the server's
		// exists toast shows and the form stays open.
		waitFor(() -> "该客户已存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(form.isFinishing());
		assertNull(customers("韩梅", ""));
	}

	@Test
	public void followNoteIsPresetTextOrBoth() throws Exception {
		// Writes three follows for one mobile: a preset only, typed text only, and a preset with
		// text. follows() lists them newest first, so index i holds notes[2 - i]; index 0, for
		// example, holds '无效预约:空号'.
		token = signIn();
		String[] notes = {"已完成带看", "只写了备注", "无效预约:空号"};
		for (int i = 0; i < notes.length; i++) {
			Activity write = start(FollowDetail.class, new Intent(context(), FollowDetail.class).putExtra("mobile", "13600000003"));
			// Round 0 taps rl_finish and round 2 taps rl_invalid; round 1 only types.
			if (i != 1) {
				click(write, i == 0 ? R.id.rl_finish : R.id.rl_invalid);
			}
			if (i != 0) {
				type(write, R.id.et_custom, i == 1 ? "只写了备注" : "空号");
			}
			click(write, R.id.tv_complete);
			waitFor(write::isFinishing);
		}
		JSONArray follows = follows("13600000003");
		for (int i = 0; i < notes.length; i++) {
			assertEquals(notes[notes.length - 1 - i], follows.getJSONObject(i).getString("note"));
		}

		// A preset clicked twice is off again; with no text nothing is sent and the note field shakes.
		Activity write = start(FollowDetail.class, new Intent(context(), FollowDetail.class).putExtra("mobile", "13600000003"));
		click(write, R.id.rl_appoint);
		click(write, R.id.rl_appoint);
		// shakes() is true when tapping complete started an animation on et_custom.
		assertTrue(shakes(write, R.id.tv_complete, R.id.et_custom));
		assertFalse(write.isFinishing());
		// Still 3 follows, so the empty write sent nothing.
		assertEquals(3, follows("13600000003").length());
	}

	@Test
	public void listPagingAppendsThenTopPullReplacesAndEmptyPageKeepsRows() throws Exception {
		// A second bottom pull finds an empty page: the toast shows and the 12 rows stay. A top
		// pull then replaces the list with page 1's 10 rows.
		MainActivity main = customersTab();
		ListView list = list(main);
		pull(main, false);
		waitFor(() -> list.getAdapter().getCount() == 12);
		pull(main, false);
		waitFor(() -> "没有更多了！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(12, list.getAdapter().getCount());

		pull(main, true);
		waitFor(() -> list.getAdapter().getCount() == 10);
		View first = row(list, 0);
		// After the top pull, row 0's red count reads '1' and is visible again.
		assertEquals("1", text(first, R.id.my_passenger_number_red_tv));
		assertEquals(View.VISIBLE, first.findViewById(R.id.my_passenger_number_red_tv).getVisibility());
	}

	@Test
	public void emptyResultsShowTheirMessage() throws Exception {
		// An empty search shakes the phone field and starts nothing. An unknown number opens
		// results showing the empty view, and a mobile with no follows shows the history's empty
		// message.
		MainActivity main = customersTab();
		click(main, R.id.search_iv);
		Activity search = next(main);
		assertTrue(shakes(search, R.id.search_tv, R.id.search_tel_et));
		// customersTab cleared the queue, so null here means the empty search started no screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		type(search, R.id.search_tel_et, "13900000000");
		click(search, R.id.search_tv);
		Activity result = next(search);
		View empty = result.findViewById(R.id.passenger_empty_view);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertTrue(text(result, R.id.tv_empty_msg).startsWith("您还没有新的租客"));

		Activity history = start(FollowHistory.class, new Intent(context(), FollowHistory.class).putExtra("mobile", "13600000003"));
		waitFor(() -> history.findViewById(R.id.follow_history_empty_view).getVisibility() == View.VISIBLE);
		assertEquals("暂无跟进记录", text(history, R.id.tv_empty_msg));
	}

	// ---- helpers

	private JSONArray customers(String name, String mobile) throws Exception {
		// optJSONArray gives null when newCustomer is missing, which the form test reads as 'not
		// saved'.
		return post("/offer/customer/new-customer", "token", token, "name", name, "mobile", mobile)
				.optJSONArray("newCustomer");
	}

	private JSONArray follows(String mobile) throws Exception {
		// getJSONArray throws when followInfo is missing, so a missing list fails the test instead
		// of yielding null.
		return post("/offer/customer/follow-list", "token", token, "mobile", mobile).getJSONArray("followInfo");
	}

	private MainActivity customersTab() throws Exception {
		// Signs in before building the activity so the token field is set for the lookups.
		token = signIn();
		// setup() takes the activity through create, start and resume, and makes it visible.
		mainController = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mainController.get();
		click(main, R.id.rl_tab_passenger);
		ListView list = list(main);
		// The list or its adapter may not exist on early polls, hence the null checks before
		// counting the 10 rows.
		waitFor(() -> list != null && list.getAdapter() != null && list.getAdapter().getCount() == 10);
		// Drops intents queued during startup, so a test's first started() sees the intent from
		// its own click.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return main;
	}

	private static ListView list(Activity activity) {
		// The same id is used by the main tab and by the search result screen.
		return (ListView) activity.findViewById(R.id.lv_my_passenger);
	}

	/** Opens the screen the main activity started, the main activity going to the background. */
	private Activity leaveFor(MainActivity main) {
		Activity form = next(main);
		// Pause and stop mirror the main activity going behind the form, so backToMain's restart
		// and resume take the reload path.
		mainController.pause().stop();
		return form;
	}

	private void backToMain() {
		mainController.restart().resume();
	}

	private static ActivityController<? extends Activity> controllerFor(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** The next started intent, checked to open the given screen (null: any, e.g. the dialer). */
	private static Intent started(Class<? extends Activity> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Fails with 'nothing started' when the queue is empty.
		assertNotNull("nothing started", intent);
		if (type != null) {
			assertEquals(type.getName(), intent.getComponent().getClassName());
		}
		return intent;
	}

	private static View row(ListView list, int position) {
		// Passes a null convertView, so the adapter always builds a new row; the looper then runs
		// any work the binding posted before the row is read.
		View view = list.getAdapter().getView(position, null, list);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return view;
	}

	/** Opens the row's option dialog and taps one of its entries. */
	private static void option(View row, int entry) {
		// The option icon opens the dialog that dialogClick then reads as the latest one.
		row.findViewById(R.id.my_passenger_option).performClick();
		dialogClick(entry);
	}

	private static void dialogClick(int id) {
		// Always the most recent dialog; a tap that opens another dialog makes the next call read
		// that new one.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(id).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Taps the button and tells whether the field started its shake (checked before the looper runs it off). */
	private static boolean shakes(Activity activity, int button, int field) {
		// Clears any animation left from an earlier shake, so a non-null animation afterwards can
		// only come from this click.
		activity.findViewById(field).clearAnimation();
		activity.findViewById(button).performClick();
		// Read before the looper runs, so the animation cannot have finished and been cleared yet.
		return activity.findViewById(field).getAnimation() != null;
	}

	private static String latestDialogText(int id) {
		// Missing-field messages appear in the latest dialog's offline_msg text view.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	/** Opens a picker by its row and chooses an entry of its list. */
	private static void pick(Activity activity, int opener, int listId, int position) {
		click(activity, opener);
		// The picker is the latest dialog after the opener click.
		ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(listId);
		// Clicks an entry with a freshly built view; position and id are both passed as the
		// position.
		choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * Sets the text directly; no key events are sent.
	 */
	private static void type(Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}

	/** Finger drags on the list, down from its top or up from its bottom, until one starts a refresh. */
	private static void pull(Activity activity, boolean fromTop) {
		View root = activity.getWindow().getDecorView();
		// Gives the window a fixed 480×800 size and layout so the touch coordinates fall inside
		// the refresh layout.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		SwipyRefreshLayout refresh = (SwipyRefreshLayout) activity.findViewById(R.id.swipyrefreshlayout);
		// A top pull drags from y=50 down to 350, and a bottom pull from 350 up to 50, each in two
		// moves at x=200.
		float from = fromTop ? 50 : 350, to = fromTop ? 350 : 50;
		// Up to 30 gestures, with the looper idled between them, because one gesture may not start
		// a refresh.
		for (int i = 0; i < 30; i++) {
			long time = SystemClock.uptimeMillis();
			refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, from, 0));
			refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 200, (from + to) / 2, 0));
			refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 200, to, 0));
			refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, 200, to, 0));
			// Returns as soon as a refresh starts; waiting for the load itself is left to the
			// caller.
			if (refresh.isRefreshing()) {
				return;
			}
			shadowOf(android.os.Looper.getMainLooper()).idle();
		}
		throw new AssertionError("no refresh started");
	}
}
