/*
 * Builds a share link, a title and a body from the activity's sellId, roomId and detailInfo, then
 * sends them through the channel chosen by option. Options 0 and 1 go to WeChat, 2 to QQ, 3 to
 * Qzone and 4 to an SMS draft; any other value does nothing. The WeChat and QQ channels first
 * check their client and show a short toast instead when it is missing.
 */
package com.dordezo.detail;

import android.text.TextUtils;
import android.widget.Toast;

import com.dordezo.format.RentTypes;
import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.ShareUtils;
import com.dordezo.view.OptionSelectedCallback;

final class ShareChannelCallback
	implements OptionSelectedCallback
{
	final HouseInformationZoom activity;

	ShareChannelCallback(HouseInformationZoom a)
	{
		this.activity = a;
	}

	public final void onOptionSelected(int option)
	{
		StringBuilder url = new StringBuilder();
		url.append("http://m.rentals.example/detail?sellId=").append(this.activity.sellId).append("&roomId=").append(this.activity.roomId);
		// The offer id and the mark are added to the link only when the house is marked, that is,
		// when isMark equals 1.
		if (this.activity.detailInfo.isMark == 1)
		{
			url.append("&offerId=").append(this.activity.detailInfo.offerId).append("&mark=").append(this.activity.detailInfo.isMark);
		}
		StringBuilder title = new StringBuilder();
		// The title reads community, room and area with ㎡, then a line break, then the rent type
		// name derived from entireRent.
		title.append(this.activity.detailInfo.communityName).append(",").append(this.activity.detailInfo.room)
				.append(",").append(this.activity.detailInfo.area).append("㎡,\n").append(RentTypes.getRentTypeName(CommonUtils.parseIntSafe(this.activity.detailInfo.entireRent)))
				.append(",");
		// The room type text and its trailing comma are added only when the room type text is
		// non-empty; the price followed by 元 always ends the title.
		if (!TextUtils.isEmpty(this.activity.roomType.getText()))
			title.append(this.activity.roomType.getText()).append(",");
		title.append(this.activity.detailInfo.price).append("元");
		StringBuilder text = new StringBuilder();
		text.append(this.activity.detailInfo.position).append(this.activity.detailInfo.communityName).append(this.activity.detailInfo.room)
				.append(this.activity.detailInfo.price).append("元-ExampleHome");
		switch (option)
		{
		default:
			return;
		case 0:
			if (HouseInformationZoom.isWeChatAvailable(this.activity))
			{
				// The thumbnail is photoAdapter's bitmap when an adapter exists, and null
				// otherwise.
				ShareUtils.shareToWeixin(this.activity, this.activity.wxApi, 0, url.toString(), title.toString(), text.toString(), this.activity.photoAdapter != null ? this.activity.photoAdapter.bitmap : null);
				return;
			}
			else
			{
				Toast.makeText(this.activity, "微信客户端未安装，请确认", 0).show();
				return;
			}

		case 1:
			if (HouseInformationZoom.isWeChatAvailable(this.activity))
			{
				ShareUtils.shareToWeixin(this.activity, this.activity.wxApi, 1, url.toString(), title.toString(), text.toString(), this.activity.photoAdapter != null ? this.activity.photoAdapter.bitmap : null);
				return;
			}
			else
			{
				Toast.makeText(this.activity, "微信客户端未安装，请确认", 0).show();
				return;
			}

		case 2:
			// A non-null tencent handle is taken as the sign that QQ sharing can proceed; the
			// Qzone case below uses the same check.
			if (this.activity.tencent != null)
			{
				HouseInformationZoom.shareToQQ(this.activity, ShareUtils.buildQqParams(url.toString(), title.toString(), text.toString(), HouseInformationZoom.getShareImageUrl(this.activity)));
				return;
			}
			else
			{
				Toast.makeText(this.activity, "QQ客户端未安装，请确认", 0).show();
				return;
			}

		case 3:
			if (this.activity.tencent != null)
			{
				HouseInformationZoom.shareToQzone(this.activity, ShareUtils.buildQqParams(url.toString(), title.toString(), text.toString(), HouseInformationZoom.getShareImageUrl(this.activity)));
				return;
			}
			else
			{
				Toast.makeText(this.activity, "QQ客户端未安装，请确认", 0).show();
				return;
			}
		// Case 4 has no body and drops out of the switch to the SMS step below. Every other case
		// returns before reaching that step.
		case 4:
		}
		// The SMS body is the community name, a dash, then the full title.
		CommonUtils.sendSms(this.activity, "", new StringBuilder(String.valueOf(this.activity.detailInfo.communityName)).append("-").append(title.toString()).toString());
	}
}
