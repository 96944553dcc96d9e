/*
 * Touches feed a pinch detector and a gesture detector. The first pinch copies the fitted
 * picture's matrix and switches to matrix mode; from then on pinches scale and drags move that one
 * matrix, until a double tap returns to fit center and the next pinch copies the fitted matrix
 * again.
 */
package com.dordezo.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Full-screen photo that zooms with two fingers and moves with one. A double tap restores the
 * fitted size; a single tap closes the activity that shows it.
 */
public class ZoomImageView extends ImageView {

	/**
	 * The screen that shows this photo; a single tap finishes it.
	 */
	public Activity activity;

	/**
	 * Applied only while the scale type is MATRIX; startZoom overwrites it after each return to
	 * fit center.
	 */
	private final Matrix zoomMatrix = new Matrix();
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public ZoomImageView(Context context) {
		super(context);
		initView(context);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		setScaleType(ScaleType.FIT_CENTER);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				startZoom();
				// Scaling about the focus keeps the point between the fingers still: factor 1.1 at
				// focus 200, 300 leaves that point in place.
				zoomMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
						detector.getFocusX(), detector.getFocusY());
				setImageMatrix(zoomMatrix);
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Before the first pinch the fitted picture does not pan.
				if (getScaleType() == ScaleType.MATRIX) {
					// The detector reports distance as last minus current position, so negating it
					// makes the picture follow the finger.
					zoomMatrix.postTranslate(-distanceX, -distanceY);
					setImageMatrix(zoomMatrix);
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				setScaleType(ScaleType.FIT_CENTER);
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (activity != null) {
					activity.finish();
				}
				return true;
			}
		});
	}

	/**
	 * The first gesture starts from the fitted picture as it is drawn.
	 */
	private void startZoom() {
		if (getScaleType() != ScaleType.MATRIX) {
			zoomMatrix.set(getImageMatrix());
			setScaleType(ScaleType.MATRIX);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Always true, so the view keeps receiving every later event of the gesture.
		return true;
	}
}
