/*
 * Asks for confirmation before logging out. The confirm and cancel handlers each hold this
 * listener to reach the settings fragment. The dialog is stored on the fragment so that the cancel
 * handler can dismiss it later.
 */
package com.dordezo.fragment;

import android.app.AlertDialog;
import android.view.View;

final class LogoutClickListener implements android.view.View.OnClickListener {

    final UserSettingFragment fragment;

    LogoutClickListener(UserSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setMessage("是否退出登录?")
                .setPositiveButton("确定", new LogoutConfirmListener(LogoutClickListener.this))
                .setNegativeButton("取消", new LogoutCancelListener(LogoutClickListener.this));
        fragment.dialog = builder.create();
        fragment.dialog.show();
    }
}
