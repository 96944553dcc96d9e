/*
 * Click handler that reveals up to three intention rows on ModifyPassengerInfo. It reads and
 * writes that screen's area layouts, labels, edit texts and add icon directly.
 */
package com.dordezo.user;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.CommonUtils;

/**
 * Adds intention rows in order: row 2 opens only after row 1 has text, and row 3 only after row 2
 * has text.
 */
final class ModifyPassengerInfoAddIntentionListener implements View.OnClickListener {

    final ModifyPassengerInfo activity;

    ModifyPassengerInfoAddIntentionListener(ModifyPassengerInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An empty row 1 shakes instead of opening row 2.
        if (TextUtils.isEmpty(activity.area1Et.getText().toString())) {
            activity.area1Layout.startAnimation(CommonUtils.createShakeAnimation(2, 310));
        } else {
            // Once row 1 has text, every click shows row 2 and resets its label, even if row 2 was
            // already visible.
            activity.area2Layout.setVisibility(View.VISIBLE);
            activity.area2Tv.setText("意向2:");
            if (TextUtils.isEmpty(activity.area2Et.getText().toString())) {
                // isShown is true only when row 3 and every ancestor are visible, so row 2 shakes
                // only while row 3 is still hidden.
                if (! activity.area3Layout.isShown()) {
                    activity.area2Layout.startAnimation(CommonUtils.createShakeAnimation(2, 310));
                }
                // If row 2 is empty but row 3 has text, row 3's text moves up into row 2 and row 3
                // is emptied.
                if (activity.area3Layout.isShown() && (! TextUtils.isEmpty(activity.area3Et.getText().toString()))) {
                    activity.area2Et.setText(activity.area3Et.getText().toString());
                    activity.area3Tv.setText("意向3:");
                    activity.area3Et.setText("");
                }
            } else {
                // Example: with rows 1 and 2 filled and row 3 hidden, one click shows row 3 and
                // removes the add icon.
                activity.area3Layout.setVisibility(View.VISIBLE);
                activity.area3Tv.setText("意向3:");
                // All three rows are showing, so the add icon is hidden.
                activity.areaIv.setVisibility(View.INVISIBLE);
            }
        }
    }

}
