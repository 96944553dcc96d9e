/*
 * The adapter's header is never added as a child: the list measures it in onMeasure, places it in
 * refreshHeader and draws it last in dispatchDraw, so it sits over the rows. The list listens to
 * its own scrolling, and every scroll refits the header to the group at the top.
 */
package com.dordezo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the header of the group at the top drawn over the list, pushed
 * up by the next group's header as it scrolls in.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
	private PinnedHeaderAdapter listener;
	private View header;
	private int headerWidth;
	/**
	 * Cached from the last measure and used on every layout of the header.
	 */
	private int headerHeight;

	public PinnedHeaderExpandableListView(Context context) {
		super(context);
		setOnScrollListener(this);
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnScrollListener(this);
	}

	public void setListener(PinnedHeaderAdapter listener) {
		this.listener = listener;
		header = listener != null ? listener.createPinnedHeader() : null;
		// requestLayout gets the new header measured; refreshHeader places it now if rows exist,
		// otherwise the next layout or scroll does.
		requestLayout();
		refreshHeader();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (header != null) {
			measureChild(header, widthMeasureSpec, heightMeasureSpec);
			headerWidth = header.getMeasuredWidth();
			headerHeight = header.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (header != null) {
			// Keeps the header's current top until refreshHeader moves it for the current scroll.
			header.layout(0, header.getTop(), headerWidth, header.getTop() + headerHeight);
			refreshHeader();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (header != null && header.getVisibility() == View.VISIBLE) {
			drawChild(canvas, header, getDrawingTime());
		}
	}

	private void refreshHeader() {
		if (header == null || getExpandableListAdapter() == null || getChildCount() == 0) {
			return;
		}
		// A list header view at the top maps to group -1.
		int firstGroup = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
		if (firstGroup < 0) {
			header.setVisibility(View.GONE);
			return;
		}
		header.setVisibility(View.VISIBLE);
		listener.configureHeader(header, firstGroup);
		// The next group's header pushes the pinned one up when it reaches it.
		int top = 0;
		// Worked case: headerHeight 40 and the next group's row top at 25 give top -15, so the
		// pinned header ends at 25, flush with the next one; at 40 or more it stays at 0.
		int nextGroupPos = getFlatListPosition(getPackedPositionForGroup(firstGroup + 1));
		int nextIndex = nextGroupPos - getFirstVisiblePosition();
		// Pushing applies only when a next group exists and its row is on screen.
		if (firstGroup + 1 < getExpandableListAdapter().getGroupCount() && nextIndex >= 0 && nextIndex < getChildCount()) {
			int nextTop = getChildAt(nextIndex).getTop();
			if (nextTop < headerHeight) {
				top = nextTop - headerHeight;
			}
		}
		header.layout(0, top, headerWidth, top + headerHeight);
		// The header is not a child, so the list must redraw to show its new place.
		invalidate();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		refreshHeader();
	}
}
