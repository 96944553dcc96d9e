/*
 * FrameLayout that builds its WebView and a horizontal progress bar in code, adding the bar second
 * so it draws over the page's top edge; callers load pages through getWebView.
 */
package com.dordezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar over its top edge, hidden once the page has loaded.
 */
public class WebViewWithProgress extends FrameLayout {
	private WebView webView;
	private ProgressBar progressBar;

	public WebViewWithProgress(Context context) {
		super(context);
		init(context);
	}

	public WebViewWithProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		webView = new WebView(context);
		// A plain WebViewClient makes links open inside this view instead of an outside browser.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				// Reaching 100 hides the bar; the next page's lower progress shows it again.
				progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
			}
		});
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		// The bar is 3 dp tall, rounded: at density 2 that is 6.5, so 6 pixels.
		addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (3 * context.getResources().getDisplayMetrics().density + 0.5F)));
	}

	public WebView getWebView() {
		return webView;
	}
}
