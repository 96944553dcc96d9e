/*
 * Handles the server's reply to a bank card lookup: it reads the "docs" array, copies each row's
 * bank fields and the number typed in the activity's card input into an Intent, and opens
 * VerificationBankActivity with it.
 */
package com.dordezo.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;

import com.dordezo.utils.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡添加信息返回的回调接口实现类
 * <p/>
 * <p/>用于解析返回的银行卡数据，并跳转到银行卡验证界面
 */
final class AddBankCardResponse implements JsonCallback {

    /**
     * 绑定外部类的对象
     */
    final AddBankActivity activity;

    /**
     * 构造函数，绑定外部类对象
     *
     * @param mainActivity 外部类对象
     */
    AddBankCardResponse(AddBankActivity mainActivity) {
        activity = mainActivity;
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onSuccess(JSONObject response) {
        Intent intent = new Intent(activity,
                VerificationBankActivity.class);
        try {
            // getJSONArray throws when "docs" is missing or is not an array, so control goes to
            // the catch below and no screen opens.
            JSONArray rows = response.getJSONArray("docs");
            if (rows != null) {
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // Extras are keyed by name, so with several rows each row overwrites the
                    // previous values and the last row's fields are the ones sent.
                    intent.putExtra("bankNum", activity.bankNumInput.getText().toString());
                    intent.putExtra("bankId", row.optString("bankId"));
                    intent.putExtra("bankName", row.optString("bankName"));
                    intent.putExtra("cardName", row.optString("cardName"));
                    intent.putExtra("type", row.optString("type"));
                    intent.putExtra("needBranch", row.optString("needBranch"));
                }
                // This also runs for an empty array, and the screen then opens with no extras.
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
