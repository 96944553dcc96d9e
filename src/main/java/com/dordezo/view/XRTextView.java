/*
 * Adds nothing to TextView: both constructors only pass through, so wrapping and layout are
 * TextView's own.
 */
package com.dordezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for the multi-line house address of a deal row; the text wraps by character.
 */
public class XRTextView extends TextView {

	public XRTextView(Context context) {
		super(context);
	}

	public XRTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
