/*
 * Robolectric tests drive the broker app's money screens through their real views: each test signs
 * in, opens the account overview from the main screen, then follows clicks into bills, bank cards,
 * card adding, withdrawing and deals, checking view text against what the test server holds. The
 * fields main and overview carry state between helper calls within one test: overview() builds the
 * main screen only once and keeps the overview's controller, so reload() can later cycle its
 * lifecycle. Direct post() calls change the server behind the screens, so a later pull or reload
 * must show the change. Started screens are read from the application's started-activity queue:
 * peekStarted() only looks at it, while startedClass() and next() take the intent from it.
 */
package com.dordezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordezo.activity.AddBankActivity;
import com.dordezo.activity.DepositResultActivity;
import com.dordezo.activity.MyAccountActivity;
import com.dordezo.activity.MyAccountDeposit;
import com.dordezo.activity.MyAccountInfoActivity;
import com.dordezo.activity.MyBankActivity;
import com.dordezo.activity.MyDealActivity;
import com.dordezo.activity.VerificationBankActivity;
import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.user.UserInformation;
import com.dordezo.utils.SharedPreferencesUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Account overview, bills, bank cards, adding a card, withdrawing and deals, driven from the main screen. */
public class MoneyTest extends AppTestBase {

	@Test
	public void overviewFromHomeTileAndSettingsTab() throws Exception {
		// The signed-in account starts with a balance of 1350 and two cards (ids 501 and 502), the
		// numbers the other tests count down from.
		signIn();
		MyAccountInfoActivity info = overview();
		assertEquals("¥1350", text(info, R.id.tv_account_info_amount));
		assertEquals("2张", text(info, R.id.tv_showMyBank));
		// The withdraw button is clickable for this verified profile;
		// newBrokerIsToldTheProfileIsNotVerified shows it unclickable for an unverified one.
		assertTrue(info.findViewById(R.id.tv_amountDeposit).isClickable());

		// Second route to the same overview, through the settings tab. open() does not wait for
		// the loading dialog, so the card count is polled below.
		click(main, R.id.rl_tab_mine);
		MyAccountInfoActivity again = (MyAccountInfoActivity) open(main, R.id.rl_myAccount);
		waitFor(() -> text(again, R.id.tv_showMyBank).equals("2张"));
		click(again, R.id.rl_accountInfoCard);
		MyBankActivity bank = (MyBankActivity) next(again);
		// The bank list's row count agrees with the count the overview shows.
		assertEquals(2, list(bank, R.id.lv_my_bank).getCount());
	}

	@Test
	public void billsByMonthReloadOnPull() throws Exception {
		String token = signIn();
		MyAccountInfoActivity info = overview();
		click(info, R.id.tv_account);
		MyAccountActivity bills = (MyAccountActivity) next(info);
		ExpandableListView list = (ExpandableListView) bills.findViewById(R.id.lv_phel_account);
		// The adapter is set only once the bills arrive, so a non-null adapter is the load signal.
		waitFor(() -> list.getExpandableListAdapter() != null);
		ExpandableListAdapter months = list.getExpandableListAdapter();
		assertEquals(3, months.getGroupCount());
		for (int i = 0; i < months.getGroupCount(); i++) {
			// Every month group starts expanded.
			assertTrue(list.isGroupExpanded(i));
		}
		// The first group's line count is kept so the reload below can be compared with it.
		int lines = months.getChildrenCount(0);

		// A withdrawal made straight against the server adds one bill line, which must show up in
		// group 0 after the pull.
		post("/offer/account/draw", "token", token, "cardId", "501", "amount", "200");
		pull(bills.findViewById(R.id.swipyrefreshlayout), true);
		// The reload is detected by a new adapter object: the group count stays at 3, so polling
		// the count alone could not tell old data from new.
		waitFor(() -> list.getExpandableListAdapter() != months);
		assertEquals(3, list.getExpandableListAdapter().getGroupCount());
		assertEquals(lines + 1, list.getExpandableListAdapter().getChildrenCount(0));
	}

	@Test
	public void deleteCardStaysDeleted() throws Exception {
		signIn();
		MyAccountInfoActivity info = overview();
		click(info, R.id.rl_accountInfoCard);
		MyBankActivity bank = (MyBankActivity) next(info);
		ListView cards = list(bank, R.id.lv_my_bank);
		// Long-pressing row 1 deletes the second card; row 0 is kept and checked at the end.
		longPress(cards, 1);
		assertEquals("确定删除这张银行卡？", dialogText(R.id.txt_msg));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
		// After the confirm button the open list shrinks in place, with no need to reopen the
		// screen.
		waitFor(() -> cards.getCount() == 1);

		// Closing the bank screen and cycling the overview's lifecycle makes it fetch again, so
		// its card count changes from 2 to 1 and a newly opened list proves the deletion is on the
		// server.
		bank.finish();
		reload();
		waitFor(() -> text(info, R.id.tv_showMyBank).equals("1张"));
		click(info, R.id.rl_accountInfoCard);
		ListView reloaded = list(next(info), R.id.lv_my_bank);
		assertEquals(1, reloaded.getCount());
		assertEquals("中国工商银行", rowText(reloaded, 0, R.id.tv_bankName));
	}

	@Test
	public void addCardWithSmsCode() throws Exception {
		signIn();
		MyAccountInfoActivity info = overview();
		click(info, R.id.rl_accountInfoCard);
		MyBankActivity bank = (MyBankActivity) next(info);
		click(bank, R.id.tv_add_bank);
		AddBankActivity add = (AddBankActivity) next(bank);
		EditText number = (EditText) add.findViewById(R.id.et_bankNum);
		// Digits are appended one at a time so the number field's formatting runs after each
		// keystroke. The 18 digits end up in groups of four: "6217 0012 3456 7890 12".
		for (char digit : "621700123456789012".toCharArray()) {
			number.append(String.valueOf(digit));
		}
		assertEquals("6217 0012 3456 7890 12", number.getText().toString());
		click(add, R.id.tv_addBankNext);
		// The verification screen starts only after the number is checked remotely, hence the
		// wait.
		waitFor(() -> peekStarted() != null);
		VerificationBankActivity verify = (VerificationBankActivity) next(add);
		assertEquals("中国建设银行-借记卡\n6217 0012 3456 7890 12", text(verify, R.id.tv_showBankType));
		// The branch field stays hidden for this card; the 19-digit card in cardNumberAndCodeRules
		// shows it.
		assertEquals(View.GONE, verify.findViewById(R.id.rl_branchBank).getVisibility());

		click(verify, R.id.bt_code);
		// First the server records the sent code, then the code button changes its label; both are
		// awaited before the code is typed in.
		waitFor(() -> server.lastCode(PHONE) != null);
		waitFor(() -> text(verify, R.id.bt_code).startsWith("重新获取"));
		((EditText) verify.findViewById(R.id.et_code)).setText(server.lastCode(PHONE));
		click(verify, R.id.tv_addBank);
		waitFor(verify::isFinishing);
		// The verification screen finishes, and the bank list it starts reloads to three cards.
		ListView cards = list(next(verify), R.id.lv_my_bank);
		waitFor(() -> cards.getCount() == 3);
		// The new card is the last row, and its number is masked to the first and last four
		// digits.
		assertEquals("6217 **** **** 9012", rowText(cards, 2, R.id.tv_bankNum));
	}

	@Test
	public void withdrawLowersBalance() throws Exception {
		signIn();
		MyAccountInfoActivity info = overview();
		click(info, R.id.tv_amountDeposit);
		MyAccountDeposit deposit = (MyAccountDeposit) next(info);
		// The first card is preselected for the withdrawal, masked the same way as in the bank
		// list.
		assertEquals("中国工商银行\n6222 **** **** 0123", text(deposit, R.id.tv_showMyBank));
		click(deposit, R.id.rl_myBank);
		ListView cards = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_myBank);
		// Picking row 1 in the card dialog switches the selected card to the second one.
		cards.performItemClick(row(cards, 1), 1, 1);
		assertEquals("招商银行\n6225 **** **** 7890", text(deposit, R.id.tv_showMyBank));

		((EditText) deposit.findViewById(R.id.et_depositMoney)).setText("300");
		click(deposit, R.id.tv_amountDeposit);
		waitFor(deposit::isFinishing);
		DepositResultActivity result = (DepositResultActivity) next(deposit);
		// The result screen shows the amount with two decimals, while the overview shows whole
		// yuan.
		assertEquals("¥300.00", text(result, R.id.tv_deposit_info_money));
		assertEquals("招商银行", text(result, R.id.tv_bank_name_data));
		click(result, R.id.tv_depositFinish);
		MyAccountInfoActivity after = (MyAccountInfoActivity) next(result);
		// 1350 − 300 = 1050: the overview this result screen opens shows the balance after the
		// withdrawal.
		waitFor(() -> text(after, R.id.tv_account_info_amount).equals("¥1050"));
	}

	@Test
	public void dealsPagedAndFilteredByStatus() throws Exception {
		signIn();
		// The main screen is built directly here, since overview() is not used in this test.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.rl_tab_mine);
		MyDealActivity deals = (MyDealActivity) open(main, R.id.rl_myDeal);
		ListView list = list(deals, R.id.lv_my_deal);
		// The first page holds 10 deals.
		waitFor(() -> list.getCount() == 10);
		assertEquals("陈静", rowText(list, 0, R.id.tv_renter_name));
		assertEquals("13600000003", rowText(list, 0, R.id.tv_renter_tel));
		// Scrolling row 9 far past the top puts the list at its end, so the bottom pull below is
		// taken as a request for the next page.
		list.setSelectionFromTop(9, -10000);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		// Pulling from the bottom appends the next page, which holds one deal: 10 + 1 = 11.
		pull(deals.findViewById(R.id.swipyrefreshlayout), false);
		waitFor(() -> list.getCount() == 11);

		// Each filter option is paired by index with the status every row must show and with the
		// row count. The last option, all, has an empty status, so only its count is checked. It
		// shows 10 because choosing a filter reloads from the first page.
		int[] options = { R.id.linear_status, R.id.linear_status1, R.id.linear_status2, R.id.linear_status3,
				R.id.linear_status4, R.id.linear_all };
		String[] states = { "签约完成", "已结佣", "已退租", "已取消", "签约失败", "" };
		int[] counts = { 3, 2, 2, 2, 2, 10 };
		for (int i = 0; i < options.length; i++) {
			click(deals, R.id.im_filter);
			latestPopup().findViewById(options[i]).performClick();
			String state = states[i];
			int count = counts[i];
			// The status columns joined must equal the status repeated count times, so every row
			// carries it. For the first option that is three rows, so the joined status must be
			// the label three times over. state and count are copied into locals because the
			// lambda can only capture effectively final values.
			waitFor(() -> list.getCount() == count && (state.isEmpty() || states(list).equals(state.repeat(count))));
		}
	}

	// ---- rules and error paths

	@Test
	public void newBrokerIsToldTheProfileIsNotVerified() throws Exception {
		// A newly registered broker's profile is unverified; register() stores the auth flag
		// returned at login where the screens read it.
		register("13900139000");
		MyAccountInfoActivity info = overview();
		assertEquals("您的个人信息尚未认证，认证通过后才能提现", dialogText(R.id.txt_msg));
		assertEquals("未设置", text(info, R.id.tv_showMyBank));
		assertFalse(info.findViewById(R.id.tv_amountDeposit).isClickable());
		click(info, R.id.rl_accountInfoCard);
		assertEquals("个人信息未认证！", dialogText(R.id.offline_msg));
		// The card row only shows a dialog and starts no screen.
		assertEquals(null, peekStarted());

		click(info, R.id.tv_account);
		MyAccountActivity bills = (MyAccountActivity) next(info);
		// With no bills the empty view is shown instead of the list.
		waitFor(() -> bills.findViewById(R.id.passenger_empty_view).getVisibility() == View.VISIBLE);
		assertEquals("暂无账单记录", text(bills, R.id.tv_empty_msg));
	}

	@Test
	public void withoutCardsTheOverviewOffersAddingOne() throws Exception {
		String token = signIn();
		// Both seeded cards are removed on the server before the overview loads.
		post("/offer/account/delCard", "token", token, "cardId", "501");
		post("/offer/account/delCard", "token", token, "cardId", "502");
		MyAccountInfoActivity info = overview();
		assertEquals("未设置", text(info, R.id.tv_showMyBank));
		// With no cards the withdraw button stays clickable, but both it and the card row lead to
		// adding a card.
		assertTrue(info.findViewById(R.id.tv_amountDeposit).isClickable());
		click(info, R.id.tv_amountDeposit);
		// startedClass() takes the intent off the queue, so the second check sees only the intent
		// from the second click.
		assertEquals(AddBankActivity.class.getName(), startedClass());
		click(info, R.id.rl_accountInfoCard);
		assertEquals(AddBankActivity.class.getName(), startedClass());
		// The overview finishes itself after sending the user to add a card.
		assertTrue(info.isFinishing());
	}

	@Test
	public void withdrawScreenSendsNothingWhenComingBack() throws Exception {
		signIn();
		MyAccountInfoActivity info = overview();
		click(info, R.id.tv_amountDeposit);
		// The withdraw screen is built from its intent through a controller so that its lifecycle
		// can be driven below.
		ActivityController<MyAccountDeposit> deposit = Robolectric.buildActivity(MyAccountDeposit.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
		((EditText) deposit.get().findViewById(R.id.et_depositMoney)).setText("300");
		int dialogs = ShadowDialog.getShownDialogs().size();
		deposit.pause().stop().restart().resume();
		// Requests show a loading dialog (see loaded()), so an unchanged dialog count after
		// pause–stop–restart–resume shows that coming back sent nothing.
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void dealsPullAfterLoginEndedStopsAndSaysSo() throws Exception {
		signIn();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.rl_tab_mine);
		MyDealActivity deals = (MyDealActivity) open(main, R.id.rl_myDeal);
		waitFor(() -> list(deals, R.id.lv_my_deal).getCount() == 10);
		post("/offer/user/getCode", "phone", PHONE); // the password is reset elsewhere, ending this login
		// Resetting the password, even to the same value, ends the login the deals screen holds.
		post("/offer/user/findPwd", "phone", PHONE, "pwdNew", PASSWORD, "captcha", server.lastCode(PHONE));
		SwipyRefreshLayout layout = (SwipyRefreshLayout) deals.findViewById(R.id.swipyrefreshlayout);
		pull(layout, true);
		waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		// After the expired-login message the refresh spinner is stopped rather than left running.
		assertFalse(layout.isRefreshing());
	}

	@Test
	public void cardNumberAndCodeRules() throws Exception {
		signIn();
		// The add-card screen is started directly, without going through the overview.
		AddBankActivity add = start(AddBankActivity.class, new Intent(context(), AddBankActivity.class));
		EditText number = (EditText) add.findViewById(R.id.et_bankNum);
		// 14 digits fail the local format check before any request.
		number.setText("6222 0212 3456 78");
		click(add, R.id.tv_addBankNext);
		assertEquals("卡号格式不正确!", dialogText(R.id.offline_msg));
		// Sleeping and idling give any stray background request time to finish, so the null check
		// below shows that no screen was started.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, peekStarted());

		// 19 digits pass; the spaces typed in are accepted.
		number.setText("6222 0212 3456 7890 0");
		click(add, R.id.tv_addBankNext);
		waitFor(() -> peekStarted() != null);
		VerificationBankActivity verify = (VerificationBankActivity) next(add);
		assertEquals(View.VISIBLE, verify.findViewById(R.id.rl_branchBank).getVisibility());
		EditText code = (EditText) verify.findViewById(R.id.et_code);
		// The checks run in order: branch name, then code present, then code format. Three digits
		// fail the format check.
		click(verify, R.id.tv_addBank);
		assertEquals("请输入分行名称", dialogText(R.id.offline_msg));
		((EditText) verify.findViewById(R.id.et_branchBank)).setText("望京支行");
		click(verify, R.id.tv_addBank);
		assertEquals("请输入验证码", dialogText(R.id.offline_msg));
		code.setText("123");
		click(verify, R.id.tv_addBank);
		assertEquals("验证码格式不正确!", dialogText(R.id.offline_msg));

		code.setText("0000"); // no code was sent
		click(verify, R.id.tv_addBank);
		// The server rejects the unsent code: the screen stays open, and the server still lists
		// only the two seeded cards.
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(verify.isFinishing());
		assertEquals(2, post("/offer/account/getAllCards", "token", pref("token")).getJSONArray("cards").length());

		// prefs of a login from before the profile was verified: the profile screen is offered
		Map<String, String> auth = new HashMap<String, String>();
		// Overwriting the auth value with "0" makes the add button ask for the profile first;
		// confirming opens UserInformation.
		auth.put("auth", "0");
		new SharedPreferencesUtil(context()).saveAll(auth);
		click(verify, R.id.tv_addBank);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
		assertEquals(UserInformation.class.getName(), startedClass());
	}

	@Test
	public void withdrawAmountRules() throws Exception {
		String token = signIn();
		MyAccountInfoActivity info = overview();
		click(info, R.id.tv_amountDeposit);
		MyAccountDeposit deposit = (MyAccountDeposit) next(info);
		EditText amount = (EditText) deposit.findViewById(R.id.et_depositMoney);
		click(deposit, R.id.tv_amountDeposit);
		// An empty amount is refused locally.
		assertEquals("请输入提现金额", dialogText(R.id.offline_msg));
		amount.setText("50");
		click(deposit, R.id.tv_amountDeposit);
		// 50 is below the 100 the message names, so it is refused before any request.
		assertEquals("建议转出100元以上金额", dialogText(R.id.offline_msg));
		amount.setText("2000");
		// Typing 2000, more than the 1350 balance, leaves 200 in the field: the input is cut back
		// rather than taken as typed.
		assertEquals("200", amount.getText().toString());
		// Drawing 1300 on the server leaves 50, so the 200 in the field is now more than the
		// balance, and only the server can tell.
		post("/offer/account/draw", "token", token, "cardId", "501", "amount", "1300"); // spent elsewhere meanwhile
		click(deposit, R.id.tv_amountDeposit);
		waitFor(() -> "提现金额超过账户余额".equals(ShadowToast.getTextOfLatestToast()));
		// On that server error the screen stays open.
		assertFalse(deposit.isFinishing());

		deposit.finish();
		// Reopening the overview reuses the same main screen and loads the 50 balance.
		MyAccountInfoActivity low = overview();
		click(low, R.id.tv_amountDeposit);
		MyAccountDeposit small = (MyAccountDeposit) next(low);
		EditText all = (EditText) small.findViewById(R.id.et_depositMoney);
		// With 50 left, the field opens holding the whole balance.
		assertEquals("50", all.getText().toString());
		all.getText().append("5");
		all.getText().delete(1, 2);
		// Neither appending a digit nor deleting one changes the field, so only the whole balance
		// can be drawn.
		assertEquals("50", all.getText().toString());
		click(small, R.id.tv_amountDeposit);
		waitFor(small::isFinishing);
		// The balance is read from the server, not the screen: 50 − 50 = 0.
		assertEquals(0, balance(token));
	}

	// ---- helpers

	private MainActivity main;
	/**
	 * Controller of the most recent overview, kept so reload() can drive its lifecycle.
	 */
	private ActivityController<MyAccountInfoActivity> overview;

	/** Opens the account overview from the home page's tile, starting the app's main screen once. */
	private MyAccountInfoActivity overview() throws Exception {
		// The main screen is built once per test and reused, so repeated overview() calls click
		// the same tile.
		if (main == null) {
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
		}
		click(main, R.id.ll_myAccount);
		waitFor(() -> peekStarted() != null);
		// getNextStartedActivity() takes the overview's intent off the queue and the activity is
		// built from it through a controller, so that reload() can later cycle it.
		overview = Robolectric.buildActivity(MyAccountInfoActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
		// Returning only after the loading dialog is gone lets callers assert on loaded values
		// right away.
		loaded();
		return overview.get();
	}

	/** Waits until the loading dialog of the last request is gone. */
	private static void loaded() throws Exception {
		// Passes when there is no dialog (instanceof is false for null), when the latest dialog is
		// some other kind, or when the progress dialog has been dismissed.
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
	}

	/** Clicks a tile or row of the main screen and returns the screen it opens. */
	private static Activity open(MainActivity main, int id) throws Exception {
		click(main, id);
		waitFor(() -> peekStarted() != null);
		// Waiting for the started intent first keeps next() from running before the click has
		// started anything.
		return next(main);
	}

	/** Leaves the overview for another screen and comes back to it, as Back does. */
	private void reload() {
		// The full pause–stop–restart–resume cycle is what deleteCardStaysDeleted relies on to see
		// the overview's card count refreshed.
		overview.pause().stop().restart().resume();
	}

	private void register(String phone) throws Exception {
		// Registration needs a code, which is asked for first and then read back from the test
		// server.
		post("/offer/user/getCode", "phone", phone);
		post("/offer/user/reg", "phone", phone, "pwd", PASSWORD, "captcha", server.lastCode(phone));
		// The login reply's offerInfo carries the auth flag and the token that are stored for the
		// app.
		JSONObject offerInfo = post("/offer/user/login", "phone", phone, "pwd", PASSWORD).getJSONObject("offerInfo");
		Map<String, String> values = new HashMap<String, String>();
		values.put("userPhone", phone);
		values.put("auth", offerInfo.getString("auth"));
		new SharedPreferencesUtil(context()).saveAll(values);
		saveUser(offerInfo.getString("token"));
	}

	private int balance(String token) throws Exception {
		// Reads the balance from the server, independently of any screen.
		return post("/offer/account/getAccountInfo", "token", token).getJSONObject("accountInfo").getInt("amount");
	}

	/** Drags from one edge of the refresh layout to past its trigger distance. */
	private static void pull(View layout, boolean fromTop) {
		// Drags 600 px: from the top it runs from y=10 to 610; from the bottom it runs from
		// height−10 up by 600.
		float start = fromTop ? 10 : layout.getHeight() - 10;
		float end = fromTop ? start + 600 : start - 600;
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, start, 0));
		// Ten moves of 60 px each, 10 ms apart, followed by the up event at 120 ms, so the layout
		// sees one continuous drag past its trigger distance.
		for (int i = 1; i <= 10; i++) {
			layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, start + (end - start) * i / 10, 0));
		}
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, end, 0));
		// Idling runs the refresh callbacks the drag queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void longPress(ListView list, int position) {
		// The long-click listener is called directly with a freshly built row, passing the
		// position as the id, rather than simulating a touch.
		list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View row(ListView list, int position) {
		// With a null convertView the adapter builds a new row from its data, so this works for
		// rows that were never laid out.
		return list.getAdapter().getView(position, null, list);
	}

	private static String rowText(ListView list, int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	/** The status column of all rows, joined. */
	private static String states(ListView list) {
		StringBuilder states = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			states.append(rowText(list, i, R.id.tv_contract_state));
		}
		return states.toString();
	}

	private static ListView list(Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	private static String dialogText(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Fails with a message rather than a NullPointerException when no dialog was shown.
		assertTrue("no dialog", dialog != null);
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static Intent peekStarted() {
		// Looks at the next started intent without removing it.
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	private static String startedClass() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Removes the intent; null means nothing was started.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private static View latestPopup() {
		// Content of the most recent popup window, here the deals filter menu.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}
}
