/*
 * Switches from fast login to the password login screen, carrying the typed phone number over only
 * when it is exactly 11 characters long. It then finishes this screen with a right-slide
 * transition.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

final class UserFastLoginLoginClickListener implements View.OnClickListener {

    final UserFastLogin activity;

    UserFastLoginLoginClickListener(UserFastLogin activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, UserLogin.class);
        if (activity.telEt.getText().toString().length() == 11) {
            intent.putExtra("phone", activity.telEt.getText().toString());
        }
        activity.startActivity(intent);
        activity.finish();
        // Called after startActivity and finish so the slide animation applies to this screen
        // switch.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

}
