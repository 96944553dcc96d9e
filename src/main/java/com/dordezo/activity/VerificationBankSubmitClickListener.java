/*
 * Validates the bank verification form before submitting it. When the intent's "needBranch" extra
 * is "true" and the branch row is visible, the branch name is checked and then the code, and a
 * user whose stored "auth" is "0" gets a prompt to complete their profile instead of a submit.
 * Otherwise only the code is checked. Each failed check shakes the field, shows a message dialog
 * and focuses the field, stopping at the first failure.
 */
package com.dordezo.activity;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.DisplayUtils;
import com.dordezo.utils.OfflineDialog;

final class VerificationBankSubmitClickListener implements View.OnClickListener {

	final VerificationBankActivity activity;

	VerificationBankSubmitClickListener(final VerificationBankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		if (this.activity.intent.getStringExtra("needBranch").equals("true")
		        && this.activity.branchBankLayout.getVisibility() == View.VISIBLE) {
			if (TextUtils.isEmpty(this.activity.branchBankEt.getText().toString())) {
				this.activity.branchBankLayout.startAnimation(CommonUtils.createShakeAnimation(2, 310));
				OfflineDialog.show(this.activity, "请输入分行名称", DisplayUtils.getDisplay(this.activity));
				this.activity.branchBankEt.requestFocus();
			} else if (TextUtils.isEmpty(this.activity.codeEt.getText().toString())) {
				this.activity.codeEt.startAnimation(CommonUtils.createShakeAnimation(2, 310));
				OfflineDialog.show(this.activity, "请输入验证码", DisplayUtils.getDisplay(this.activity));
				this.activity.codeEt.requestFocus();
			} else if (this.activity.codeEt.getText().toString().length() != 4) {
				this.activity.codeEt.startAnimation(CommonUtils.createShakeAnimation(2, 310));
				OfflineDialog.show(this.activity, "验证码格式不正确!",
				        DisplayUtils.getDisplay(this.activity));
				this.activity.codeEt.requestFocus();
			} else if (this.activity.prefs.getString("auth").equals("0")) {
				this.activity.alertDialog.build().setNegativeButton("稍后再说", new VerificationBankLaterDialogListener(this))
				        .setPositiveButton("现在完善", new VerificationBankCompleteInfoListener(this)).setTitle("提示")
				        .show();
			} else {
				VerificationBankActivity.submitCard(this.activity);

			}
		} else {
			// Without a required, visible branch row the auth check is skipped, and a valid code
			// submits at once.
			if (TextUtils.isEmpty(this.activity.codeEt.getText().toString())) {
				this.activity.codeEt.startAnimation(CommonUtils.createShakeAnimation(2, 310));
				OfflineDialog.show(this.activity, "请输入验证码", DisplayUtils.getDisplay(this.activity));
				this.activity.codeEt.requestFocus();
			} else if (this.activity.codeEt.getText().toString().length() != 4) {
				this.activity.codeEt.startAnimation(CommonUtils.createShakeAnimation(2, 310));
				OfflineDialog.show(this.activity, "验证码格式不正确!",
				        DisplayUtils.getDisplay(this.activity));
				this.activity.codeEt.requestFocus();
			} else {
				VerificationBankActivity.submitCard(this.activity);
			}
		}
	}
}
