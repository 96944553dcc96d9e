/*
 * Text view that counts from 0 to a given integer over one second, rewriting its text on each
 * animation frame.
 */
package com.dordezo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字滚动显示: counts the text up from 0 to the given value.
 */
public class RunningTextView extends TextView {

	public RunningTextView(Context context) {
		super(context);
	}

	public RunningTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setValue(int value) {
		// Each call makes its own animator: setValue(250) shows 0 up to 250, and a negative value
		// counts down.
		ValueAnimator animator = ValueAnimator.ofInt(0, value);
		animator.setDuration(1000);
		animator.addUpdateListener(new RunningValueListener(this));
		animator.start();
	}

	static final class RunningValueListener implements ValueAnimator.AnimatorUpdateListener {
		private final TextView view;

		RunningValueListener(TextView view) {
			this.view = view;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			// The animated value is an Integer, shown as plain decimal digits with no grouping.
			view.setText(String.valueOf(animation.getAnimatedValue()));
		}
	}
}
