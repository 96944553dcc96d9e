/*
 * Runnable that UserSettingFragment.shareToQzone starts on a new thread; it hands the bundle to
 * the fragment's tencent, which initData must already have created.
 */
package com.dordezo.fragment;

import android.os.Bundle;

final class ShareToQzoneTask implements Runnable {
    final UserSettingFragment owner;
    private final Bundle extras;

    ShareToQzoneTask(UserSettingFragment userSettingFragment, Bundle bundle) {
        owner = userSettingFragment;
        extras = bundle;
    }

    public final void run() {
        owner.tencent.shareToQzone(owner.getActivity(), extras, new ShareListener(this));
    }
}
