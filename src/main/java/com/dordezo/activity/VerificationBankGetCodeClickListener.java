/*
 * Click listener that calls VerificationBankActivity.requestVerificationCode once for each tap. It
 * passes the activity held since construction.
 */
package com.dordezo.activity;

import android.view.View;

final class VerificationBankGetCodeClickListener implements View.OnClickListener {

	final VerificationBankActivity activity;

	VerificationBankGetCodeClickListener(final VerificationBankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		VerificationBankActivity.requestVerificationCode(this.activity);
	}
}
