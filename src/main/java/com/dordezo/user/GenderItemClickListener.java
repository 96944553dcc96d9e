/*
 * Applies the gender picked in the list dialog on the passenger-info screen, then closes the
 * dialog.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

final class GenderItemClickListener implements AdapterView.OnItemClickListener {
    final ModifyPassengerInfo modifyInfo;
    private final Dialog dialog;

    GenderItemClickListener(ModifyPassengerInfo modifyInfo, Dialog dialog) {
        this.modifyInfo = modifyInfo;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TextView textView = (TextView) view.findViewById(R.id.tv_sex_context);
        // An empty item label means no gender. The label then shows as unset and the stored gender
        // becomes an empty string.
        if (textView.getText().equals("")) {
            modifyInfo.sexTv.setText("未设置");
            modifyInfo.gender = "";
        } else {
            modifyInfo.sexTv.setText(textView.getText());
            // Gender is stored as the item id plus one, as text, and only when the id indexes
            // sexOptions. For example, id 0 gives "1". An id at or past the array length leaves
            // the previous gender unchanged.
            int itemId = (int) modifyInfo.sexListView.getItemIdAtPosition(position);
            for (int i = 0; i < modifyInfo.sexOptions.length; i++) {
                if (itemId == i) {
                    modifyInfo.gender = String.valueOf(itemId + 1);
                }
            }
        }
        dialog.dismiss();
    }
}
