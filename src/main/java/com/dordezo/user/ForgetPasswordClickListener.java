/*
 * Leaves the login screen for the first forgot-password step. It strips both input icons, passes
 * the phone along when it looks complete, and slides to the left.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

final class ForgetPasswordClickListener implements View.OnClickListener {
    final UserLogin owner;
    ForgetPasswordClickListener(UserLogin login) {
        this.owner = login;
    }

    @Override
    public final void onClick(View view) {
        // Passing null for all four slots removes every compound drawable, including the clear
        // icons.
        this.owner.phoneEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.owner.pwdEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        Intent intent = new Intent(this.owner, UserForgetStep1.class);
        // The phone number is passed on only when it has exactly 11 characters; otherwise the next
        // screen gets no "phone" extra.
        if (this.owner.phoneEdit.getText().toString().length() == 11) {
            intent.putExtra("phone", this.owner.phoneEdit.getText().toString());
        }

        this.owner.startActivity(intent);
        this.owner.finish();
        this.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
