/*
 * Leaves the add-card screen for MyAccountInfoActivity: it starts that screen, finishes the
 * current one and then applies the push-right animation pair.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.view.View;

import com.dordezo.broker.reward.R;

/**
 * 账户管理点击事件监听器实现类
 */
final class AddBankToAccountClick implements View.OnClickListener {

    /**
     * 绑定外部类的对象
     */
    final AddBankActivity activity;

    /**
     * 构造函数，绑定外部类对象
     *
     * @param mainActivity 外部类对象
     */
    AddBankToAccountClick(AddBankActivity mainActivity) {
        activity = mainActivity;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MyAccountInfoActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // This is called after startActivity and finish so that this pair replaces the default
        // transition for that switch.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
