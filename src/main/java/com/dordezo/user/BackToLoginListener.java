/*
 * Handles the confirm button of the back dialog. It opens the login screen, closes the recovery
 * screen and plays a slide-right transition. The transition is set after finish, so it applies to
 * this exit.
 */
package com.dordezo.user;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

final class BackToLoginListener implements View.OnClickListener {
    final BackConfirmClickListener parent;

    BackToLoginListener(BackConfirmClickListener backConfirmClickListener) {
        this.parent = backConfirmClickListener;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(parent.activity, UserLogin.class);
        parent.activity.startActivity(intent);
        parent.activity.finish();
        parent.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
