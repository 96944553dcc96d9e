/*
 * On click, sends the screen's sellId and roomId with the app's token to the reward focus endpoint
 * through HttpHelper, showing a loading message. The JSON reply goes to RewardResponseCallback.
 */
package com.dordezo.detail;

import android.view.View;

import com.dordezo.utils.HttpHelper;

final class RewardClickListener implements View.OnClickListener {
    final HouseInformation information;
    RewardClickListener(HouseInformation houseInformation) {
        this.information = houseInformation;
    }
    @Override
    public final void onClick(View view) {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("sellId", this.information.sellId);
        params.put("roomId", this.information.roomId);
        params.put("token", this.information.app.getToken());
        // RewardResponseCallback reaches the screen for its toasts through this listener's
        // information field.
        HttpHelper.request(this.information, "https://b.housing.example/offer/reward/focus", params, "加载中", new RewardResponseCallback(this));
    }
}
