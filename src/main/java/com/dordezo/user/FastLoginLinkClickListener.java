/*
 * Opens UserFastLogin from UserLogin, passing the typed phone when its length is 11. It then
 * closes the login screen and applies the push-left animations.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

// 快速登录按钮点击监听 / Fast Login Click Listener
final class FastLoginLinkClickListener implements View.OnClickListener {
    final UserLogin owner;
    FastLoginLinkClickListener(UserLogin login) {
        this.owner = login;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner, UserFastLogin.class);
        // Pre-fills the fast-login page only when the phone field has exactly 11 characters, and
        // this page is finished afterwards.
        if (this.owner.phoneEdit.getText().toString().length() == 11) {
            intent.putExtra("phone", this.owner.phoneEdit.getText().toString());
        }

        this.owner.startActivity(intent);
        this.owner.finish();
        // overridePendingTransition has to come right after startActivity and finish to replace
        // their default animation.
        this.owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
