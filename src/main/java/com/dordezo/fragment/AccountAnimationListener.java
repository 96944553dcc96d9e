/*
 * Runs when the shared home-button animation ends and opens the account info screen. It goes
 * through the home fragment held by the click listener that created it. Start and repeat events
 * are ignored.
 */
package com.dordezo.fragment;

import android.view.animation.Animation;

import com.dordezo.activity.MyAccountInfoActivity;

final class AccountAnimationListener implements Animation.AnimationListener {

    final AccountClickListener parent;

    AccountAnimationListener(AccountClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        parent.fragment.openActivity(MyAccountInfoActivity.class);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
