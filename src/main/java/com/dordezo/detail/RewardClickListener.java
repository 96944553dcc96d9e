package com.dordezo.detail;

import android.view.View;

import com.dordezo.utils.HttpHelper;

/**
 * Requests the reward focus for this house, sending sellId, roomId and the app token.
 * RewardResponseCallback handles the reply.
 */
final class RewardClickListener implements View.OnClickListener {
    final HouseInformation information;
    RewardClickListener(HouseInformation houseInformation) {
        this.information = houseInformation;
    }
    @Override
    public final void onClick(View view) {
        com.loopj.android.http.ab params = new com.loopj.android.http.ab();
        params.b("sellId", this.information.sellId);
        params.b("roomId", this.information.roomId);
        params.b("token", this.information.app.getToken());
        HttpHelper.request(this.information, "https://b.housing.example/offer/reward/focus", params, "加载中", new RewardResponseCallback(this));
    }
}
