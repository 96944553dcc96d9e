/*
 * Robolectric tests that drive the app's sign-in flows through its real screens. They cover
 * password login, SMS quick login, three-step registration, three-step password reset, changing
 * the password and logging out from the settings tab, and the checks that guard each of these.
 * Each test starts from LaunchActivity through loginScreen or mainScreen, types and clicks by view
 * id, and follows each started activity with next or nextScreen. After every action the test
 * flushes the main looper so posted UI work runs. Results are checked in screens, toasts, dialogs
 * and stored preferences, and by posting straight to the backend: after a password change, the new
 * password logs in with code 0 and the old one fails with code 1.
 */
package com.dordezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.activity.LaunchActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

public class SignInTest extends AppTestBase {
	/**
	 * A number the registration tests treat as not yet registered, while PHONE is an account that
	 * logs in with PASSWORD; the forgotten-password test expects the not-registered toast for this
	 * number.
	 */
	private static final String NEW_PHONE = "13900001111";

	// ---- one test a job

	@Test
	public void passwordLoginOpensMainAndStoresUser() throws Exception {
		Activity login = loginScreen();
		assertEquals("UserLogin", login.getClass().getSimpleName());
		type(login, R.id.et_user_name, PHONE);
		type(login, R.id.et_user_pwd, PASSWORD);
		click(login, R.id.btn_submit);
		// nextScreen is used here because MainActivity starts only after the login reply arrives,
		// not within the click.
		Activity main = nextScreen(login);
		assertEquals("MainActivity", main.getClass().getSimpleName());
		assertEquals(PHONE, pref("userPhone"));
		// auth and userName come from the account's record on the server, so these values are
		// valid only for PHONE's account.
		assertEquals("2", pref("auth"));
		assertEquals("王磊", pref("userName"));
		// The stored token is accepted by a protected endpoint (code 0), which shows it belongs to
		// a live session and is not just a saved string.
		assertEquals(0, post("/offer/user/getOfferInfo", "token", pref("token")).getInt("code"));
		// The "new" preference is set some time after the main screen opens, so it is polled
		// rather than asserted at once.
		waitFor(() -> pref("new").equals("1"));
	}

	@Test
	public void smsQuickLogin() throws Exception {
		Activity login = loginScreen();
		type(login, R.id.et_user_name, PHONE);
		click(login, R.id.tv_fast_login);
		// next is enough here because this activity starts during the click itself, with no server
		// round trip.
		Activity fast = next(login);
		assertEquals(PHONE, text(fast, R.id.et_fast_login_inputTel));
		click(fast, R.id.bt_fast_login_code);
		waitFor(() -> server.lastCode(PHONE) != null);
		// The code button's label switches to the countdown text only after the request succeeds,
		// so the test waits for both the code and the label.
		waitFor(() -> text(fast, R.id.bt_fast_login_code).startsWith("重新获取("));
		type(fast, R.id.et_fast_login_inputCode, server.lastCode(PHONE));
		click(fast, R.id.bt_fast_login);
		assertEquals("MainActivity", nextScreen(fast).getClass().getSimpleName());
		assertEquals(PHONE, pref("userPhone"));
		assertEquals(0, post("/offer/user/getOfferInfo", "token", pref("token")).getInt("code"));
		waitFor(() -> pref("new").equals("1"));
	}

	@Test
	public void registrationInThreeSteps() throws Exception {
		Activity step3 = registerUpToStep3(NEW_PHONE);
		type(step3, R.id.et_input_pwd, "abc123");
		click(step3, R.id.bt_step3_register);
		Activity login = nextScreen(step3);
		assertEquals("UserLogin", login.getClass().getSimpleName());
		// The login screen comes back with the new phone already filled in.
		assertEquals("注册成功，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals(NEW_PHONE, text(login, R.id.et_user_name));
		// Logging in through the API without the UI proves that the account was created with the
		// chosen password.
		assertEquals(0, login(NEW_PHONE, "abc123").getInt("code"));
	}

	@Test
	public void forgottenPasswordInThreeSteps() throws Exception {
		Activity step3 = forgetUpToStep3();
		type(step3, R.id.et_forget_input_pwd, "xyz789");
		type(step3, R.id.et_input_new_pwd, "xyz789");
		click(step3, R.id.bt_step3_register);
		Activity login = nextScreen(step3);
		assertEquals("UserLogin", login.getClass().getSimpleName());
		assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals(PHONE, text(login, R.id.et_user_name));
		assertEquals(0, login(PHONE, "xyz789").getInt("code"));
		// The old password now fails with code 1, so the reset replaced it rather than adding a
		// second one.
		assertEquals(1, login(PHONE, PASSWORD).getInt("code"));
	}

	@Test
	public void changePasswordFromSettingsTab() throws Exception {
		Activity main = mainScreen();
		// The password-change entry lives on the "mine" tab, so that tab is opened first.
		click(main, R.id.rl_tab_mine);
		click(main, R.id.rl_modifyPwd);
		Activity modify = next(main);
		// The phone is filled in from the stored login, so the user types only the code and the
		// new password.
		assertEquals(PHONE, text(modify, R.id.et_inputTel));
		click(modify, R.id.bt_code);
		waitFor(() -> server.lastCode(PHONE) != null);
		type(modify, R.id.et_inputCode, server.lastCode(PHONE));
		type(modify, R.id.et_inputPwd, "new789");
		click(modify, R.id.tv_modify_ok);
		assertEquals("UserLogin", nextScreen(modify).getClass().getSimpleName());
		assertEquals(0, login(PHONE, "new789").getInt("code"));
		assertEquals(1, login(PHONE, PASSWORD).getInt("code"));
	}

	@Test
	public void changePasswordNeedsANewPassword() throws Exception {
		Activity main = mainScreen();
		click(main, R.id.rl_tab_mine);
		click(main, R.id.rl_modifyPwd);
		Activity modify = next(main);
		type(modify, R.id.et_inputCode, "1234");
		assertTrue(shakes(modify, R.id.tv_modify_ok, R.id.et_inputPwd));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void logoutFromSettingsTab() throws Exception {
		Activity main = mainScreen();
		click(main, R.id.rl_tab_mine);
		click(main, R.id.rl_exitUser);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("是否退出登录?", shadowOf(dialog).getMessage().toString());
		// The dialog's positive button runs the logout, and idle lets its posted work start the
		// login screen.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("UserLogin", next(main).getClass().getSimpleName());
		// Both the token and the phone read as empty after logout, so a restart would not find a
		// stored login.
		assertEquals("", pref("token"));
		assertEquals("", pref("userPhone"));
	}

	// ---- the rules the jobs rest on

	@Test
	public void loginChecksFieldsAndShowsServerError() throws Exception {
		Activity login = loginScreen();
		// With both fields empty, the phone field is checked first and shakes.
		assertTrue(shakes(login, R.id.btn_submit, R.id.et_user_name));
		// A ten-digit number, one short of PHONE's eleven, is rejected by a toast before any
		// request is sent.
		type(login, R.id.et_user_name, "1380013800");
		click(login, R.id.btn_submit);
		assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_user_name, PHONE);
		assertTrue(shakes(login, R.id.btn_submit, R.id.et_user_pwd));
		type(login, R.id.et_user_pwd, "wrong1");
		click(login, R.id.btn_submit);
		waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("", pref("token"));
	}

	@Test
	public void quickLoginChecksFieldsAndRejectsWrongCode() throws Exception {
		Activity login = loginScreen();
		click(login, R.id.tv_fast_login);
		Activity fast = next(login);
		click(fast, R.id.bt_fast_login);
		// The quick-login screen shows its warnings in a dialog with offline_msg, not in a toast,
		// so offlineMessage reads them.
		assertEquals("请输入手机号", offlineMessage());
		type(fast, R.id.et_fast_login_inputTel, "1380013800");
		// The code button stays unclickable until the phone is valid, and the full eleven-digit
		// PHONE enables it.
		assertFalse(fast.findViewById(R.id.bt_fast_login_code).isClickable());
		type(fast, R.id.et_fast_login_inputTel, PHONE);
		assertTrue(fast.findViewById(R.id.bt_fast_login_code).isClickable());
		type(fast, R.id.et_fast_login_inputCode, "123");
		click(fast, R.id.bt_fast_login);
		// A three-digit code is rejected locally with a format warning before any request.
		assertEquals("验证码格式不正确", offlineMessage());
		click(fast, R.id.bt_fast_login_code);
		waitFor(() -> server.lastCode(PHONE) != null);
		// The test picks a code sure to differ from the one sent: "0000" unless "0000" was sent,
		// then "1111".
		type(fast, R.id.et_fast_login_inputCode, server.lastCode(PHONE).equals("0000") ? "1111" : "0000");
		click(fast, R.id.bt_fast_login);
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(fast.isFinishing());
		assertEquals("", pref("token"));
		// once the countdown is over, a phone typed again may ask for a new code
		idleFor(61000);
		type(fast, R.id.et_fast_login_inputTel, "");
		type(fast, R.id.et_fast_login_inputTel, PHONE);
		assertTrue(fast.findViewById(R.id.bt_fast_login_code).isClickable());
	}

	@Test
	public void twoWarningsInQuickSuccessionBothClose() throws Exception {
		Activity login = loginScreen();
		click(login, R.id.tv_fast_login);
		Activity fast = next(login);
		click(fast, R.id.bt_fast_login);
		Dialog first = ShadowDialog.getLatestDialog();
		click(fast, R.id.bt_fast_login);
		// A real 1.7 s sleep is used, not looper time, and the idle after it runs whatever
		// dismissals are due; both the first and the second warning dialog must then be closed.
		Thread.sleep(1700);
		idle();
		assertFalse(first.isShowing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void registrationKnownPhoneOffersLoginAndWrongCodeStays() throws Exception {
		Activity login = loginScreen();
		type(login, R.id.et_user_name, PHONE);
		click(login, R.id.btn_register);
		Activity step1 = next(login);
		click(step1, R.id.bt_step1_next);
		// Requiring btn_pos makes the wait match the two-button dialog that offers login, which
		// appears only after the server reports the phone as known.
		waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos) != null);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("该手机号已经注册，\n请直接登录。", ((TextView) offer.findViewById(R.id.txt_msg)).getText().toString());
		// Accepting the offer goes back to UserLogin with the known phone kept in the field.
		offer.findViewById(R.id.btn_pos).performClick();
		idle();
		Activity back = next(step1);
		assertEquals("UserLogin", back.getClass().getSimpleName());
		assertEquals(PHONE, text(back, R.id.et_user_name));

		type(back, R.id.et_user_name, NEW_PHONE);
		click(back, R.id.btn_register);
		Activity step1b = next(back);
		click(step1b, R.id.bt_step1_next);
		Activity step2 = nextScreen(step1b);
		type(step2, R.id.et_inputCode, server.lastCode(NEW_PHONE).equals("0000") ? "1111" : "0000");
		click(step2, R.id.bt_code_next);
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void registrationPasswordRulesAndStrength() throws Exception {
		Activity step3 = registerUpToStep3(NEW_PHONE);
		ImageView strength = (ImageView) step3.findViewById(R.id.iv_step3_pwd_judge);
		type(step3, R.id.et_input_pwd, "abcdef");
		// Strength by character kinds: letters only give weak; symbols only, or letters with
		// digits, give in; letters, digits and symbols together ("ab12!@") give strong.
		assertEquals(R.drawable.weak, shadowOf(strength.getDrawable()).getCreatedFromResId());
		type(step3, R.id.et_input_pwd, "!@#$%&");
		assertEquals(R.drawable.in, shadowOf(strength.getDrawable()).getCreatedFromResId());
		type(step3, R.id.et_input_pwd, "abc123");
		assertEquals(R.drawable.in, shadowOf(strength.getDrawable()).getCreatedFromResId());
		type(step3, R.id.et_input_pwd, "ab12!@");
		assertEquals(R.drawable.strong, shadowOf(strength.getDrawable()).getCreatedFromResId());
		type(step3, R.id.et_input_pwd, "abc12");
		click(step3, R.id.bt_step3_register);
		// Five characters is below the 6 to 16 range, so a warning shows and nothing is sent.
		assertEquals("请填写6-16位密码", offlineMessage());
		// A run of consecutive digits and a single repeated letter are both refused as too simple,
		// and the field is cleared each time.
		for (String simple : new String[] {"345678", "aaaaaa"}) {
			type(step3, R.id.et_input_pwd, simple);
			click(step3, R.id.bt_step3_register);
			assertEquals("您输入的密码过于简单，\n请重新输入。", offlineMessage());
			assertEquals("", text(step3, R.id.et_input_pwd));
		}
		// Half a second of looper time lets any delayed posts run before the test checks that no
		// screen was started.
		idleFor(500);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void forgetUnknownPhoneBackFromCodeAndMismatchedPasswords() throws Exception {
		Activity login = loginScreen();
		type(login, R.id.et_user_name, NEW_PHONE);
		click(login, R.id.tv_forget);
		Activity step1 = next(login);
		click(step1, R.id.bt_step1_next);
		// An unknown phone gets a toast and step 1 stays open.
		waitFor(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		type(step1, R.id.et_inputTel, PHONE);
		click(step1, R.id.bt_step1_next);
		Activity step2 = nextScreen(step1);
		// Going back from step 2 returns to step 1 with the phone kept.
		click(step2, R.id.back_btn);
		Activity back = next(step2);
		assertEquals("UserForgetStep1", back.getClass().getSimpleName());
		assertEquals(PHONE, text(back, R.id.et_inputTel));

		Activity step3 = forgetUpToStep3();
		type(step3, R.id.et_forget_input_pwd, "xyz789");
		type(step3, R.id.et_input_new_pwd, "xyz788");
		click(step3, R.id.bt_step3_register);
		// Mismatched passwords show a warning and clear only the confirm field; the old password
		// still logs in, so nothing was changed.
		assertEquals("两次输入的密码不一致，\n请重新输入。", offlineMessage());
		assertEquals("", text(step3, R.id.et_input_new_pwd));
		assertEquals(0, login(PHONE, PASSWORD).getInt("code"));
	}

	// ---- helpers

	/** The app's start after the intro has been seen: the login screen. */
	private Activity loginScreen() throws Exception {
		// Setting fistFlag to "no" marks the intro as seen, so LaunchActivity goes straight to
		// UserLogin.
		new SharedPreferencesUtil(context()).saveAll(Collections.singletonMap("fistFlag", "no"));
		return nextScreen(Robolectric.buildActivity(LaunchActivity.class).setup().get());
	}

	/** The main screen, started as the app starts with a stored login. */
	private Activity mainScreen() throws Exception {
		signIn();
		return nextScreen(Robolectric.buildActivity(LaunchActivity.class).setup().get());
	}

	/**
	 * Walks registration from the login screen to step 3. The phone must be unregistered, or step
	 * 1 shows the login offer instead of step 2; the code typed at step 2 is the one the server
	 * recorded for that phone.
	 */
	private Activity registerUpToStep3(String phone) throws Exception {
		Activity login = loginScreen();
		type(login, R.id.et_user_name, phone);
		click(login, R.id.btn_register);
		Activity step1 = next(login);
		assertEquals(phone, text(step1, R.id.et_inputTel));
		click(step1, R.id.bt_step1_next);
		Activity step2 = nextScreen(step1);
		type(step2, R.id.et_inputCode, server.lastCode(phone));
		click(step2, R.id.bt_code_next);
		return nextScreen(step2);
	}

	/**
	 * Walks the password reset for PHONE to step 3, which must be a registered phone, since step 1
	 * refuses unknown ones.
	 */
	private Activity forgetUpToStep3() throws Exception {
		Activity login = loginScreen();
		type(login, R.id.et_user_name, PHONE);
		click(login, R.id.tv_forget);
		Activity step1 = next(login);
		click(step1, R.id.bt_step1_next);
		Activity step2 = nextScreen(step1);
		type(step2, R.id.et_inputCode, server.lastCode(PHONE));
		click(step2, R.id.bt_code_next);
		return nextScreen(step2);
	}

	/**
	 * Polls until an activity start is recorded and then hands over to next; used wherever the
	 * start waits on a server reply.
	 */
	private static Activity nextScreen(Activity from) throws Exception {
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return next(from);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
		// setText fires the field's watchers, and idle then runs anything they posted, such as the
		// strength icon or the code button's state, before the test reads the screen.
		idle();
	}

	/** Clicks the button and tells whether the field started its shake (the looper would run it to its end). */
	private static boolean shakes(Activity activity, int button, int field) {
		activity.findViewById(button).performClick();
		boolean shaking = activity.findViewById(field).getAnimation() != null;
		idle();
		return shaking;
	}

	private static String offlineMessage() {
		// Reads the text of the newest dialog; a null dialog or a dialog without offline_msg
		// throws, so call it only right after a warning was shown.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.offline_msg)).getText().toString();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Posts to the login endpoint directly, without touching the UI; the tests read code 0 as
	 * success and 1 as a rejected password.
	 */
	private JSONObject login(String phone, String pwd) throws Exception {
		return post("/offer/user/login", "phone", phone, "pwd", pwd);
	}
}
