// Stand-in for the Tencent QQ SDK's IUiListener (not served by any registry).
package com.tencent.tauth;

/** Hears how a QQ request ended. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
