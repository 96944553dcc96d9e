/*
 * Fling helper for ZoomImageView that hides the choice between Scroller and OverScroller behind
 * one set of calls. The constructor picks the class by API level and records it in a flag, and
 * every method reads that flag to cast the shared scroller object. Callers start a fling, then on
 * each frame call computeScrollOffset and read getCurrentX and getCurrentY while it returns true.
 * forceStop ends the animation early.
 */
package com.dordezo.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

import com.dordezo.view.ZoomImageView;

/**
 * scroller is typed Object because its concrete class is chosen only at runtime from the API
 * level.
 */
@TargetApi(9)
final class ScrollHelper {
	final ZoomImageView view;
	private Object scroller;
	private boolean useLegacyScroller;

	//滚动辅助类
	@SuppressWarnings("deprecation")
	@TargetApi(9)
	public ScrollHelper(final ZoomImageView view, final Context context) {
		this.view = view;
		// GINGERBREAD is API 9, the level at which OverScroller became available, and older
		// devices use Scroller instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			scroller = new Scroller(context);
			useLegacyScroller = true;
		} else {
			scroller = new OverScroller(context);
			useLegacyScroller = false;
		}
	}

	@TargetApi(9)
	final public void fling(final int startX, final int startY, 
			final int velocityX,
			final int velocityY, final int minX, final int maxX, final int minY, 
			final int maxY,
			final int overX, final int overY) {
		// Scroller.fling takes no overscroll arguments, and the OverScroller call passes 0 for
		// both, so on either path the fling stays within the min and max bounds.
		if (useLegacyScroller) {
			((Scroller) scroller).fling(startX, startY, velocityX, velocityY, 
					minX, maxX, minY,
					maxY);
		} else {
			((OverScroller) scroller).fling(startX, startY, velocityX, velocityY, 
					minX,
					maxX, minY, maxY, 0, 0);
		}
	}

	/**
	 * Ends the fling where it is; after this, computeScrollOffset returns false.
	 */
	@TargetApi(9)
	final public void forceStop(final boolean bool) {
		if (useLegacyScroller) {
			((Scroller) scroller).forceFinished(true);
		} else {
			((OverScroller) scroller).forceFinished(true);
		}
	}

	@TargetApi(9)
	final public boolean computeScrollOffset() {
		return useLegacyScroller ? ((Scroller) scroller).computeScrollOffset() 
				: ((OverScroller) scroller).computeScrollOffset();
	}

	@TargetApi(9)
	final public int getCurrentX() {
		// The value is only current after computeScrollOffset has run, and it uses the same
		// coordinates as the fling's start and bounds.
		return useLegacyScroller ? ((Scroller) scroller).getCurrX() : ((OverScroller) scroller).getCurrX();
	}

	@TargetApi(9)
	final public int getCurrentY() {
		return useLegacyScroller ? ((Scroller) scroller).getCurrY() : ((OverScroller) scroller).getCurrY();
	}
}
