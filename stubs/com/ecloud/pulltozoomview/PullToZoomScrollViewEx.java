// Stand-in for the pulltozoomview library's PullToZoomScrollViewEx (not served by any registry).
package com.ecloud.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scroll view with a header above its content. Pulling down while the view is at its top
 * stretches the header (and so enlarges the zoom view in it); letting go gives it back its height.
 */
public class PullToZoomScrollViewEx extends ScrollView {

    private final LinearLayout rootContainer;
    private final FrameLayout headerContainer;
    private final FrameLayout contentContainer;
    private final int touchSlop;
    private int headerHeight = -1;
    private float downY;
    private boolean zooming;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        // Custom attributes are not read here, so the header, zoom and content views come only
        // from the setters below; the pulltozoomview library can also inflate them from the
        // zoomView, headerView and contentView layout attributes.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        rootContainer = new LinearLayout(context);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        rootContainer.addView(headerContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootContainer.addView(contentContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(rootContainer, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Size of the header when not pulled. */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        headerHeight = layoutParams.height;
        headerContainer.setLayoutParams(layoutParams);
    }

    /** The view in the header that grows with a pull. */
    public void setZoomView(View zoomView) {
        headerContainer.removeAllViews();
        headerContainer.addView(zoomView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The view below the header. */
    public void setScrollContentView(View contentView) {
        contentContainer.removeAllViews();
        contentContainer.addView(contentView);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = height;
        headerContainer.setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            zooming = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startZoom(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Starts stretching the header on a downward pull past the slop while at the top. */
    private boolean startZoom(MotionEvent ev) {
        if (!zooming && getScrollY() == 0 && ev.getY() - downY > touchSlop) {
            zooming = true;
            if (headerHeight <= 0) {
                headerHeight = headerContainer.getHeight();
            }
        }
        return zooming;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_MOVE:
            if (startZoom(ev)) {
                setHeaderHeight(headerHeight + (int) Math.max(0, (ev.getY() - downY) / 2));
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (zooming) {
                zooming = false;
                // The header snaps back to its height at once, while the library animates it back.
                setHeaderHeight(headerHeight);
                return true;
            }
            break;
        case MotionEvent.ACTION_DOWN:
            downY = ev.getY();
            break;
        }
        return super.onTouchEvent(ev);
    }
}
