/*
 * When the shared home-button animation ends, starts the agent house screen. The intent carries an
 * int extra "entry" set to 2, and the default transition is replaced with a left-push pair. It
 * builds the Intent itself, rather than using openActivity, so that it can attach that extra.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;

import com.dordezo.base.BaseFragment;
import com.dordezo.broker.reward.R;
import com.dordezo.house.MyAgentHouseActivity;

final class AgencyAnimationListener implements Animation.AnimationListener {

    final AgencyClickListener parent;

    AgencyAnimationListener(AgencyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Bundle bundle = new Bundle();
        bundle.putInt("entry", 2);
        BaseFragment fragment = parent.fragment;
        Intent intent = new Intent(fragment.getActivity(), MyAgentHouseActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
        // overridePendingTransition must run right after startActivity to apply to this launch.
        fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
