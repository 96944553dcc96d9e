/*
 * Click listener that launches an Intent fixed at construction from the zoom screen. The caller
 * builds the intent, and each tap reuses it, so repeated taps start the same target with the same
 * extras.
 */
package com.dordezo.detail;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

/**
 * Opens the given intent with a left-push transition.
 */
final class ZoomStartActivityClickListener implements android.view.View.OnClickListener {
    final HouseInformationZoom zoom;
    private final Intent intent;

    ZoomStartActivityClickListener(HouseInformationZoom zoom, Intent intent) {
        this.zoom = zoom;
        this.intent = intent;
    }
    @Override
    public void onClick(View view) {
        zoom.startActivity(intent);
        // overridePendingTransition takes effect only when called right after startActivity.
        zoom.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
