/*
 * Back handler for UserForgetStep2 that starts UserForgetStep1 with the same phone extra, finishes
 * itself and applies the push-right animations.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

/**
 * Moves back to the first forgot-password step, keeping the phone number.
 */
final class ForgetStep2BackListener implements View.OnClickListener {
    final UserForgetStep2 activity;

    ForgetStep2BackListener(UserForgetStep2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, UserForgetStep1.class);
        // getStringExtra gives null when this screen was opened without a phone, and that null is
        // then passed on.
        intent.putExtra("phone", activity.intent.getStringExtra("phone"));
        activity.startActivity(intent);
        // Finishing here means Back from step 1 does not return to this screen.
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
