/*
 * Receives the result of the QQ share started by QqShareRunnable. Completion, cancellation and
 * errors are all ignored, so nothing reacts to the outcome.
 */
package com.dordezo.fragment;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ分享回调.
 */
final class QqShareListener implements IUiListener {

    final QqShareRunnable parent;

    QqShareListener(QqShareRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onComplete(Object response) {
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onError(UiError e) {

    }
}
