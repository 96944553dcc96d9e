/*
 * Click handler bound to one UserInformation. A click only shows owner.alertDialog; that dialog's
 * content and dismissal are handled elsewhere.
 */
package com.dordezo.user;

import android.view.View;

// 点击时显示弹框 / Shows the dialog on click
final class SaveCancelClickListener implements View.OnClickListener {
    final UserInformation owner;
    SaveCancelClickListener(UserInformation information) {
        this.owner = information;
    }

    /**
     * Shows the owner's dialog, which must already be built before the first click.
     */
    @Override
    public final void onClick(View view) {
        this.owner.alertDialog.show();
    }
}
