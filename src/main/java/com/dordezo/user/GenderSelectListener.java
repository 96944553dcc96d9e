/*
 * Applies the gender picked in the list dialog on the user-information screen, then closes the
 * dialog.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

final class GenderSelectListener implements AdapterView.OnItemClickListener {
    final UserInformation activity;
    private final Dialog dialog;

    GenderSelectListener(UserInformation userInformation, Dialog dialog) {
        this.activity = userInformation;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TextView textView = (TextView) view.findViewById(R.id.tv_sex_context);
        // An empty label shows as unset; any other label is copied to the screen.
        if (TextUtils.isEmpty(textView.getText())) {
            activity.sexText.setText("未设置");
        } else {
            activity.sexText.setText(textView.getText());
            activity.gender = (int) (activity.sexListView.getItemIdAtPosition(position) + 1);
        }
        dialog.dismiss();
        // Whichever branch ran, gender ends as the item id plus one, so id 1 gives 2.
        activity.gender = (int) (activity.sexListView.getItemIdAtPosition(position) + 1);
    }
}
