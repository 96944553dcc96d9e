/*
 * Carries out the share option chosen on a HouseInformation screen. Indices 0 and 1 share to
 * WeChat, passing 0 or 1 to ShareUtils.shareToWeixin. Index 2 shares to QQ, 3 to Qzone and 4 sends
 * an SMS; other indices do nothing. Every share builds the same link from sellId and the same
 * title from houseImages fields. A toast reports a missing client instead of sharing.
 */
package com.dordezo.detail;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.ShareUtils;
import com.dordezo.view.OptionSelectedCallback;

final class HouseShareListener implements OptionSelectedCallback {
    final HouseInformation information;
    HouseShareListener(HouseInformation houseInformation) {
        this.information = houseInformation;
    }
    @Override
    public final void onOptionSelected(int i) {
        // bitmap stays null, so a WeChat share carries no image when photoAdapter is null.
        Bitmap bitmap = null;
        switch (i) {
            case 0:
                // WeChat shares are available only when HouseInformation.isWXAppAvailable reports
                // the client.
                if (HouseInformation.isWXAppAvailable(this.information)) {
                    // For example, communityName "Park", room "2", area "80", fitmentType "new"
                    // and price "300" give the title "Park·2·80·new\n300"; the description
                    // argument is empty.
                    ShareUtils.shareToWeixin(this.information, this.information.wxApi, 0, "http://m.housing.example/detail?" + this.information.sellId, new StringBuilder(String.valueOf(this.information.houseImages.communityName)).append("·").append(this.information.houseImages.room).append("·").append(this.information.houseImages.area).append("·").append(this.information.houseImages.fitmentType).append("\n").append(this.information.houseImages.price).toString(), "", this.information.photoAdapter != null ? this.information.photoAdapter.bitmap : bitmap);
                    return;
                } else {
                    Toast.makeText(this.information, "微信客户端未安装，请确认", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                if (HouseInformation.isWXAppAvailable(this.information)) {
                    // Same link, title and image as case 0; only the third argument changes to 1.
                    ShareUtils.shareToWeixin(this.information, this.information.wxApi, 1, "http://m.housing.example/detail?" + this.information.sellId, new StringBuilder(String.valueOf(this.information.houseImages.communityName)).append("·").append(this.information.houseImages.room).append("·").append(this.information.houseImages.area).append("·").append(this.information.houseImages.fitmentType).append("\n").append(this.information.houseImages.price).toString(), "", this.information.photoAdapter != null ? this.information.photoAdapter.bitmap : bitmap);
                    return;
                } else {
                    Toast.makeText(this.information, "微信客户端未安装，请确认", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                // QQ availability is judged by tencent being non-null, not by an app check as for
                // WeChat.
                if (this.information.tencent != null) {
                    // The QQ parameters combine the link, the title, a fixed summary text and the
                    // image URL from getShareImageUrl.
                    HouseInformation.shareToQQ(this.information, ShareUtils.buildQqParams("http://m.housing.example/detail?" + this.information.sellId, new StringBuilder(String.valueOf(this.information.houseImages.communityName)).append("·").append(this.information.houseImages.room).append("·").append(this.information.houseImages.area).append("·").append(this.information.houseImages.fitmentType).append("\n").append(this.information.houseImages.price).toString(), "我在示例应用发现了一个不错的\n房子，赶快来看看吧。", HouseInformation.getShareImageUrl(this.information)));
                    return;
                } else {
                    Toast.makeText(this.information, "QQ客户端未安装，请确认", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                if (this.information.tencent != null) {
                    // Same parameters as case 2, sent through shareToQzone instead.
                    HouseInformation.shareToQzone(this.information, ShareUtils.buildQqParams("http://m.housing.example/detail?" + this.information.sellId, new StringBuilder(String.valueOf(this.information.houseImages.communityName)).append("·").append(this.information.houseImages.room).append("·").append(this.information.houseImages.area).append("·").append(this.information.houseImages.fitmentType).append("\n").append(this.information.houseImages.price).toString(), "我在示例应用发现了一个不错的\n房子，赶快来看看吧。", HouseInformation.getShareImageUrl(this.information)));
                    return;
                } else {
                    Toast.makeText(this.information, "QQ客户端未安装，请确认", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 4:
                // Sends a fixed message to a fixed number; the house link and title are not
                // included.
                CommonUtils.sendSms(this.information, "13000000000", "我在示例应用发现了一个不错的\n房子，赶快来看看吧");
                return;
            default:
                return;
        }
    }
}
