package com.dordezo.activity;

import android.view.View;

final class VerificationBankGetCodeClickListener implements View.OnClickListener {

	final VerificationBankActivity activity;

	VerificationBankGetCodeClickListener(final VerificationBankActivity aActivity) {
		super();
		this.activity = aActivity;
	}

	@Override
	public final void onClick(final View v) {
		VerificationBankActivity.requestVerificationCode(this.activity);
	}
}
