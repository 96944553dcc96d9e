/*
 * Plays the shared scale-and-fade animation on the agency label. It then makes the scale
 * animation's end listener open the agent house screen, replacing any earlier button's listener.
 */
package com.dordezo.fragment;

import android.view.View;

final class AgencyClickListener implements android.view.View.OnClickListener {

    final HomeFragment fragment;

    AgencyClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.agencyView.startAnimation(fragment.animationSet);
        fragment.scaleAnimation.setAnimationListener(new AgencyAnimationListener(AgencyClickListener.this));
    }
}
