package com.dordezo.detail;

import android.view.View;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dordezo.model.HouseTags;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.o;

/**
 * Fills history.records from the "appoint_info" array. mode 1 replaces the list and restarts
 * numbering; any other mode appends after the existing rows.
 */
final class AppointmentResponseHandler extends o {
	final AppiontmentHistory history;
	
	AppointmentResponseHandler(AppiontmentHistory history, int mode) {
		this.history = history;
		this.mode = mode;
	}
	
	private final int mode;
	
	@Override
	public final void a() {
		super.a();
		// 加载中
		history.swipeRefresh.setVisibility(View.INVISIBLE);
		history.loadingView.setVisibility(View.INVISIBLE);
		history.progressView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void a(int statusCode, Header[] headers, JSONObject response) {
		super.a(statusCode, headers, response);
		// 加载完成之后
		history.swipeRefresh.setVisibility(View.VISIBLE);
		history.loadingView.setVisibility(View.INVISIBLE);
		history.progressView.setVisibility(View.INVISIBLE);
		
		// code 0 carries data, code 1 shows the server's emsg in the empty layout; any other code
		// changes only visibility.
		if (response.optInt("code") == 0) {
			
			if (mode == 1) {
				history.records.clear();
				// Row numbers continue from pageCounter, so a replace resets it with the list: two
				// appended pages of 10 are numbered 1 to 20.
				history.pageCounter = 0;
			}
			
			JSONArray jsonArray;
			try {
				jsonArray = response.getJSONArray("appoint_info");
				// An empty array leaves existing rows untouched and only shows a toast.
				if (jsonArray.length() == 0) {
					
					ToastUtils.show(history, "没有更多了！");
				} else {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.getJSONObject(i);
						// create a new object for displaying
						history.currentItem = new HouseTags();
						// Setter names don't match the stored data; the comment before each call
						// names the actual field.
						history.pageCounter++;
						// set object attributes
						// 列表序号
						history.currentItem.setDistrictName(history.pageCounter + "");
						// id
						history.currentItem.setCityName(object.optString("id"));
						// 是否已查看
						history.currentItem.setCityCode(object.optString("isNew"));
						// 性别
						history.currentItem.setDistrictCode(object.optString("gender"));
						// mobile
						history.currentItem.setAreaName(object.optString("mobile"));
						// 小区名
						history.currentItem.setAreaCode(object.optString("community_name"));
						// 整租
						history.currentItem.setStationName(object.optString("entire_rent"));
						// 面积
						history.currentItem.setStationCode(object.optString("area") + "m²");
						// 预约时间
						history.currentItem.setLineName(object.optString("appoint_time"));
						// 提交时间
						history.currentItem.setLineCode(object.optString("submit_time"));
						// 价格
						history.currentItem.setSchoolName(object.optString("price"));
						// 定金周期
						history.currentItem.setCommunityCode(object.optString("deposit_period"));
						// 房源id
						history.currentItem.setTagName(object.optString("house_sell_id"));
						// 留言
						history.currentItem.setSchoolCode(object.optString("msg"));
						// roomId
						history.currentItem.setCommunityName(object.optString("roomId"));
						// age
						history.currentItem.setTagCode(object.optString("age"));
						// 数据添加到列表中
						history.records.add(history.currentItem);
						history.adapter.notifyDataSetChanged();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (response.optInt("code") == 1) {
			history.emptyLayout.setVisibility(View.VISIBLE);
			history.emptyText.setText(response.optString("emsg"));
			history.listView.setEmptyView(history.emptyLayout);
		}
		// Reached on every branch of the code check, including after a caught JSONException.
		history.swipeRefresh.a(false);
	}
	
	@Override
	public final void a(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.a(statusCode, headers, responseString, throwable);
		// 错误
		history.emptyLayout.setVisibility(View.INVISIBLE);
		history.loadingView.setVisibility(View.VISIBLE);
		history.progressView.setVisibility(View.INVISIBLE);
		history.swipeRefresh.a(false);
		ToastUtils.show(history, "网络异常,请检查网络后重试...");
	}
	
	@Override
	public final void a(int statusCode, Throwable error) {
		history.emptyLayout.setVisibility(View.INVISIBLE);
		history.loadingView.setVisibility(View.VISIBLE);
		history.progressView.setVisibility(View.INVISIBLE);
		history.swipeRefresh.a(false);
		ToastUtils.show(history, "网络异常,请检查网络后重试...");
	}
	
}
