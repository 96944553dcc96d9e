/*
 * Hands a prepared bundle to the fragment's qqShare object to share to QQ, with a QqShareListener
 * for the result. The bundle is fixed at construction.
 */
package com.dordezo.fragment;

import android.os.Bundle;

/**
 * QQ分享线程.
 */
final class QqShareRunnable implements Runnable {

    final UserSettingFragment fragment;

    private final Bundle extras;

    QqShareRunnable(UserSettingFragment fragment, Bundle extras) {
        this.fragment = fragment;
        this.extras = extras;
    }

    @Override
    public final void run() {
        fragment.qqShare.shareToQQ(fragment.getActivity(), extras, new QqShareListener(QqShareRunnable.this));
    }
}
