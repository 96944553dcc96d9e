/*
 * Deletes the third intention row. An empty field is hidden at once, while a filled one opens a
 * confirm dialog whose positive button hides and clears the row through the confirm listener. In
 * both cases the areaIv view is made visible again if it is hidden.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

final class ModifyPassengerInfoIntentionThreeListener implements View.OnClickListener {

    final ModifyPassengerInfo activity;

    ModifyPassengerInfoIntentionThreeListener(ModifyPassengerInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An empty field has nothing to lose, so no confirmation is asked for; the text is read
        // fresh on each click and reused as the dialog message.
        if (TextUtils.isEmpty(activity.area3Et.getText().toString())) {
            activity.area3Layout.setVisibility(View.GONE);
        } else {
            activity.alertDialog.build()
                    .setPositiveButton("确定", new ModifyPassengerInfoIntentionThreeDeleteConfirmListener(this))
                    .setNegativeButton("取消", new ModifyPassengerInfoIntentionThreeDeleteCancelListener(this))
                    .setMessage(activity.area3Et.getText().toString())
                    .setTitle("确定删除意向？")
                    .show();
        }
        // Runs in both branches, so areaIv is shown again whether the row was hidden directly or a
        // dialog was opened.
        if (! activity.areaIv.isShown()) {
            activity.areaIv.setVisibility(View.VISIBLE);
        }
    }

}
