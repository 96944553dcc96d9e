/*
 * Shows a web page in an in-app browser and shares it to WeChat or QQ. initView reads url, title,
 * desc and photo from the launching intent and configures the WebView. initListener needs those
 * fields, so it must run after initView; it creates the WeChat and QQ SDK objects, loads the page
 * and fills in defaults. initData wires the back and share buttons to listener classes. Sharing
 * goes through ShareDialog, and QQ and Qzone shares are started on new threads.
 */
package com.dordezo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.view.ShareDialog;
import com.dordezo.view.WebViewWithProgress;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class WebViewActivity extends BaseActivity {

    private WebViewWithProgress webViewWithProgress;
    private WebView webView;
    private ImageView backButton;
    private ImageView shareButton;
    private TextView titleView;

    IWXAPI wxApi;
    private QQAuth qqAuth;
    Tencent tencent;
    QQShare qqShare = null;

    String url;
    String title;
    String desc;
    String photo;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web_view);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("desc");
        photo = getIntent().getStringExtra("photo");

        titleView = (TextView) findViewById(R.id.tv_title);
        webViewWithProgress = (WebViewWithProgress) findViewById(R.id.detail_webview);
        backButton = (ImageView) findViewById(R.id.back_btn);
        shareButton = (ImageView) findViewById(R.id.iv_share);

        webView = webViewWithProgress.getWebView();

        // JavaScript and DOM storage are enabled, and the SINGLE_COLUMN layout with a non-wide
        // viewport lays content out in one column.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    protected void initListener() {
        // 微信
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The WeChat API object is registered with the same app id it was created with before it
        // is used for sharing.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // qq
        qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        // qqShare is built from qqAuth's token, so qqAuth has to be created first.
        qqShare = new QQShare(this, qqAuth.getQQToken());

        // With no url extra, the activity falls back to a fixed default page.
        if (TextUtils.isEmpty(url)) {
            webView.loadUrl("http://m.brokerapp.example/index");
        } else {
            webView.loadUrl(url);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // desc gets default share text when missing. photo is turned from null into an empty
        // string, so later share code gets a non-null value.
        if (TextUtils.isEmpty(desc)) {
            desc = "轻轻松松赚钱，就来安居宝！";
        }

        if (TextUtils.isEmpty(photo)) {
            photo = "";
        }
    }

    @Override
    protected void initData() {
        backButton.setOnClickListener(new WebViewCloseClickListener(this));
        shareButton.setOnClickListener(new WebViewShareClickListener(this));
    }

    // 在子线程中执行分享
    void shareToQQ(Bundle params) {
        new Thread(new WebViewQqShareRunnable(this, params)).start();
    }

    void showShareDialog(String content) {
        ShareDialog.showShareDialog(this, new WebViewShareChannelListener(this, content));
    }

    // 在子线程中执行分享
    void shareToQzone(Bundle params) {
        new Thread(new WebViewQzoneShareRunnable(this, params)).start();
    }

    // 微信已安装且支持当前API
    boolean isWXAppAvailable() {
        return wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI();
    }

}
