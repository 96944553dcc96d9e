/*
 * Leaves the login screen for the first registration step. It strips both input icons, passes an
 * 11-character phone number along and slides to the left.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

final class RegisterClickListener implements View.OnClickListener {
    final UserLogin owner;
    RegisterClickListener(UserLogin login) {
        this.owner = login;
    }

    @Override
    public final void onClick(View view) {
        this.owner.phoneEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.owner.pwdEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        Intent intent = new Intent(this.owner, UserRegisterStep1.class);
        // The phone is passed only when it has exactly 11 characters. Otherwise UserRegisterStep1
        // gets no "phone" extra.
        if (this.owner.phoneEdit.getText().toString().length() == 11) {
            intent.putExtra("phone", this.owner.phoneEdit.getText().toString());
        }

        this.owner.startActivity(intent);
        // The login screen finishes, so going back from registration doesn't return to it.
        this.owner.finish();
        this.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
