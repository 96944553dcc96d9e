/*
 * Checks the server for a newer app version and walks the user through updating. checkUpdate posts
 * the current version name and UpdateResponseHandler receives the reply. showUpdateDialog picks a
 * prompt from updateType, startDownload shows progress while DownloadThread fetches the file,
 * postUiUpdate hands UI work back to the handler's thread, and installApk opens the downloaded
 * package. The fields are state that these steps and the listener and thread classes share.
 */
package com.dordezo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.dordezo.view.CommonDowProgressDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;

/**
 * 获取服务器端版本，并做出比较再执行下载
 * 
 */
public class VersionCheckUtils {
	Context context;
	Handler handler;
	/**
	 * 是否启用了
	 */
	protected boolean enabled = true;
	/**
	 * 新版本
	 */
	protected String newVersion;
	/**
	 * 新版本号
	 */
	protected int versionCode;
	/**
	 * 新版本网址
	 */
	protected String apkUrl;
	/**
	 * 新版本内容
	 */
	protected String updateContent;
	/**
	 * 版本更新方式
	 */
	protected String updateType;
	/**
	 * 是否手动检查
	 */
	boolean manualCheck;
	/**
	 * 下载进度条
	 */
	protected ProgressDialog downloadDialog;
	/**
	 * 下载进度条
	 */
	CommonDowProgressDialog progressDialog;
	/**
	 * 客户端默认apk文件名称
	 */
	String apkFileName = "HiBroker.apk";

	public VersionCheckUtils(Context context) {
		this.context = context;
		// new Handler() binds to the looper of the constructing thread, so the object must be
		// created on a looper thread, normally the main one, for postUiUpdate to reach the UI.
		this.handler = new Handler();
		downloadDialog = new ProgressDialog(this.context);
		downloadDialog.setCancelable(false);
		downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		downloadDialog.setIndeterminate(false);
	}

	/**
	 * 根据更新方式弹出更新提示："1" 强制更新，"0" 可选更新，"2" 已是最新
	 */
	static void showUpdateDialog(VersionCheckUtils utils, String result) {
		// updateType must be set before this call, since a null value throws here; a forced update
		// offers only the update button and gets its dismiss listener after showing.
		if (utils.updateType.equals("1")) {
			String message = "发现新版本:" + utils.newVersion + "\n更新内容：\n" + utils.updateContent;
			Dialog dialog = new AlertDialog.Builder(utils.context).setTitle("软件更新").setMessage(message)
					.setPositiveButton("立即更新", new UpdateNowClickListener(utils)).create();
			dialog.show();
			dialog.setOnDismissListener(new ForceUpdateDismissListener(utils));
		} else if (utils.updateType.equals("0")) {
			String message = "发现新版本:" + utils.newVersion + "\n更新内容：\n" + utils.updateContent;
			new AlertDialog.Builder(utils.context).setTitle("软件更新").setMessage(message)
					.setPositiveButton("立即更新", new UpdateNowClickListener(utils))
					.setNegativeButton("以后再说", new UpdateLaterClickListener(utils)).create().show();
		} else if (utils.updateType.equals("2") && utils.manualCheck) {
			ToastUtils.show(utils.context, "已是最新版本!");
		}
	}

	/**
	 * 显示下载进度并开始下载
	 */
	static void startDownload(VersionCheckUtils utils, String url) {
		utils.progressDialog = new CommonDowProgressDialog(utils.context);
		// The progress dialog cannot be cancelled, so it stays up until code dismisses it.
		utils.progressDialog.setCanceledOnTouchOutside(false);
		utils.progressDialog.setCancelable(false);
		utils.progressDialog.show();
		new DownloadThread(utils, url).start();
	}

	static void postUiUpdate(VersionCheckUtils utils) {
		utils.handler.post(new UiUpdateRunnable(utils));
	}

	/**
	 * 安装新版本App
	 */
	final void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Expects the download under apkFileName in the external storage root.
		intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), apkFileName)), "application/vnd.android.package-archive");
		// context must be an Activity for the following cast, and 1001 is the request code for the
		// installer's result.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		((Activity) context).startActivityForResult(intent, 1001);
	}

	/**
	 * 用于手动检查更新的处理程序
	 */
    public final void checkUpdate(boolean check) {
		// Read later by showUpdateDialog to decide whether to say the app is already up to date.
		this.manualCheck = check;

        RequestParams params = new RequestParams();
        params.put("platform", "andriod");
        params.put("versionName", AppVersion.getVersionName(this.context.getApplicationContext()));
        AsyncHttpClient client = new AsyncHttpClient();
        // Requests give up after 5000 ms.
        client.setTimeout(5000);
        client.post(HttpHelper.resolve("http://b.rental-service.example/offer/service/updateApp"), params, new UpdateResponseHandler(this));
	}
	
}
