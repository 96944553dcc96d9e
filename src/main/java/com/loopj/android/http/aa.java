package com.loopj.android.http;

import java.lang.ref.WeakReference;

/**
 * 就f简单的封装
 */
public final class aa {
    private final WeakReference<f> a;

    public aa(f target) {
        a = new WeakReference<f>(target);
    }

    /**
     * 对象已被回收或任一检查成立时清除弱引用并返回true
     */
    public final boolean a() {
        boolean shouldClear = false;

        f target = a.get();
        // The referent is read again before the second check because it may be collected in
        // between.
        if(target == null || target.a()) {
            shouldClear = true;
        } else {
            f targetAgain = a.get();
            if(targetAgain == null || targetAgain.b()) {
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
