// Stand-in for the swipyrefreshlayout library's SwipyRefreshLayout (not served by any registry).
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds one child. A pull on the child from the top or bottom edge (as the direction allows, and
 * only when the child cannot scroll further that way) that goes past a trigger distance starts a
 * refresh: the layout shows a bar in the first scheme colour at that edge and calls the listener
 * with the edge. setRefreshing(false) ends it; setRefreshing(true) shows it without a call.
 */
public class SwipyRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    private OnRefreshListener listener;
    private boolean refreshing;
    private SwipyRefreshLayoutDirection refreshEdge = SwipyRefreshLayoutDirection.TOP;
    private final Paint barPaint = new Paint();
    private final int touchSlop;
    private final float triggerDistance;
    private final int barHeight;
    private float downY;
    private SwipyRefreshLayoutDirection dragEdge; // null while not dragging

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        triggerDistance = 64 * density;
        barHeight = Math.max(1, (int) (4 * density));
        barPaint.setColor(0xFF33B5E5);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    /**
     * Only the first colour is used, for a flat bar, while the library's spinner cycles through
     * all the given colours.
     */
    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds.length > 0) {
            barPaint.setColor(getResources().getColor(colorResIds[0]));
            invalidate();
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && !this.refreshing) {
            refreshEdge = direction == SwipyRefreshLayoutDirection.BOTTOM ? SwipyRefreshLayoutDirection.BOTTOM
                    : SwipyRefreshLayoutDirection.TOP;
        }
        this.refreshing = refreshing;
        invalidate();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getTarget();
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        if (child == null) {
            setMeasuredDimension(resolveSize(padH, widthMeasureSpec), resolveSize(padV, heightMeasureSpec));
            return;
        }
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(child.getMeasuredWidth() + padH, widthMeasureSpec),
                resolveSize(child.getMeasuredHeight() + padV, heightMeasureSpec));
        child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - padH), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - padV), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getTarget();
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }

    /** The edge a pull of dy (positive = downwards) starts from, or null if none may start. */
    private SwipyRefreshLayoutDirection edgeFor(float dy) {
        View child = getTarget();
        if (child == null || refreshing || !isEnabled() || Math.abs(dy) <= touchSlop) {
            return null;
        }
        if (dy > 0 && direction != SwipyRefreshLayoutDirection.BOTTOM && !child.canScrollVertically(-1)) {
            return SwipyRefreshLayoutDirection.TOP;
        }
        if (dy < 0 && direction != SwipyRefreshLayoutDirection.TOP && !child.canScrollVertically(1)) {
            return SwipyRefreshLayoutDirection.BOTTOM;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downY = ev.getY();
            dragEdge = null;
            break;
        case MotionEvent.ACTION_MOVE:
            if (dragEdge == null) {
                dragEdge = edgeFor(ev.getY() - downY);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            dragEdge = null;
            break;
        }
        return dragEdge != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getTarget();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downY = ev.getY();
            dragEdge = null;
            return true;
        case MotionEvent.ACTION_MOVE:
            if (dragEdge == null) {
                dragEdge = edgeFor(dy);
            }
            if (dragEdge != null && child != null) {
                // The child follows the finger at half speed, only away from the pulled edge.
                float pull = dragEdge == SwipyRefreshLayoutDirection.TOP ? Math.max(0, dy) : Math.min(0, dy);
                child.setTranslationY(pull / 2);
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            SwipyRefreshLayoutDirection edge = dragEdge;
            dragEdge = null;
            if (child != null) {
                child.setTranslationY(0);
            }
            if (edge != null && ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= triggerDistance) {
                refreshing = true;
                refreshEdge = edge;
                invalidate();
                if (listener != null) {
                    listener.onRefresh(edge);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) {
            int top = refreshEdge == SwipyRefreshLayoutDirection.BOTTOM ? getHeight() - barHeight : 0;
            canvas.drawRect(0, top, getWidth(), top + barHeight, barPaint);
        }
    }
}
