/*
 * Handles a click by doing nothing; the owner reference is stored but not read.
 */
package com.dordezo.view.search;

import android.view.View;

/**
 * 点击不做任何处理
 */
final class NoOpClickListener implements View.OnClickListener {
    final SearchBarViewOther owner;

    NoOpClickListener(SearchBarViewOther other) {
        owner = other;
    }

    @Override
    public final void onClick(View v) {

    }
}
