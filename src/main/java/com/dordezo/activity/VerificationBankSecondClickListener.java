package com.dordezo.activity;

import android.view.View;

final class VerificationBankSecondClickListener implements View.OnClickListener {

	final VerificationBankActivity activity;

	VerificationBankSecondClickListener(final VerificationBankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		
		VerificationBankActivity.showCodeHelpDialog(this.activity);
	}
}
