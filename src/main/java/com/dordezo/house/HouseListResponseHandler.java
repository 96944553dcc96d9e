/*
 * Handles each response for HouseManageFragment's paged house list. onStart blocks further paging
 * and picks between the refresh spinner and the loading view. onSuccess clears the rows on page 1,
 * appends the parsed items, sets the footer, rebuilds or notifies the adapter, and shows the empty
 * state or hides every state view. Both failure paths allow paging again, step page back and show
 * the error view with a toast. All state lives on the fragment and is shared with its scroll,
 * refresh and retry listeners.
 */
package com.dordezo.house;

import android.view.View;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

import com.dordezo.adapter.HouseListAdapter;
import com.dordezo.model.HouseListItem;
import com.dordezo.utils.ErrorMessages;
import com.dordezo.utils.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

/**
 * 房间列表的响应
 *
 */
final class HouseListResponseHandler
        extends JsonHttpResponseHandler {

    final HouseManageFragment fragment;

    HouseListResponseHandler(HouseManageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // While loading is false, LoadMoreScrollListener will not request another page.
        fragment.loading = false;
        // A pull refresh over rows already shown uses the spinner; a first load or a later page
        // uses the loading view.
        if (fragment.page == 1 && fragment.houses != null && fragment.houses.size() != 0)
            fragment.refreshLayout.setRefreshing(true);
        else
            fragment.showLoadingView();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject jsonobject) {
        // Setting loading back to true lets the next scroll to the bottom request the following
        // page.
        fragment.loading = true;
        if (fragment.page == 1)
            fragment.houses.clear();
        ArrayList<HouseListItem> list = HouseListItem.parseList(jsonobject);
        // An empty page shows the footer text, and any non-empty page, page 1 included, shows the
        // footer image.
        if (list.size() == 0) {
            fragment.footerImage.setVisibility(View.GONE);
            fragment.footerText.setVisibility(View.VISIBLE);
        } else {
            fragment.footerImage.setVisibility(View.VISIBLE);
            fragment.footerText.setVisibility(View.GONE);
        }
        fragment.houses.addAll(list);
        // Page 1 always gets a new adapter over houses; later pages only notify it, since it
        // already reads that list.
        if (fragment.adapter == null || fragment.page == 1) {
            fragment.adapter = new HouseListAdapter(fragment.getActivity(), fragment.houses);
            fragment.listView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
        // Stops the refresh spinner that onStart may have started.
        fragment.refreshLayout.setRefreshing(false);
        // With no rows at all, both footer parts are hidden and the empty view takes their place.
        if (fragment.houses.size() == 0) {
            fragment.footerImage.setVisibility(View.GONE);
            fragment.footerText.setVisibility(View.GONE);
            fragment.showEmptyView();
        } else {
            fragment.hideAllStates();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // Setting loading to true lets a failed request be retried by scrolling, pulling or
        // tapping the error view.
        fragment.loading = true;
        // A failed next page is asked for again on the next scroll to the bottom.
        if (fragment.page > 1)
            fragment.page--;
        fragment.refreshLayout.setRefreshing(false);
        fragment.showErrorView();
        ToastUtils.show(fragment.getActivity(), "网络异常,请检查网络后重试...");
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
        // The base handler runs first, and then the toast text comes from the HTTP status code.
        super.onFailure(statusCode, headers, content, throwable);
        fragment.loading = true;
        // A failed next page is asked for again on the next scroll to the bottom.
        if (fragment.page > 1)
            fragment.page--;
        fragment.refreshLayout.setRefreshing(false);
        fragment.showErrorView();
        ToastUtils.show(fragment.getActivity(), ErrorMessages.getErrorMessage(statusCode));
    }


}
