/*
 * Routes the chosen share option to a channel: 0 is WeChat chat, 1 WeChat moments, 2 QQ and 3
 * Qzone; any other index does nothing. Each case checks its client first and shows a short toast
 * when the check fails. All channels send the same message with the same fixed title and
 * description.
 */
package com.dordezo.fragment;

import android.widget.Toast;

import com.dordezo.utils.ShareUtils;
import com.dordezo.view.OptionSelectedCallback;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * 分享渠道选择事件监听.
 */
final class ShareOptionListener implements OptionSelectedCallback {

    final UserSettingFragment fragment;

    /**
     * 分享消息
     */
    private final String message;

    ShareOptionListener(UserSettingFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void onOptionSelected(int index) {
        switch (index) {
            case 0:
                // WeChat availability comes from the fragment's check. The scene constant selects
                // a private chat here and the timeline in case 1.
                if (fragment.isWXAppAvailable()) {
                    ShareUtils.shareToWeixin(fragment.getActivity(), fragment.wxApi, SendMessageToWX.Req.WXSceneSession, message, "【自由经纪人】多出房！快成交！接单带户神器！", "赚钱多活动多，我推荐你一起赚钱！房源多出租快，租客多找房易，线上保障更安心！", null);
                } else {
                    Toast.makeText(fragment.getActivity(), "微信客户端未安装，请确认", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                if (fragment.isWXAppAvailable()) {
                    ShareUtils.shareToWeixin(fragment.getActivity(), fragment.wxApi, SendMessageToWX.Req.WXSceneTimeline, message, "【自由经纪人】多出房！快成交！接单带户神器！", "赚钱多活动多，我推荐你一起赚钱！房源多出租快，租客多找房易，线上保障更安心！", null);
                } else {
                    Toast.makeText(fragment.getActivity(), "微信客户端未安装，请确认", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // The QQ cases only test that the tencent object exists. QQ goes through
                // shareBundle and Qzone through shareToQzone, both with the same parameter bundle.
                if (fragment.tencent != null) {
                    fragment.shareBundle(ShareUtils.buildQqParams(message, "【自由经纪人】多出房！快成交！接单带户神器！", "赚钱多活动多，我推荐你一起赚钱！房源多出租快，租客多找房易，线上保障更安心！", ""));
                } else {
                    Toast.makeText(fragment.getActivity(), "QQ客户端未安装，请确认", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (fragment.tencent != null) {
                    fragment.shareToQzone(ShareUtils.buildQqParams(message, "【自由经纪人】多出房！快成交！接单带户神器！", "赚钱多活动多，我推荐你一起赚钱！房源多出租快，租客多找房易，线上保障更安心！", ""));
                } else {
                    Toast.makeText(fragment.getActivity(), "QQ客户端未安装，请确认", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
