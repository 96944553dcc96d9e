/*
 * IUiListener for Qzone share results that stores the ShareQzoneRunnable passed to its
 * constructor. The share library invokes one of its three methods when the share finishes.
 */
package com.dordezo.detail;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * All callbacks are empty, so cancel, success and error give the user no feedback.
 */
final class ZoomQzoneShareListener implements IUiListener {
    final ShareQzoneRunnable task;

    ZoomQzoneShareListener(ShareQzoneRunnable task) {
        this.task = task;
    }
    @Override
    public void onCancel() {
    }
    @Override
    public void onComplete(Object obj) {
    }
    @Override
    public void onError(UiError uierror) {
    }
}
