/*
 * Does nothing on click; it keeps the response handler it was built with but never reads it.
 */
package com.dordezo.user;

import android.view.View;

/**
 * 空操作
 */
final class NoopClickListener implements View.OnClickListener {
    final CheckPhoneResponseHandler handler;

    NoopClickListener(CheckPhoneResponseHandler checkPhoneResponseHandler) {
        this.handler = checkPhoneResponseHandler;
    }

    @Override
    public final void onClick(View v) {

    }
}
