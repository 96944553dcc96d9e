/*
 * Listener for Qzone shares started by ShareToQzoneTask; all three callbacks are empty, so
 * completion, cancel and error are ignored.
 */
package com.dordezo.fragment;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class ShareListener implements IUiListener {
    final ShareToQzoneTask owner;

    ShareListener(ShareToQzoneTask shareToQZoneTask) {
        owner = shareToQZoneTask;
    }

    public final void onCancel() {
    }

    public final void onComplete(Object response) {
    }

    public final void onError(UiError error) {
    }
}
