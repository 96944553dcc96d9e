/*
 * Callback passed to the share call in QzoneShareTask. Its cancel, complete and error methods are
 * all empty, so the outcome is dropped.
 */
package com.dordezo.detail;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QzoneShareListener implements IUiListener
{
	final QzoneShareTask task;

	QzoneShareListener(final QzoneShareTask task)
	{
		this.task = task;
	}

	@Override
	public final void onCancel()
	{
	}

	@Override
	public final void onComplete(final Object result)
	{
	}

	@Override
	public final void onError(final UiError error)
	{
	}
}
