/*
 * Plays the shared scale-and-fade animation on the account label. It then points the scale
 * animation's end listener at the account screen, replacing whatever listener an earlier button
 * click had set.
 */
package com.dordezo.fragment;

import android.view.View;

final class AccountClickListener implements android.view.View.OnClickListener {

    final HomeFragment fragment;

    AccountClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.accountView.startAnimation(fragment.animationSet);
        fragment.scaleAnimation.setAnimationListener(new AccountAnimationListener(AccountClickListener.this));
    }
}
