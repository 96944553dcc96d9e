/*
 * Click listener that does nothing; it keeps the activity reference but never reads it.
 */
package com.dordezo.house;

import android.view.View;

/**
 * 空点击事件,不做处理
 */
final class AgentHouseNoopClickListener implements View.OnClickListener {
    final MyAgentHouseActivity activity;

    AgentHouseNoopClickListener(MyAgentHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

    }
}
