/*
 * Row view cache shared by two adapters, each owning one group of fields. HouseListAdapter fills
 * only the second group, so the first group stays null on its rows; keep reads within the matching
 * group.
 */
package com.dordezo.adapter;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached row views for HouseAgentAdapter (list_my_house_agent_item) and HouseListAdapter
 * (list_house_agent_item), stored as the row's tag.
 */
final class HouseAgentHolder {

    // HouseAgentAdapter
    ImageView housePhotoIv;
    TextView houseAddressTv;
    TextView rentTypeTv;
    TextView houseAreaTv;
    TextView fitmentTypeTv;
    TextView orientationTv;
    TextView housePriceTv;
    TextView creatorDateTv;
    TextView attentionTv;
    TextView rewardTv;
    TextView statusStrTv;
    TextView serviceChargeTv;
    TextView trashTv;
    LinearLayout unfollowLl;

    // HouseListAdapter
    ImageView photoView;
    TextView addressView;
    TextView rentTypeView;
    TextView areaView;
    TextView fitmentView;
    TextView orientationView;
    TextView priceView;
    TextView dateView;
    TextView attentionView;
    TextView rewardView;
    TextView trashView;
    TextView serviceChargeView;
    LinearLayout unfollowLayout;
    ImageView agencyStateView;

    /**
     * Typed as BaseAdapter so either owner can be stored. HouseListAdapter passes itself, and the
     * holder never reads this field.
     */
    final BaseAdapter adapter;

    HouseAgentHolder(BaseAdapter adapter) {
        this.adapter = adapter;
    }
}
