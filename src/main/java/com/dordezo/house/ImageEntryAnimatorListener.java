/*
 * Reveals the image viewer's counter once the first page's slide-in animation ends. The other
 * animation callbacks do nothing.
 */
package com.dordezo.house;

import android.animation.Animator;
import android.view.View;

final class ImageEntryAnimatorListener implements Animator.AnimatorListener {
    final SeekHouseImageAdapter adapter;

    ImageEntryAnimatorListener(SeekHouseImageAdapter adapter) {
    	this.adapter = adapter;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
	}
    @Override
    public final void onAnimationEnd(Animator animator) {
        // The counter starts as GONE in SeekHouseImage.onCreate, so it stays hidden during the
        // drop-in.
        adapter.activity.counterText.setVisibility(View.VISIBLE);
	}
    @Override
    public final void onAnimationRepeat(Animator animator) {
	}
    @Override
    public final void onAnimationStart(Animator animator) {
	}
}
