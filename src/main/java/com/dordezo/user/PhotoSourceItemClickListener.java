/*
 * Handles the choice made in the photo-source dialog for the ID photos. Item id 0 opens
 * ShowPaperImg, 1 opens the system image picker and 2 opens the camera through the activity. The
 * dialog closes in every case, including for any other id.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.utils.ShowPaperImg;

final class PhotoSourceItemClickListener implements AdapterView.OnItemClickListener {
    final UserInformation activity;
    private final Dialog dialog;

    PhotoSourceItemClickListener(UserInformation userInformation, Dialog dialog) {
        this.activity = userInformation;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (activity.paperListView.getItemIdAtPosition(position) == 0) {
            Intent intent = new Intent(activity, ShowPaperImg.class);
            // uploadType 2 sends type "front" and 3 sends "rev"; any other value starts
            // ShowPaperImg with no type extra.
            if (activity.uploadType == 2) {
                intent.putExtra("type", "front");
            }
            if (activity.uploadType == 3) {
                intent.putExtra("type", "rev");
            }
            activity.startActivity(intent);
        } else if (activity.paperListView.getItemIdAtPosition(position) == 1) {
            // Request code 1 marks this pick so the result can be recognised when it comes back to
            // the activity.
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        } else if (activity.paperListView.getItemIdAtPosition(position) == 2) {
            activity.openCameraForPaper();
        }
        dialog.dismiss();
    }
}
