/*
 * Cancel button of the logout dialog. It dismisses the dialog stored on the settings fragment and
 * leaves the user signed in.
 */
package com.dordezo.fragment;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {

    final LogoutClickListener parent;

    LogoutCancelListener(LogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.fragment.dialog.dismiss();
    }
}
