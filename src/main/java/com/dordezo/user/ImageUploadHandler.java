/*
 * Updates UserInformation by message code as an ID or head image upload progresses. Code 4 means
 * an upload is starting, code 2 means it succeeded with the image path in obj, and code 5 means it
 * failed. The activity's uploadType says what the image is for: 1 the head image, 2 the front
 * photo, 3 the back photo. Code 4 creates the loading dialog that codes 2 and 5 dismiss, so 4 has
 * to arrive first.
 */
package com.dordezo.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dordezo.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

final class ImageUploadHandler extends Handler {
    final UserInformation activity;

    ImageUploadHandler(UserInformation userInformation) {
        this.activity = userInformation;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 2:
                activity.dialog.dismiss();
                Toast.makeText(activity, "照片上传成功！", Toast.LENGTH_LONG).show();
                // The path is kept in a static field, so every UserInformation instance shares it.
                UserInformation.imagePath = (String) message.obj;
                if (activity.uploadType == 1) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("userHeadImage", UserInformation.imagePath);
                    // A head image is not shown here; its path is stored under "userHeadImage"
                    // through the activity's prefs.
                    activity.prefs.saveAll(hashMap);
                }
                if (activity.uploadType == 2) {
                    activity.imageLoader.displayImage(UserInformation.imagePath, activity.frontPhotoView, activity.displayOptions);
                    // The front photo flag becomes true only once its image path has arrived and
                    // the photo is shown.
                    activity.hasFrontPhoto = true;
                }
                if (activity.uploadType == 3) {
                    activity.imageLoader.displayImage(UserInformation.imagePath, activity.backPhotoView, activity.displayOptions);
                    activity.hasBackPhoto = true;
                    break;
                }
                break;
            case 4:
                // The matching photo flag is cleared while the upload runs, so it is true only
                // after a success.
                if (activity.uploadType == 2) {
                    activity.hasFrontPhoto = false;
                }
                if (activity.uploadType == 3) {
                    activity.hasBackPhoto = false;
                }
                activity.dialog = LoadingDialog.create(activity, "照片正在上传...");
                activity.dialog.setCancelable(false);
                activity.dialog.show();
                break;
            // 5: upload failed. Clears the front or back photo flag and closes the dialog of
            // message 4.
            case 5:
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }
                if (activity.uploadType == 2) {
                    activity.hasFrontPhoto = false;
                }
                if (activity.uploadType == 3) {
                    activity.hasBackPhoto = false;
                    break;
                }
                break;
        }
        super.handleMessage(message);
    }
}
