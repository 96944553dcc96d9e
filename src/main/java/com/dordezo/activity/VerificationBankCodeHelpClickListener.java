/*
 * Click listener that shows VerificationBankActivity's bank code help dialog through a static
 * helper. It uses the activity given at construction.
 */
package com.dordezo.activity;

import android.view.View;

final class VerificationBankCodeHelpClickListener implements View.OnClickListener {

	final VerificationBankActivity activity;

	VerificationBankCodeHelpClickListener(final VerificationBankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		
		VerificationBankActivity.showCodeHelpDialog(this.activity);
	}
}
