/*
 * Streams the file at a resolved URL into utils.apkFileName on external storage, pushing percent
 * progress to utils.progressDialog. It always ends by calling VersionCheckUtils.postUiUpdate,
 * whether the download worked or not.
 */
package com.dordezo.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本apk到外部存储，边下载边更新进度条，结束后回到主线程
 */
final class DownloadThread extends Thread {
	final VersionCheckUtils utils;
	private final String url;

	DownloadThread(VersionCheckUtils utils, String url) {
		this.utils = utils;
		this.url = url;
	}

	@Override
	public final void run() {
		File apkFile = new File(Environment.getExternalStorageDirectory(), utils.apkFileName);
		// 先删除旧文件，下载失败时不留下文件
		apkFile.delete();
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		boolean failed = false;
		try {
			conn = (HttpURLConnection) new URL(HttpHelper.resolve(url)).openConnection();
			conn.setConnectTimeout(5000);
			int length = conn.getContentLength();
			is = conn.getInputStream();
			fos = new FileOutputStream(apkFile);
			byte[] buffer = new byte[1024];
			long count = 0;
			int read;
			while ((read = is.read(buffer)) != -1) {
				fos.write(buffer, 0, read);
				count += read;
				if (length > 0) {
					// Example: 512000 of 1024000 bytes gives 50. When the server sends no length,
					// getContentLength is -1 and the bar is left unchanged.
					utils.progressDialog.setProgress((int) (count * 100 / length));
				}
			}
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
			failed = true;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		// An IOException anywhere in the transfer removes the partly written file.
		if (failed) {
			apkFile.delete();
		}
		VersionCheckUtils.postUiUpdate(utils);
	}
}
