/*
 * Plays the shared scale-and-fade animation on the deal label. It then sets the scale animation's
 * end listener so that the deal screen opens when it ends.
 */
package com.dordezo.fragment;

import android.view.View;

final class DealClickListener implements android.view.View.OnClickListener {

    final HomeFragment fragment;

    DealClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.dealView.startAnimation(fragment.animationSet);
        fragment.scaleAnimation.setAnimationListener(new DealAnimationListener(DealClickListener.this));
    }
}
