/*
 * Positive button of the incomplete-profile prompt: opens the user information screen while this
 * bank screen stays beneath it, so the user can come back after completing the profile.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.view.View;

import com.dordezo.user.UserInformation;

final class VerificationBankCompleteInfoListener implements
		View.OnClickListener {

	final VerificationBankSubmitClickListener panel;

	VerificationBankCompleteInfoListener(
			final VerificationBankSubmitClickListener panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void onClick(final View v) {
		final Intent infoIntent = new Intent(this.panel.activity,
				UserInformation.class);
		this.panel.activity.startActivity(infoIntent);
	}
}
