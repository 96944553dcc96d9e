/*
 * Click handler that closes a dialog chosen when the handler is built, not one taken from the
 * clicked view.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.view.View;

// 弹框关闭点击事件 / Dialog Dismiss Click Listener
final class DismissClickListener implements View.OnClickListener {
    final UserInformation owner;
    private final Dialog dialog;
    DismissClickListener(UserInformation information, Dialog dialog) {
        this.owner = information;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog passed to the constructor is dismissed; the clicked view is ignored.
        this.dialog.dismiss();
    }
}
