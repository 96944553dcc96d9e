/*
 * Dialog in AlertDialogStyle holding the download progress layout; the bar is looked up once in
 * the constructor and setProgress only forwards values to it.
 */
package com.dordezo.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.dordezo.broker.reward.R;

/**
 * 新版本下载进度对话框，进度为0到100
 */
public class CommonDowProgressDialog extends Dialog {
	private ProgressBar progressBar;

	public CommonDowProgressDialog(Context context) {
		super(context, R.style.AlertDialogStyle);
		setContentView(R.layout.dialog_download_progress);
		progressBar = (ProgressBar) findViewById(R.id.pb_download);
	}

	/**
	 * ProgressBar 自己切换到主线程刷新，所以下载线程可以直接调用
	 */
	public final void setProgress(int progress) {
		progressBar.setProgress(progress);
	}
}
