/*
 * Withdraws money from the account balance to a chosen bank card. The launching intent supplies
 * "amount" as the balance and, optionally, "data" as the list of saved cards. initListener picks a
 * card and limits what can be entered as the withdrawal amount. showBankDialog opens a bottom
 * sheet for choosing another card, and submitWithdraw posts the token, the chosen cardId and the
 * entered amount. bankName, bankNumber, cardId and cards are package-visible so the callback and
 * listener classes can update them.
 */
package com.dordezo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.BankCardAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.BankCard;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MyAccountDeposit extends BaseActivity {
	private HzfApplication app;
	String bankName;
	String bankNumber;
	String cardId;
	private ImageView backButton;
	TextView bankText;
	private RelativeLayout bankLayout;
	TextView amountText;
	EditText amountInput;
	private TextView depositButton;
	private ListView bankList;

	/**
	 * cardId is still null when no card was chosen, and the amount is sent exactly as typed.
	 */
	final void submitWithdraw() {
		RequestParams params = new RequestParams();
		params.put("token", app.getToken());
		params.put("cardId", this.cardId);
		params.put("amount", this.amountInput.getText().toString());
		HttpHelper.request(this, "https://b.service.example/offer/account/draw", params,
				"处理中...", new DepositResultCallback(this));
	}

	ArrayList<BankCard> cards = new ArrayList<BankCard>();
	BankCardAdapter bankAdapter;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_account_info);
		app = (HzfApplication) getApplication();
		backButton = (ImageView) findViewById(R.id.back_btn);
		bankText = (TextView) findViewById(R.id.tv_showMyBank);
		bankLayout = (RelativeLayout) findViewById(R.id.rl_myBank);
		amountText = (TextView) findViewById(R.id.tv_myAccountAmount);
		amountInput = (EditText) findViewById(R.id.et_depositMoney);
		depositButton = (TextView) findViewById(R.id.tv_amountDeposit);
	}

	/**
	 * Created along with the activity and passed this, but attached only when the balance is 100
	 * or more.
	 */
	TextWatcher amountWatcher = new DepositAmountWatcher(this);

	@Override
	protected void initListener() {
		Intent intent = getIntent();
		// The extra is read again for each check, so a missing or empty list leaves cards empty
		// and cardId null.
		if (getIntent().getSerializableExtra("data") != null
				&& ((List) getIntent().getSerializableExtra("data")).size() != 0) {
			cards = (ArrayList) getIntent().getSerializableExtra("data");
			for (BankCard card : cards) {
				// A main card always overwrites any earlier pick, and a non-main card is taken
				// only if nothing is picked yet. For example, with [A false, B true, C false], A
				// is picked first, then B replaces it, and C is skipped. If two cards are main,
				// the last one wins.
				if (card.isMainCard.equals("true")) {
					bankName = card.bankName;
					bankNumber = card.bankNum;
					bankText.setText(card.bankName + "\n" + card.bankNum);
					this.cardId = card.cardId;
				} else if (this.cardId == null) {
					bankName = card.bankName;
					bankNumber = card.bankNum;
					bankText.setText(card.bankName + "\n" + card.bankNum);
					this.cardId = card.cardId;
				}
			}
		}
		amountText.setText(intent.getStringExtra("amount"));
		// The balance text must be a whole number, because text like "80.5" makes parseInt throw.
		// Below 100, the input is fixed to the whole balance; from 100 up, the user types freely
		// and the watcher checks each change.
		if (Integer.parseInt(amountText.getText().toString()) < 100) {
			amountInput.setCursorVisible(false);
			// The text is set before the filter is installed, so the filter does not act on this
			// initial value.
			amountInput.setText(intent.getStringExtra("amount"));
			amountInput.setFilters(new InputFilter[] { new DepositDigitFilter(
					this) });
		} else {
			amountInput.setCursorVisible(true);
			amountInput.addTextChangedListener(amountWatcher);
		}
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(new DepositAccountInfoListener(this));
		bankLayout.setOnClickListener(new DepositBankClickListener(this));
		depositButton.setOnClickListener(new DepositWithdrawClickListener(this));
	}

	public final void showBankDialog() {
		Dialog dialog = new Dialog(this, R.style.ActionSheet2);
		LinearLayout dialogLayout = (LinearLayout) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.dialog_my_bank, null);
		// A very large minimum width makes the sheet as wide as the window allows.
		dialogLayout.setMinimumWidth(10000);
		this.bankList = ((ListView) dialogLayout.findViewById(R.id.lv_myBank));
		((TextView) dialogLayout.findViewById(R.id.tv_cancle))
				.setOnClickListener(new DialogDismissListener(this, dialog));
		// Cards are fetched only when the screen was opened without a "data" extra; otherwise the
		// list from the intent is reused.
		if (getIntent().getSerializableExtra("data") == null) {
			RequestParams params = new RequestParams();
			params.put("token", app.getToken());
			HttpHelper.request(this, "https://b.service.example/offer/account/getAllCards",
					params, "处理中...", new CardListCallback(this));
		}
		// The adapter wraps the current cards list object, so the list must be changed in place
		// and the adapter notified for new cards to appear.
		bankAdapter = new BankCardAdapter(this, cards);
		bankList.setAdapter(bankAdapter);
		bankList.setOnItemClickListener(new BankCardItemClickListener(this,
				dialog));
		WindowManager.LayoutParams layoutParams = dialog.getWindow()
				.getAttributes();
		layoutParams.x = 0;
		// With BOTTOM gravity, the negative offset keeps the sheet against the bottom edge.
		layoutParams.y = -1000;
		layoutParams.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(layoutParams);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(dialogLayout);
		dialog.show();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
}
