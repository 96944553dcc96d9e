package com.dordezo.detail;

import android.view.View;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dordezo.model.HouseTags;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

/**
 * Fills history.items from the "appoint_info" array. mode 1 replaces the list and restarts
 * numbering; any other mode appends after the existing rows.
 */
final class AppointmentResponseHandler extends JsonHttpResponseHandler {
	final AppiontmentHistory history;
	
	AppointmentResponseHandler(AppiontmentHistory history, int mode) {
		this.history = history;
		this.mode = mode;
	}
	
	private final int mode;
	
	@Override
	public final void onStart() {
		super.onStart();
		// 加载中
		history.swipyRefreshLayout.setVisibility(View.INVISIBLE);
		history.errorView.setVisibility(View.INVISIBLE);
		history.loadingView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// 加载完成之后
		history.swipyRefreshLayout.setVisibility(View.VISIBLE);
		history.errorView.setVisibility(View.INVISIBLE);
		history.loadingView.setVisibility(View.INVISIBLE);
		
		// code 0 carries data, code 1 shows the server's emsg in the empty layout; any other code
		// changes only visibility.
		if (response.optInt("code") == 0) {
			
			if (mode == 1) {
				history.items.clear();
				history.adapter.notifyDataSetChanged();
				// Row numbers continue from totalCount, so a replace resets it with the list: two
				// appended pages of 10 are numbered 1 to 20.
				history.totalCount = 0;
			}
			
			JSONArray jsonArray;
			try {
				jsonArray = response.getJSONArray("appoint_info");
				// An empty array adds no rows and only shows a toast; mode 1 has already cleared the list.
				if (jsonArray.length() == 0) {
					
					ToastUtils.show(history, "没有更多了！");
				} else {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						// create a new object for displaying
						history.houseTags = new HouseTags();
						// Setter names don't match the stored data; the comment before each call
						// names the actual field.
						history.totalCount++;
						// set object attributes
						// 列表序号
						history.houseTags.setDistrictName(history.totalCount + "");
						// id
						history.houseTags.setCityName(object.optString("id"));
						// 是否已查看
						history.houseTags.setCityCode(object.optString("isNew"));
						// 性别
						history.houseTags.setDistrictCode(object.optString("gender"));
						// mobile
						history.houseTags.setAreaName(object.optString("mobile"));
						// 小区名
						history.houseTags.setAreaCode(object.optString("community_name"));
						// 整租
						history.houseTags.setStationName(object.optString("entire_rent"));
						// 面积
						history.houseTags.setStationCode(object.optString("area") + "m²");
						// 预约时间
						history.houseTags.setLineName(object.optString("appoint_time"));
						// 提交时间
						history.houseTags.setLineCode(object.optString("submit_time"));
						// 价格
						history.houseTags.setSchoolName(object.optString("price"));
						// 定金周期
						history.houseTags.setCommunityCode(object.optString("deposit_period"));
						// 房源id
						history.houseTags.setTagName(object.optString("house_sell_id"));
						// 留言
						history.houseTags.setSchoolCode(object.optString("msg"));
						// roomId
						history.houseTags.setCommunityName(object.optString("roomId"));
						// age
						history.houseTags.setTagCode(object.optString("age"));
						// 数据添加到列表中
						history.items.add(history.houseTags);
						history.adapter.notifyDataSetChanged();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (response.optInt("code") == 1) {
			history.emptyView.setVisibility(View.VISIBLE);
			history.emptyMsg.setText(response.optString("emsg"));
			history.listView.setEmptyView(history.emptyView);
		}
		// Reached on every branch of the code check, including after a caught JSONException.
		history.swipyRefreshLayout.setRefreshing(false);
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		// 错误
		history.emptyView.setVisibility(View.INVISIBLE);
		history.errorView.setVisibility(View.VISIBLE);
		history.loadingView.setVisibility(View.INVISIBLE);
		history.swipyRefreshLayout.setRefreshing(false);
		ToastUtils.show(history, "网络异常,请检查网络后重试...");
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
		history.emptyView.setVisibility(View.INVISIBLE);
		history.errorView.setVisibility(View.VISIBLE);
		history.loadingView.setVisibility(View.INVISIBLE);
		history.swipyRefreshLayout.setRefreshing(false);
		ToastUtils.show(history, "网络异常,请检查网络后重试...");
	}
	
}
