/*
 * Runs when the shared home-button animation ends and opens the deal screen through the home
 * fragment held by the parent click listener. Other events are ignored.
 */
package com.dordezo.fragment;

import android.view.animation.Animation;

import com.dordezo.activity.MyDealActivity;

final class DealAnimationListener implements Animation.AnimationListener {

    final DealClickListener parent;

    DealAnimationListener(DealClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        parent.fragment.openActivity(MyDealActivity.class);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
