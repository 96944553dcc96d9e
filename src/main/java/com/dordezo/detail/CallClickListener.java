/*
 * Click handler for the call action: when the loaded detail has isMark 0 it opens the agency
 * dialog, otherwise it dials the detail's phone number.
 */
package com.dordezo.detail;

import android.view.View;

import com.dordezo.utils.CommonUtils;

final class CallClickListener implements android.view.View.OnClickListener {
    final HouseInformationZoom zoom;

    CallClickListener(HouseInformationZoom zoom) {
        this.zoom = zoom;
    }
    @Override
    public void onClick(View view) {
        // detailInfo is only set by the house detail response handler, so a click before that
        // response has been handled reaches a null detailInfo.
        if (zoom.detailInfo.isMark == 0) {
            HouseInformationZoom.showAgencyDialog(zoom);
        } else {
            CommonUtils.dial(zoom.detailInfo.phoneNum, zoom);
        }
    }
}
