/*
 * Click listener that shows VerificationBankActivity's branch help dialog through a static helper.
 * It uses the activity passed at construction.
 */
package com.dordezo.activity;

import android.view.View;

final class VerificationBankBranchHelpClickListener implements View.OnClickListener {

	final VerificationBankActivity activity;

	VerificationBankBranchHelpClickListener(final VerificationBankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		VerificationBankActivity.showBranchHelpDialog(this.activity);
	}
}
