/*
 * Dialog button handler that closes the dialog raising the click, whichever button was pressed.
 */
package com.dordezo.user;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final UserInformation owner;
    DialogDismissListener(UserInformation information) {
        this.owner = information;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
