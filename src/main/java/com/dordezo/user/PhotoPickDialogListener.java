/*
 * Handles the avatar source dialog. Option 0 opens an image picker for a result, option 1 starts
 * the owner's camera capture, and other choices do nothing.
 */
package com.dordezo.user;

import android.content.DialogInterface;
import android.content.Intent;

// 图片选择弹框点击事件 / Photo Picker Dialog Click Listener
final class PhotoPickDialogListener implements DialogInterface.OnClickListener {
    final UserInformation owner;

    PhotoPickDialogListener(UserInformation owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // ACTION_PICK limited to image types. The result comes back to the owner with
                // request code 1002.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                this.owner.startActivityForResult(intent, 1002);
                break;
            case 1:
                // The camera path is handled entirely inside UserInformation.openCameraForAvatar.
                this.owner.openCameraForAvatar();
                break;
            default:
                break;
        }
    }
}
