/*
 * Lets the user enter a bank card number for the stored card holder and asks the server for that
 * card's details. initListener shows the holder name, opens the keyboard after a short delay and
 * attaches a text watcher to the number field. The next button leads to checkCardNumber, which
 * either rejects a short number with a shake and a message or posts the number with the session
 * token. dispatchTouchEvent hides the keyboard on every touch-down before passing the event on as
 * usual.
 */
package com.dordezo.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.DisplayUtils;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.OfflineDialog;
import com.loopj.android.http.RequestParams;

import java.util.Timer;

public class AddBankActivity extends BaseActivity {
	private SharedPreferencesUtil prefs;
	HzfApplication application;
	private ImageView backButton;
	private TextView cardHolderText;
	private ImageView cardHolderRemainIcon;
	EditText bankNumInput;	
	private TextView nextButton;

	// Shows the help dialog about the card holder name
	static void showNameRemainDialog(AddBankActivity activity) {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_name_remain, null);
		LinearLayout helpLayout = (LinearLayout) view.findViewById(R.id.new_help);
		dialog.setView(view);
		dialog.show();
		helpLayout.setOnClickListener(new DialogDismissClick(activity, dialog));
	}

	// Checks the entered card number and requests the card info for it
	static void checkCardNumber(AddBankActivity activity) {
		// The length counts the raw field text, spaces included, while the request strips spaces.
		// For example, 16 digits grouped in fours with three spaces make 19 characters and pass,
		// but 16 digits without spaces give 16 and are rejected.
		if (activity.bankNumInput.getText().toString().length() < 18) {
			activity.bankNumInput.startAnimation(CommonUtils.createShakeAnimation(2, 310));
			OfflineDialog.show(activity, "卡号格式不正确!", DisplayUtils.getDisplay(activity));
			// Focus goes back to the field so the user can correct the number right away.
			activity.bankNumInput.requestFocus();
		} else {
			RequestParams params = new RequestParams();
			params.put("token", activity.application.getToken());
			// Spaces are removed so the server gets digits only, whatever grouping is shown in the
			// field.
			params.put("cardNo", activity.bankNumInput.getText().toString().replaceAll(" ", ""));
			HttpHelper.request(activity, "https://b.service.example/offer/account/cardInfo", params, "处理中...",
					new AddBankCardResponse(activity));
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_add_bank);
		backButton = (ImageView) findViewById(R.id.back_btn);
		cardHolderText = (TextView) findViewById(R.id.tv_showCardHolder);
		cardHolderRemainIcon = (ImageView) findViewById(R.id.iv_cardHolderRemain);
		bankNumInput = (EditText) findViewById(R.id.et_bankNum);
		nextButton = (TextView) findViewById(R.id.tv_addBankNext);
	}

	@Override
	protected void initListener() {
		application = (HzfApplication) getApplication();
		prefs = new SharedPreferencesUtil(this);
		String name = prefs.getString("userName");
		cardHolderText.setText(name);
		// The keyboard request runs 300 ms later on a Timer thread rather than directly in
		// initListener, so it happens after the screen has been set up.
		SoftInputToggleTask task = new SoftInputToggleTask(this, bankNumInput, "open");
		Timer timer = new Timer();
		timer.schedule(task, 300);
		
		BankCardTextWatcher cardTextWatcher = new BankCardTextWatcher(this);
		bankNumInput.addTextChangedListener(cardTextWatcher);
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(new AddBankToAccountClick(this));
		cardHolderRemainIcon.setOnClickListener(new AddBankNameHelpClick(this));
		nextButton.setOnClickListener(new AddBankNextClick(this));
		
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Any touch-down anywhere hides the keyboard, including a tap on the number field itself.
		// The event is still dispatched afterwards, so that field can take focus again.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(bankNumInput.getWindowToken(), 0);
		}
		// If no view in the window consumes the event, the activity's own onTouchEvent gets it and
		// its result is returned.
		if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
	}
}
