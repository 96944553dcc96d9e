/*
 * Wraps one shared AsyncHttpClient for POST and GET calls, rewriting every URL through resolve
 * first. The context-taking request overload adds an optional loading dialog and unwraps the
 * server's JSON envelope. A code of 0 reaches the JsonCallback, while any other code or a
 * transport failure becomes a toast, and the dialog is dismissed in every branch.
 */
package com.dordezo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.dordezo.view.LoadingDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 网络请求
 */
public class HttpHelper {
	private static final AsyncHttpClient client = new AsyncHttpClient();

	/** 设置了系统属性 hzf.server 时，请求地址的协议和主机换成它 */
	public static String resolve(String url) {
		String server = System.getProperty("hzf.server");
		if (TextUtils.isEmpty(server)) {
			return url;
		}
		int path = url.indexOf('/', url.indexOf("://") + 3);
		return server + (path < 0 ? "" : url.substring(path));
	}

	public static void request(String url, RequestParams params, ResponseHandlerInterface handler) {
		client.post(resolve(url), params, handler);
	}

	public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
		client.get(resolve(url), params, handler);
	}

	public static void request(Context context, String url, RequestParams params, JsonCallback callback) {
		request(context, url, params, null, callback);
	}

	public static void get(Context context, String url, RequestParams params, JsonCallback callback) {
		request(context, url, params, null, callback);
	}

	/** loadingText 不为空时显示加载框；code 为 0 时回调，否则提示 emsg */
	public static void request(final Context context, String url, RequestParams params, String loadingText,
			final JsonCallback callback) {
		final Dialog dialog = loadingText == null ? null : LoadingDialog.create(context, loadingText);
		// The dialog is not shown for an Activity that is already finishing, but it is still
		// passed to dismiss later, which checks isShowing first.
		if (dialog != null && !(context instanceof Activity && ((Activity) context).isFinishing())) {
			dialog.show();
		}
		request(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				dismiss(dialog);
				// optInt gives 0 when code is missing or not numeric, so such a response also
				// counts as success.
				if (response.optInt("code") == 0) {
					callback.onSuccess(response);
				} else {
					ToastUtils.show(context, response.optString("emsg"));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				dismiss(dialog);
				ToastUtils.show(context, ErrorMessages.getErrorMessage(statusCode));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				dismiss(dialog);
				ToastUtils.show(context, ErrorMessages.getErrorMessage(statusCode));
			}
		});
	}

	private static void dismiss(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
