package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

/**
 * Moves from the forgot-password flow to registration, keeping the phone number.
 */
final class RegisterJumpListener implements View.OnClickListener {
    final UserForgetStep2 activity;

    RegisterJumpListener(UserForgetStep2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, UserRegisterStep1.class);
        intent.putExtra("phone", activity.intent.getStringExtra("phone"));
        activity.startActivity(intent);
        // Finishing here means Back from registration does not return to this screen.
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
