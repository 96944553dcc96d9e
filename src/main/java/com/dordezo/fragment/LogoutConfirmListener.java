/*
 * Logs out after confirmation. It wipes all stored preferences, finishes and exits through
 * ActivityStack, then opens the login screen.
 */
package com.dordezo.fragment;

import android.content.DialogInterface;

import com.dordezo.user.UserLogin;
import com.dordezo.utils.ActivityStack;
import com.dordezo.utils.SharedPreferencesUtil;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final LogoutClickListener parent;

    LogoutConfirmListener(LogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferencesUtil prefs = new SharedPreferencesUtil(parent.fragment.getActivity());
        // Any exception is printed and swallowed, so a failure skips the remaining steps without
        // telling the user.
        try {
            prefs.clearAll();
            ActivityStack.finishAll();
            ActivityStack.exitApp();
            parent.fragment.openActivity(UserLogin.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
