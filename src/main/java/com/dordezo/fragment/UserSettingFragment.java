/*
 * Shows the user's profile on the settings screen from values in prefs (userName, userPhone,
 * userHeadImage, auth) that HomeFragment's callbacks write, and sends each settings row to its
 * click listener. It also holds the WeChat and QQ SDK objects that the share helpers use, and the
 * share methods run SDK calls on new threads. initView must run before initData, which creates
 * prefs and the SDK objects that onResume and the share helpers need.
 */
package com.dordezo.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseFragment;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.ImageLoaderHelper;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.view.CircleImageView;
import com.dordezo.view.ShareDialog;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
@SuppressLint("NewApi")
public final class UserSettingFragment
        extends BaseFragment {
    private RelativeLayout userInfoLayout;
    private RelativeLayout myDealLayout;
    private RelativeLayout myAccountLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout recommendLayout;
    private RelativeLayout inviteLayout;
    private RelativeLayout modifyPwdLayout;
    private RelativeLayout exitLayout;
    private CircleImageView avatarView;
    private TextView userNameView;
    private TextView userPhoneView;
    private TextView authView;
    Dialog dialog;
    HzfApplication app;
    private SharedPreferencesUtil prefs;
    /**
     * Created and registered in initData; isWXAppAvailable reads it.
     */
    IWXAPI wxApi;
    private QQAuth qqAuth;
    /**
     * Used by ShareToQzoneTask from a background thread.
     */
    Tencent tencent;
    QQShare qqShare = null;

    // 在后台线程中分享到QQ空间
    void shareToQzone(Bundle params) {
        // Each call starts a new thread, and nothing waits for it or for the listener's result.
        new Thread(new ShareToQzoneTask(this, params)).start();
    }

    void showDialog(String text) {
        // The text travels with the ShareOptionListener handed to the dialog.
        ShareDialog.showShareDialog(getActivity(), new ShareOptionListener(this, text));
    }

    // 在后台线程中执行分享
    void shareBundle(Bundle params) {
        // Same threading as shareToQzone, but with QqShareRunnable.
        new Thread(new QqShareRunnable(this, params)).start();
    }

    // 微信已安装且支持当前API
    boolean isWXAppAvailable() {
        // Both checks must pass; an installed client that fails the API check still returns false.
        return wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI();
    }

    @Override
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected final void initData() {
        app = ((HzfApplication) getActivity().getApplication());
        prefs = new SharedPreferencesUtil(getActivity());
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        // Registration uses the same app id the API object was created with, before any share
        // call.
        wxApi.registerApp("YOUR_WX_APP_ID");
        qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        // Built from qqAuth's token, so qqAuth must be created on the line above first.
        qqShare = new QQShare(getActivity(), qqAuth.getQQToken());
        // An empty name falls back to "DemoApp", as in UserInfoCallback.
        if (!TextUtils.isEmpty(prefs.getString("userName"))) {
            userNameView.setText(prefs.getString("userName"));
        } else {
            userNameView.setText("DemoApp");
        }
        // Same auth table as UserInfoCallback: "0" to "3" each pick a badge, and anything else
        // shows auth_no.
        if (prefs.getString("auth").equals("0")) {
            authView.setBackground(getResources().getDrawable(R.drawable.auth_none));
        } else if (prefs.getString("auth").equals("1")) {
            authView.setBackground(getResources().getDrawable(R.drawable.auth_no));
        } else if (prefs.getString("auth").equals("2")) {
            authView.setBackground(getResources().getDrawable(R.drawable.auth_ok));
        } else if (prefs.getString("auth").equals("3")) {
            authView.setBackground(getResources().getDrawable(R.drawable.auth_lose));
        } else {
            authView.setBackground(getResources().getDrawable(R.drawable.auth_no));
        }
        // The phone is set only here, not again in onResume.
        userPhoneView.setText(prefs.getString("userPhone"));
        new ImageLoaderHelper().displayManImage(prefs.getString("userHeadImage"), avatarView);
    }

    @Override
    @SuppressLint("CutPasteId")
    protected final void initView(View view) {
        authView = ((TextView) view.findViewById(R.id.tv_auth));
        userInfoLayout = ((RelativeLayout) view.findViewById(R.id.rl_userInfo));
        myDealLayout = ((RelativeLayout) view.findViewById(R.id.rl_myDeal));
        myAccountLayout = ((RelativeLayout) view.findViewById(R.id.rl_myAccount));
        aboutLayout = ((RelativeLayout) view.findViewById(R.id.rl_aboutHizufang));
        recommendLayout = ((RelativeLayout) view.findViewById(R.id.rl_recommend));
        inviteLayout = ((RelativeLayout) view.findViewById(R.id.rl_invite));
        modifyPwdLayout = ((RelativeLayout) view.findViewById(R.id.rl_modifyPwd));
        exitLayout = ((RelativeLayout) view.findViewById(R.id.rl_exitUser));
        userNameView = ((TextView) view.findViewById(R.id.tv_userName));
        userPhoneView = ((TextView) view.findViewById(R.id.tv_userTel));
        avatarView = (CircleImageView) view.findViewById(R.id.iv_photo);
    }

    @Override
    protected final void initListener() {
        // Each listener gets this fragment; recommendLayout goes to OtherAppClickListener and
        // inviteLayout to ServiceUrlClickListener.
        userInfoLayout.setOnClickListener(new SettingUserInfoClickListener(this));
        myDealLayout.setOnClickListener(new MyDealClickListener(this));
        myAccountLayout.setOnClickListener(new MyAccountInfoClickListener(this));
        aboutLayout.setOnClickListener(new AboutClickListener(this));
        recommendLayout.setOnClickListener(new OtherAppClickListener(this));
        modifyPwdLayout.setOnClickListener(new ModifyPwdClickListener(this));
        inviteLayout.setOnClickListener(new ServiceUrlClickListener(this));
        exitLayout.setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_setting, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reads name, avatar and auth on each return so values saved by other screens appear;
        // prefs from initData must exist by now.
        if (!TextUtils.isEmpty(prefs.getString("userName"))) {
            userNameView.setText(prefs.getString("userName"));
        } else {
            userNameView.setText("DemoApp");
        }
        new ImageLoaderHelper().displayManImage(prefs.getString("userHeadImage"), avatarView);
        if (prefs.getString("auth").equals("0")) {
            authView.setBackground(getResources().getDrawable(R.drawable.auth_none));
        } else if (prefs.getString("auth").equals("1")) {
            authView.setBackground(getResources().getDrawable(R.drawable.auth_no));
        } else if (prefs.getString("auth").equals("2")) {
            authView.setBackground(getResources().getDrawable(R.drawable.auth_ok));
        } else if (prefs.getString("auth").equals("3")) {
            authView.setBackground(getResources().getDrawable(R.drawable.auth_lose));
        } else {
            authView.setBackground(getResources().getDrawable(R.drawable.auth_no));
        }
    }
}
