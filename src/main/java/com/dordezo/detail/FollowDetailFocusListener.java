/*
 * Makes the custom input's cursor visible on any focus change of the watched view, whether it
 * gains or loses focus.
 */
package com.dordezo.detail;

import android.view.View;

final class FollowDetailFocusListener implements View.OnFocusChangeListener {
	final FollowDetail detail;
	
	FollowDetailFocusListener(FollowDetail detail) {
		this.detail = detail;
	}
	
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		detail.customInput.setCursorVisible(true);
	}
}
