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
    public final void onAnimationCancel(Animator arg0) {
    }

    @Override
    public final void onAnimationEnd(Animator arg0) {
        fragment.scrollView.setVisibility(View.VISIBLE);
        fragment.scrollView.setTranslationY(UiUtils.screenHeight(fragment.getActivity()));
        // 内容从屏幕下方滑入
        fragment.scrollView.animate().translationY(0).setInterpolator(new DecelerateInterpolator(4.f)).setDuration(800).start();
    }

    @Override
    public final void onAnimationRepeat(Animator arg0) {
    }

    @Override
    public final void onAnimationStart(Animator arg0) {
    }
}
