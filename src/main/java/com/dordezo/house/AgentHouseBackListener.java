/*
 * Closes MyAgentHouseActivity on click and, unless its entryType is 2, plays the push-left
 * transition.
 */
package com.dordezo.house;

import android.view.View;

import com.dordezo.broker.reward.R;

/**
 * @Description  返回键监听器,关闭页面,入口类型不为2时使用退出动画
 */
final class AgentHouseBackListener implements View.OnClickListener {

	final MyAgentHouseActivity activity;


	AgentHouseBackListener(MyAgentHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		// overridePendingTransition applies only when it is called right after finish().
		if (activity.entryType != 2)
			activity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
	}
}
