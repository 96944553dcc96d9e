package com.dordezo.detail;

import android.view.View;

final class EmptyClickListener2 implements View.OnClickListener
{
	final HouseInformation activity;

	EmptyClickListener2(final HouseInformation activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view)
	{

	}
}
