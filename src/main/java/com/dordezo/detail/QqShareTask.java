/*
 * When run, calls activity.qqShare.shareToQQ with the stored bundle and a fresh QqShareListener,
 * so qqShare must be set beforehand.
 */
package com.dordezo.detail;

import android.os.Bundle;

final class QqShareTask implements Runnable
{
	private final Bundle bundle;
	final HouseInformation activity;

	QqShareTask(final HouseInformation activity, final Bundle bundle)
	{
		this.activity = activity;
		this.bundle = bundle;
	}

	@Override
	public final void run()
	{
		activity.qqShare.shareToQQ(activity, bundle, new QqShareListener(this));
	}
}
