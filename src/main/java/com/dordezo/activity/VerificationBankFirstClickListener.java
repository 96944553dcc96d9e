package com.dordezo.activity;

import android.view.View;

final class VerificationBankFirstClickListener implements View.OnClickListener {

	final VerificationBankActivity activity;

	VerificationBankFirstClickListener(final VerificationBankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		VerificationBankActivity.showBranchHelpDialog(this.activity);
	}
}
