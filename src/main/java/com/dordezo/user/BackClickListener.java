/*
 * Closes the password-change screen with a slide-to-the-right transition.
 */
package com.dordezo.user;

import android.view.View;

import com.dordezo.broker.reward.R;

// 返回按钮点击事件 / Back Button Click Listener
final class BackClickListener implements View.OnClickListener {
    final UserModifyPwd owner;
    BackClickListener(UserModifyPwd pwd) {
        this.owner = pwd;
    }

    @Override
    public final void onClick(View view) {
        // The transition is set right after finish() so that it applies to this screen's exit.
        this.owner.finish();
        this.owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
