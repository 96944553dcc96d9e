/*
 * Closes the detail activity on click with a slide-right transition, which is applied by calling
 * overridePendingTransition right after finish.
 */
package com.dordezo.detail;

import android.view.View;

import com.dordezo.broker.reward.R;

final class FinishClickListener implements View.OnClickListener
{
	final HouseInformation activity;

	FinishClickListener(final HouseInformation activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view)
	{
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
