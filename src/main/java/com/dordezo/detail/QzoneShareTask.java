/*
 * When run, calls activity.tencent.shareToQzone with the stored bundle and a fresh
 * QzoneShareListener, so tencent must be set beforehand.
 */
package com.dordezo.detail;

import android.os.Bundle;

final class QzoneShareTask implements Runnable
{
	private final Bundle bundle;
	final HouseInformation activity;

	QzoneShareTask(final HouseInformation activity, final Bundle bundle)
	{
		this.activity = activity;
		this.bundle = bundle;
	}

	@Override
	public final void run()
	{
		activity.tencent.shareToQzone(activity, bundle, new QzoneShareListener(this));
	}
}
