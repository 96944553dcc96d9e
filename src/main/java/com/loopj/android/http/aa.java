package com.loopj.android.http;

import java.lang.ref.WeakReference;

/**
 * 就f简单的封装
 */
public final class aa {
    private final WeakReference<AsyncHttpRequest> a;

    public aa(AsyncHttpRequest target) {
        a = new WeakReference<AsyncHttpRequest>(target);
    }

    /**
     * 对象已被回收或任一检查成立时清除弱引用并返回true
     */
    public final boolean a() {
        boolean shouldClear = false;

        AsyncHttpRequest target = a.get();
        // The referent is read again before the second check because it may be collected in
        // between.
        if(target == null || target.isCancelled()) {
            shouldClear = true;
        } else {
            AsyncHttpRequest targetAgain = a.get();
            if(targetAgain == null || targetAgain.isDone()) {
                shouldClear = true;
            }
        }
        // Once cleared, get() always returns null, so every later call returns true.
        if (shouldClear) {
            a.clear();
        }
        return shouldClear;
    }
}
