/*
 * Opens the detail page for the tapped house in MyAgentHouseActivity's list and waits for a
 * result.
 */
package com.dordezo.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.detail.HouseInformationZoom;

/**
 * 点击房源列表
 * @Description  监听点击事件,跳转向房源详情页
 */
final class AgentHouseItemClickListener implements AdapterView.OnItemClickListener {
    final MyAgentHouseActivity activity;

    AgentHouseItemClickListener(MyAgentHouseActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Stores the tapped position on the activity before the detail page opens.
		activity.count = position;
		Intent intent = new Intent(activity, HouseInformationZoom.class);
		intent.putExtra("sellid", activity.houses.get(position).sellId);
		intent.putExtra("roomId", activity.houses.get(position).roomId);
		intent.putExtra("focusCount", activity.houses.get(position).focusCount);
		intent.putExtra("rewardPrice", activity.houses.get(position).price);
		intent.putExtra("rewardId", activity.houses.get(position).rewardId);
		// Request code 101 marks this launch when the detail page returns its result to the
		// activity.
		activity.startActivityForResult(intent, 101);
	}
}
