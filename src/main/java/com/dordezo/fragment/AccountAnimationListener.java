package com.dordezo.fragment;

import android.view.animation.Animation;

import com.dordezo.activity.MyAccountInfoActivity;

final class AccountAnimationListener implements Animation.AnimationListener {

    final AccountClickListener parent;

    AccountAnimationListener(AccountClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationEnd(Animation arg0) {
        parent.fragment.openActivity(MyAccountInfoActivity.class);
    }

    @Override
    public final void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public final void onAnimationStart(Animation arg0) {
    }
}
