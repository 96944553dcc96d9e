/*
 * Handles a tap on an age row in a dialog. It copies the row's label to the owner's age view,
 * stores the matching age value on the owner, and closes the dialog.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

// 年龄选择项点击事件 / Age Item Click Listener
final class AgeItemClickListener implements AdapterView.OnItemClickListener {
    final ModifyPassengerInfo owner;
    private final Dialog dialog;
    AgeItemClickListener(ModifyPassengerInfo info, Dialog dialog) {
        this.owner = info;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView ageText = (TextView) view.findViewById(R.id.tv_age_context);
        // An empty row label means the age is cleared: the view shows 未设置 and ageValue becomes
        // empty.
        if (ageText.getText().equals("")) {
            this.owner.ageTv.setText("未设置");
            this.owner.ageValue = "";
        } else {
            this.owner.ageTv.setText(ageText.getText());
            // ageValue becomes the item id plus one, but only when the id is between 0 and
            // ageOptions.length - 1. For example, id 2 gives "3", and an id outside that range
            // leaves ageValue unchanged.
            int selectedIndex = (int) this.owner.ageListView.getItemIdAtPosition(position);

            for (int i = 0; i < this.owner.ageOptions.length; ++i) {
                if (selectedIndex == i) {
                    this.owner.ageValue = String.valueOf(selectedIndex + 1);
                }
            }
        }

        this.dialog.dismiss();
    }
}
