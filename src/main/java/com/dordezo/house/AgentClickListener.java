/*
 * Click handler that closes the house fragment's search panel, brings back the main tab bar, and
 * opens the agent-house list screen with a slide-from-right transition.
 */
package com.dordezo.house;

import android.view.View;

import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;

final class AgentClickListener implements View.OnClickListener {
    final HouseFragment houseFragment;

    AgentClickListener(HouseFragment hf) {
        this.houseFragment = hf;
    }

    @Override
    public final void onClick(View view) {
        this.houseFragment.searchPanel.setVisibility(View.GONE);
        ((MainActivity) this.houseFragment.getActivity()).showTabWidget();
        this.houseFragment.openActivity(MyAgentHouseActivity.class);
        // Called right after openActivity so that the transition applies to the screen just
        // launched.
        this.houseFragment.getActivity().overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
