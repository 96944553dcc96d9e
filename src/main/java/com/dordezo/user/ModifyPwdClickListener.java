/*
 * Validates the password-change form and either rejects the new password or submits it. Each
 * failure gives local feedback, such as a shake, a toast or a dialog, and the request starts only
 * through UserModifyPwd.changePwd.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.DisplayUtils;
import com.dordezo.utils.OfflineDialog;
import com.dordezo.utils.RegexValidator;
import com.dordezo.utils.ToastUtils;

// 修改密码按钮点击事件 / Change Password Click Listener
final class ModifyPwdClickListener implements View.OnClickListener {
    final UserModifyPwd owner;
    ModifyPwdClickListener(UserModifyPwd pwd) {
        this.owner = pwd;
    }

    @Override
    public final void onClick(View view) {
        // Stops at the first failure: empty phone, a length other than 11, an empty code or an
        // empty new password. The new password is examined only after these pass.
        if (TextUtils.isEmpty(this.owner.phoneEdit.getText().toString())) {
            // The same shake, built with arguments 2 and 310, marks each empty field.
            this.owner.phoneEdit.startAnimation(CommonUtils.createShakeAnimation(2, 310));
        } else if (this.owner.phoneEdit.getText().toString().length() != 11) {
            ToastUtils.show(this.owner, "手机号不正确");
        } else if (TextUtils.isEmpty(this.owner.codeEdit.getText().toString())) {
            this.owner.codeEdit.startAnimation(CommonUtils.createShakeAnimation(2, 310));
        } else if (TextUtils.isEmpty(this.owner.newPwdEdit.getText().toString())) {
            this.owner.newPwdEdit.startAnimation(CommonUtils.createShakeAnimation(2, 310));
        } else {
            // A password that RegexValidator.isSequentialDigits flags is rejected. The dialog
            // explains why, the field is cleared and refocused, and the keyboard opens for another
            // try.
            if (RegexValidator.isSequentialDigits(this.owner.newPwdEdit.getText().toString())) {
                OfflineDialog.show(this.owner, "您输入的密码过于简单，\n请重新输入。", DisplayUtils.getDisplay(this.owner));
                this.owner.newPwdEdit.setText("");
                this.owner.newPwdEdit.requestFocus();
                this.owner.newPwdEdit.setCursorVisible(true);
                this.owner.showKeyboard(this.owner.newPwdEdit, "open");
            } else if (RegexValidator.removeDuplicateChars(1, this.owner.newPwdEdit.getText().toString()).equals(this.owner.newPwdEdit.getText().toString().substring(0, 1))) {
                OfflineDialog.show(this.owner, "您输入的密码过于简单，\n请重新输入。", DisplayUtils.getDisplay(this.owner));
                this.owner.newPwdEdit.setText("");
                this.owner.newPwdEdit.requestFocus();
                this.owner.newPwdEdit.setCursorVisible(true);
                this.owner.showKeyboard(this.owner.newPwdEdit, "open");
            } else {
                // Only a password that passes both checks reaches changePwd, which gets the
                // activity as its argument.
                UserModifyPwd.changePwd(this.owner);
            }
        }

    }
}
