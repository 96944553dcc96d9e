package com.dordezo.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.dordezo.broker.reward.R;
import com.dordezo.utils.ActivityStack;
import com.dordezo.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity {
    private Activity activity;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityStack.getInstance().finishActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;

        // 统一管理打开的activity
        ActivityStack.getInstance().addActivity(activity);

        //设置其抬头的颜色
        StatusBarUtil.setStatusBarMode(true, this);

        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 统一管理打开的activity
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 统一管理打开的activity
            ActivityStack.getInstance().finishActivity(activity);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /** 数据初始化 */
    protected abstract void initData();

    /** load view */
    protected abstract void initView();

    /** 监听事件 */
    protected abstract void initListener();

    /**
     * 打开activity并播放切换动画
     */
    public final void openActivity(Class<?> jumpClass) {
        // 跳转
        startActivity(new Intent(this, jumpClass));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计应用被启动的次数
        MobclickAgent.onResume(this);
    }
}
