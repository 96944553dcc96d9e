package com.dordezo.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.detail.HouseInformationZoom;

/**
 * 点击房源列表
 * @Description  监听点击事件,跳转向房源详情页
 */
final class HouseItemClickListener implements AdapterView.OnItemClickListener {
    final HouseManageFragment fragment;

    HouseItemClickListener(HouseManageFragment houseManageFragment) {
        fragment = houseManageFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes houses directly because the adapter is built over that same list.
        // This sends the same extras as AgentHouseItemClickListener; rewardPrice carries the
        // item's price.
        Intent intent = new Intent(fragment.getActivity(), HouseInformationZoom.class);
        intent.putExtra("sellid", fragment.houses.get(position).sellId);
        intent.putExtra("roomId", fragment.houses.get(position).roomId);
        intent.putExtra("focusCount", fragment.houses.get(position).focusCount);
        intent.putExtra("rewardPrice", fragment.houses.get(position).price);
        intent.putExtra("rewardId", fragment.houses.get(position).rewardId);
        fragment.getActivity().startActivity(intent);
    }
}
