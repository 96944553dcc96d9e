/*
 * Toggles the search panel from the filter icon. When the panel is hidden, it is shown with the
 * popshow animation and the main tab bar is hidden. When it is shown, it is hidden, the tab bar is
 * restored and the keyboard is dismissed.
 */
package com.dordezo.house;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;

final class FilterToggleListener implements View.OnClickListener {
    final HouseFragment houseFragment;

    FilterToggleListener(HouseFragment hf) {
        this.houseFragment = hf;
    }

    @Override
    public final void onClick(View view) {
        Animation fadeOut;
        // Only GONE counts as closed, so an INVISIBLE panel takes the else branch and is set to
        // GONE.
        if (this.houseFragment.searchPanel.getVisibility() == View.GONE) {
            this.houseFragment.searchPanel.setVisibility(View.VISIBLE);
            ((MainActivity) this.houseFragment.getActivity()).tabWidget.setVisibility(View.GONE);
            fadeOut = new AlphaAnimation(1, 0.7f);
            fadeOut.setDuration(200);
            Animation justshow = new AlphaAnimation(0.9f, 1);
            justshow.setDuration(150);
            Animation popshowAnim = AnimationUtils.loadAnimation(this.houseFragment.getActivity(),
                    R.anim.popshow_anim);
            // setAnimation makes the panel play the loaded animation the next time it is drawn,
            // which is after it becomes visible above.
            this.houseFragment.searchPanel.setAnimation(popshowAnim);
        } else {
            this.houseFragment.searchPanel.setVisibility(View.GONE);
            ((MainActivity) this.houseFragment.getActivity()).showTabWidget();
            this.houseFragment.inputMethodManager.hideSoftInputFromWindow(this.houseFragment.keywordEdit.getWindowToken(), 0);
        }
    }
}
