/*
 * Handler behind the pager's timed auto scroll. It reads the pager's scroller and both scroll
 * factors, then hands the next delay back to scheduleScroll.
 */
package com.dordezo.banner;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Moves the pager one page on message 0 and schedules the next move.
 */
final class AutoScrollHandler extends Handler {

    /**
     * Weak reference so a pending message does not keep the pager alive; once the pager is
     * collected, messages are ignored.
     */
    private final WeakReference<AutoScrollViewPager> pagerRef;

    AutoScrollHandler(AutoScrollViewPager pager) {
        this.pagerRef = new WeakReference<AutoScrollViewPager>(pager);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AutoScrollViewPager pager = this.pagerRef.get();
        if (msg.what == 0 && pager != null) {
            // The auto factor applies only around scrollToNext; afterwards the swipe factor is
            // restored so user swipes keep their own speed.
            pager.scroller.setScrollDurationFactor(pager.scrollFactor);
            pager.scrollToNext();
            pager.scroller.setScrollDurationFactor(pager.swipeScrollFactor);
            // The next wait covers the animation too: an interval of 3000 and a duration of 600
            // give 3600.
            pager.scheduleScroll(pager.interval + pager.scroller.getDuration());
        }
    }
}
