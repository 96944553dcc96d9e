package com.dordezo.detail;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

/**
 * Starts the Intent given at construction on every click, so one instance always opens the same
 * target. The slide-left transition is applied by calling overridePendingTransition right after
 * startActivity.
 */
final class StartActivityClickListener implements View.OnClickListener
{
	final HouseInformation activity;
	private final Intent intent;

	StartActivityClickListener(final HouseInformation activity, final Intent intent)
	{
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void onClick(View view)
	{
		activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
