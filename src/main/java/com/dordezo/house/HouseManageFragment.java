/*
 * Shows a paged, filterable house list with pull-to-refresh, load-more on scroll, and empty,
 * loading and error panels. initView finds the views and builds the list footer, initListener
 * sends the first request, and initData adds the footer and wires the listeners. loadHouses sends
 * the current page and filter, and HouseListResponseHandler writes the result back into houses,
 * adapter, page, loading, the footer and the state panels. The package-private fields are shared
 * state that the scroll, refresh, retry and click listeners read and change.
 */
package com.dordezo.house;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.HouseListAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseFragment;
import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.HouseFilterInfo;
import com.dordezo.model.HouseListItem;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

/**
 * 房间列表
 */
public final class HouseManageFragment extends BaseFragment {

    private HzfApplication app;
    /**
     * 1 is empty, 2 is loading and 3 is error; the starting value 2 means loading.
     */
    private int viewState = 2;
    private RelativeLayout emptyView;
    private RelativeLayout errorView;
    private RelativeLayout loadingView;

    /**
     * One-based page number, sent as the "p" parameter; listeners reset it to 1 or raise it for
     * the next page.
     */
    int page = 1;
    /**
     * True when another page may be requested. HouseListResponseHandler.onStart() clears it and each of
     * its other overrides sets it again.
     */
    boolean loading = true;
    /**
     * Shared by the adapter and the response handler; it is cleared on page 1 and added to on
     * later pages.
     */
    ArrayList<HouseListItem> houses = new ArrayList<HouseListItem>();
    ListView listView;
    SwipyRefreshLayout refreshLayout;
    HouseListAdapter adapter;
    private RelativeLayout footerView;
    ImageView footerImage;
    TextView footerText;
    /**
     * The filter used by the last loadHouses call, reused by the refresh, retry and load-more
     * listeners.
     */
    HouseFilterInfo filter = new HouseFilterInfo();
    private String status;

    @Override
    public final
    void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_house_manage, container, false);
    }

    @Override
    protected final
    void initView(View view) {

        // loadHouses reads the token through app, so this must run before initListener sends the
        // first request.
        app = (HzfApplication) getActivity().getApplication();

        listView = (ListView) view.findViewById(R.id.lv_house);
        refreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.swipyrefreshlayout_house);
        emptyView = (RelativeLayout) view.findViewById(R.id.default_empty_view);
        errorView = (RelativeLayout) view.findViewById(R.id.default_error_view);
        loadingView = (RelativeLayout) view.findViewById(R.id.default_loading_view);

        // The footer is inflated with no parent and is added to the list in initData.
        footerView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.foot_list_view, null);
        footerImage = (ImageView) footerView.findViewById(R.id.iv_foot);
        footerText = (TextView) footerView.findViewById(R.id.tv_foot);
        footerView.setOnClickListener(new FooterClickListener(this));

    }

    @Override
    protected final
    void initListener() {

        // The first request uses the default filter and page 1.
        loadHouses(filter);

    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected final
    void initData() {
        // The footer is added before the adapter is set, so the list shows it under the rows.
        listView.addFooterView(footerView);

        ((MainActivity) getActivity()).setListener(new ErrorToastListener(this)) ;
        //下拉加载
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        // Sets the spinner colours used by the pull refresh.
        refreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        listView.setOnScrollListener(new LoadMoreScrollListener(this));

        listView.setOnItemClickListener(new HouseItemClickListener(this));
        // Tapping the error view reloads from page 1.
        errorView.setOnClickListener(new RetryClickListener(this));
    }

    /**
     * The given filter is saved first, so later refreshes and page loads reuse it.
     */
    public final void loadHouses(HouseFilterInfo filter) {
        this.filter = filter;
        RequestParams params = new RequestParams();
        params.put("token", app.getToken());
        // The page number goes out as a string.
        params.put("p", page + "");
        params.put("status", status);
        params.put("entire", filter.getEntireRent());
        params.put("priceMin", filter.getStartPrice());
        params.put("priceMax", filter.getEndPrice());
        params.put("order", filter.getRewardSort());
        // A value of 全部 ("all") leaves that key out of the request.
        if(!filter.getBizId().equals("全部")) {
            params.put("district", filter.getBizId());
        }
        if(!filter.getDisId().equals("全部")) {
            params.put("biz", filter.getDisId());
        }

        // Each call makes a new handler that writes back into this fragment.
        HttpHelper.request("https://api.house-broker.example/offer/reward/list", params, new HouseListResponseHandler(this));
    }

    /**
     * 重置分页, 供外部调用
     */
    public final void resetPage(int tabType) {
        // Only the page number changes here; the list is not reloaded until the next loadHouses
        // call.
        page = 1;
    }

    /**
     * Like the other show methods, this changes the panels only while the list is empty.
     */
    public final void showEmptyView() {
        viewState = 1;
        updateViewState();
    }

    public final void showLoadingView() {
        viewState = 2;
        updateViewState();
    }

    public final void showErrorView() {
        viewState = 3;
        updateViewState();
    }

    /**
     * 隐藏所有状态
     */
    public final void hideAllStates() {
        // Null checks keep this safe before initView has found the panels.
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        if (errorView != null)
            errorView.setVisibility(View.GONE);
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
    }

    /**
     * The panels change only when houses is empty; for example, showLoadingView for page 2 with
     * rows already shown leaves them as they are.
     */
    private void updateViewState() {
        if (houses != null && houses.size() == 0) {
            switch (viewState) {
                case 1:
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    break;
            }

        }
    }
}
