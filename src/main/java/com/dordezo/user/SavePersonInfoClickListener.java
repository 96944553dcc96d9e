/*
 * Sends the profile form of UserInformation to completePersonInfo; NameSaveCallback handles the
 * reply.
 */
package com.dordezo.user;

import android.view.View;

import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

final class SavePersonInfoClickListener implements View.OnClickListener {
    final UserInformation activity;

    SavePersonInfoClickListener(UserInformation userInformation) {
        this.activity = userInformation;
    }

    @Override
    public final void onClick(View view) {
        RequestParams requestParams = new RequestParams();
        // The token and phone come from the app object, not from the form.
        requestParams.put("token", activity.app.getToken());
        requestParams.put("phone", activity.app.getUserPhone());
        requestParams.put("name", activity.nameEdit.getText().toString());
        // gender is sent as a decimal string, so 2 becomes "2". certType is always "1", and
        // certNum comes from an activity field rather than a text box.
        requestParams.put("gender", String.valueOf(activity.gender));
        requestParams.put("certType", "1");
        requestParams.put("certNum", activity.certNum);
        requestParams.put("intro", activity.descText.getText().toString());
        HttpHelper.request(activity, "https://api.rental.example/offer/user/completePersonInfo", requestParams, "处理中...", new NameSaveCallback(this));
    }
}
