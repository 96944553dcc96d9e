/*
 * Click handler on the about screen that passes a fixed phone number and the activity to
 * CommonUtils.dial.
 */
package com.dordezo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.utils.CommonUtils;

final class AboutPhoneClickListener implements OnClickListener {

	final AboutHizufangActivity activity;

	AboutPhoneClickListener(AboutHizufangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.dial("4000000000", activity);
	}
}
