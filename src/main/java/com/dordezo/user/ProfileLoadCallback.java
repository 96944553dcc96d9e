/*
 * Fills the profile page from the loaded offerInfo. It sets the name, photo, gender, masked ID
 * number, both ID photos and the intro, and stores the name and auth in preferences.
 */
package com.dordezo.user;

import android.text.TextUtils;

import com.dordezo.utils.ImageLoaderHelper;
import com.dordezo.utils.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 个人资料页面加载个人信息回调 / Profile Page Load Profile Callback
final class ProfileLoadCallback implements JsonCallback {
    final UserInformation owner;
    ProfileLoadCallback(UserInformation information) {
        this.owner = information;
    }

    @Override
    public final void onSuccess(JSONObject data) {
        try {
            // Only this getJSONObject call can throw. Every field below uses optString, which
            // gives "" when a key is absent.
            JSONObject userInfoJson = data.getJSONObject("offerInfo");
            Map<String, String> userInfo = new HashMap<>();
            this.owner.nameEdit.setText(userInfoJson.optString("name"));
            userInfo.put("userName", userInfoJson.optString("name"));
            userInfo.put("auth", userInfoJson.optString("auth"));
            // auth is saved even when empty, so a missing key overwrites it with "".
            this.owner.prefs.saveAll(userInfo);
            (new ImageLoaderHelper()).displayManImage(userInfoJson.optString("icon"), this.owner.userPhotoView);
            // An empty gender shows 未设置 and leaves owner.gender untouched. "1" gives 男 and 1, and
            // any other non-empty value gives 女 and 2.
            if (TextUtils.isEmpty(userInfoJson.optString("gender"))) {
                this.owner.sexText.setText("未设置");
            } else if (userInfoJson.optString("gender").equals("1")) {
                this.owner.sexText.setText("男");
                this.owner.gender = 1;
            } else {
                this.owner.sexText.setText("女");
                this.owner.gender = 2;
            }

            if (!TextUtils.isEmpty(userInfoJson.optString("certNum"))) {
                // The raw number is kept in certNum for focus handling, while only the masked form
                // is displayed.
                this.owner.certNum = userInfoJson.optString("certNum");
                this.owner.setMaskedCertNum(this.owner.certNum);
            }

            if (!TextUtils.isEmpty(userInfoJson.optString("certImgUrl"))) {
                this.owner.imageLoader.displayImage(userInfoJson.optString("certImgUrl"), this.owner.frontPhotoView, this.owner.displayOptions);
                // The has-photo flags turn true only when a URL is present; this callback never
                // sets them to false.
                this.owner.hasFrontPhoto = true;
            }

            if (!TextUtils.isEmpty(userInfoJson.optString("backImg"))) {
                this.owner.imageLoader.displayImage(userInfoJson.optString("backImg"), this.owner.backPhotoView, this.owner.displayOptions);
                this.owner.hasBackPhoto = true;
            }

            this.owner.descText.setText(userInfoJson.optString("intro"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
