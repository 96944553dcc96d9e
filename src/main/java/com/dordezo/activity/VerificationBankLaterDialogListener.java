/*
 * "Later" button of the profile prompt: closes the bank screen without submitting and plays the
 * push-left animation pair, which must follow finish to apply to this exit.
 */
package com.dordezo.activity;

import android.view.View;

import com.dordezo.broker.reward.R;

final class VerificationBankLaterDialogListener implements
		View.OnClickListener {

	final VerificationBankSubmitClickListener panel;

	VerificationBankLaterDialogListener(
			final VerificationBankSubmitClickListener panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void onClick(final View v) {
		this.panel.activity.finish();
		this.panel.activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
