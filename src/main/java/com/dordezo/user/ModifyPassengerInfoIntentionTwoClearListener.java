/*
 * Deletes the second intention row, asking for confirmation only when its field has text. Hiding
 * row 2 relabels row 3 as 意向2 so the visible rows stay numbered in order, and the confirm listener
 * does the same on the dialog path. The areaIv view is made visible afterward in both branches.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

final class ModifyPassengerInfoIntentionTwoClearListener implements View.OnClickListener {

    final ModifyPassengerInfo activity;

    ModifyPassengerInfoIntentionTwoClearListener(ModifyPassengerInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (TextUtils.isEmpty(activity.area2Et.getText().toString())) {
            activity.area2Layout.setVisibility(View.GONE);
            // isShown is false when row 3 or any of its ancestors is hidden, so the label changes
            // only on a row the user can see.
            if (activity.area3Layout.isShown()) {
                activity.area3Tv.setText("意向2:");
            }
        } else {
            activity.alertDialog.build()
                    .setPositiveButton("确定", new ModifyPassengerInfoIntentionTwoDeleteConfirmListener(this))
                    .setNegativeButton("取消", new ModifyPassengerInfoIntentionTwoDeleteCancelListener(this))
                    .setMessage(activity.area2Et.getText().toString())
                    .setTitle("确定删除意向？")
                    .show();
        }
        if (! activity.areaIv.isShown()) {
            activity.areaIv.setVisibility(View.VISIBLE);
        }
    }

}
