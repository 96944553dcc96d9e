/*
 * Fires when the title-bar slide-in ends, then brings the home content in from below. The scroll
 * view is made visible, shifted down by one screen height, and animated back to zero over 800 ms.
 * A decelerate factor of 4 makes it slow sharply near the end.
 */
package com.dordezo.fragment;

import android.animation.Animator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.dordezo.utils.UiUtils;

final class ContentSlideInListener implements Animator.AnimatorListener {

    final HomeFragment fragment;

    ContentSlideInListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.scrollView.setVisibility(View.VISIBLE);
        // The offset is set in the same frame as the visibility change, so the view is first drawn
        // off screen.
        fragment.scrollView.setTranslationY(UiUtils.screenHeight(fragment.getActivity()));
        // 内容从屏幕下方滑入
        fragment.scrollView.animate().translationY(0).setInterpolator(new DecelerateInterpolator(4.f)).setDuration(800).start();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
