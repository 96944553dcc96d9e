package com.dordezo.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dordezo.broker.reward.R;

public abstract class BaseFragment extends Fragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        initData();
        initListener();
    }

    /** 数据初始化 */
    protected abstract void initData();

    /** load view */
    protected abstract void initView(View view);

    /** 监听事件 */
    protected abstract void initListener();

    /**
     * 打开activity并播放切换动画
     */
    public final void openActivity(Class<?> jumpClass) {
        // 跳转
        startActivity(new Intent(getActivity(), jumpClass));
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }
}
