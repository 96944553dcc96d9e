package com.dordezo.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {
    long interval;
    private int direction;
    private boolean isCycle;
    private boolean isStopWhenTouch;
    private int slideBorderMode;
    private boolean smoothScroll;
    double scrollFactor;
    double swipeScrollFactor;
    private Handler handler;
    private boolean isAutoScrolling;
    private boolean isTouched;
    private float lastMotionX;
    private float downX;
    CustomDurationScroller scroller;

    public AutoScrollViewPager(Context context) {
        super(context);
        this.interval = 2000L;
        this.direction = 1;
        this.isCycle = true;
        this.isStopWhenTouch = true;
        this.slideBorderMode = 0;
        this.smoothScroll = true;
        this.scrollFactor = 3.0D;
        this.swipeScrollFactor = 3.0D;
        this.isAutoScrolling = false;
        this.isTouched = false;
        this.lastMotionX = 0.0F;
        this.downX = 0.0F;
        this.scroller = null;
        initScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.interval = 2000L;
        this.direction = 1;
        this.isCycle = true;
        this.isStopWhenTouch = true;
        this.slideBorderMode = 0;
        this.smoothScroll = true;
        this.scrollFactor = 3.0D;
        this.swipeScrollFactor = 3.0D;
        this.isAutoScrolling = false;
        this.isTouched = false;
        this.lastMotionX = 0.0F;
        this.downX = 0.0F;
        this.scroller = null;
        initScroller();
    }

    final void scheduleScroll(long delayTimeInMills)
    {
        this.handler.removeMessages(0);
        this.handler.sendEmptyMessageDelayed(0, delayTimeInMills);
    }

    // Replaces ViewPager's private scroller via reflection so the scroll duration can be customized
    private void initScroller()
    {
        this.handler = new AutoScrollHandler(this);
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);

            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            this.scroller = new CustomDurationScroller(getContext(), (Interpolator)interpolatorField.get(null));
            scrollerField.set(this, this.scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startAutoScroll() {
        this.isAutoScrolling = true;

        double scrollTime = this.interval + this.scroller.getDuration() / this.scrollFactor * this.swipeScrollFactor;
        scheduleScroll((long)scrollTime);
    }

    public final void scrollToNext() {
        PagerAdapter adapter = getAdapter();
        int currentItem = getCurrentItem();
        if (adapter != null) {
            int count = adapter.getCount();
            if (count > 1) {
                if (this.direction == 0) {
                    currentItem--;
                } else {
                    currentItem++;
                }

                if (currentItem < 0) {
                    if (this.isCycle) {
                        setCurrentItem(count - 1, this.smoothScroll);
                    }
                } else if (currentItem == count) {
                    if (this.isCycle) {
                        setCurrentItem(0, this.smoothScroll);
                    }
                } else {
                    setCurrentItem(currentItem, true);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        int actionMasked = MotionEventCompat.getActionMasked(ev);

        if (this.isStopWhenTouch) {
            if ((actionMasked == MotionEvent.ACTION_DOWN) && (this.isAutoScrolling)) {
                this.isTouched = true;
                this.isAutoScrolling = false;
                this.handler.removeMessages(0);
            } else if ((ev.getAction() == MotionEvent.ACTION_UP) && (this.isTouched)) {
                startAutoScroll();
            }
        }

        if ((this.slideBorderMode == 2) || (this.slideBorderMode == 1)) {
            this.lastMotionX = ev.getX();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                this.downX = this.lastMotionX;
            }

            int currentItem = getCurrentItem();
            PagerAdapter adapter = getAdapter();
            int count;
            if (adapter == null) {
                count = 0;
            } else {
                count = adapter.getCount();
            }

            if (((currentItem == 0) && (this.downX <= this.lastMotionX)) || ((currentItem == count - 1) && (this.downX >= this.lastMotionX))) {
                if (this.slideBorderMode == 2) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    if (count > 1) {
                        setCurrentItem(count - currentItem - 1, this.smoothScroll);
                    }
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                return super.dispatchTouchEvent(ev);
            }
        }

        return super.dispatchTouchEvent(ev);
    }
}
