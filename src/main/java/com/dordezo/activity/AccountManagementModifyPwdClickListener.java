/*
 * Opens the password change screen through the activity's openActivity helper, then finishes this
 * screen, so going back from there skips it.
 */
package com.dordezo.activity;

import android.view.View;

import com.dordezo.user.UserModifyPwd;

final class AccountManagementModifyPwdClickListener implements View.OnClickListener {

	final AccountManagementActivity activity;

	AccountManagementModifyPwdClickListener(final AccountManagementActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		this.activity.openActivity(UserModifyPwd.class);
		this.activity.finish();
	}
}
