/*
 * Shows a paged, refreshable list of one customer's appointments, chosen by the "id" intent extra.
 * initView binds the views and the application object, and initListener puts an adapter over the
 * shared items list and requests the first page. initData sets up pull-to-refresh at both ends and
 * gives listeners to the empty, error, item and back views. Each request sends the token, the
 * customer id and the page number, and passes the activity with that page to
 * AppointmentResponseHandler.
 */
package com.dordezo.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.AppointmentAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.HouseTags;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户预约信息
 */
public class AppiontmentHistory extends BaseActivity {


    // 预约记录列表
    ListView listView;
    // 下拉刷新
    SwipyRefreshLayout swipyRefreshLayout;
    // 全局数据
    private HzfApplication app;
    // ListView的数据适配器
    AppointmentAdapter adapter;
    // 预约信息实体类
    HouseTags houseTags;
    // 请求网络数据失败,此时显示
    RelativeLayout errorView;
    // 提示用户正在加载数据
    RelativeLayout loadingView;
    // 无数据时显示
    RelativeLayout emptyView;
    // 无数据时的提示文字
    TextView emptyMsg;
    // 返回
    private ImageView backButton;
    // 预约信息集合
    List<HouseTags> items = new ArrayList<HouseTags>();
    // 当前页
    int page = 1;
    /**
     * Starts at 0; it is package-private like page, so other classes in this package can reach it.
     */
    int totalCount = 0;


    /**
     * 获取客户预约信息
     *
     * @param page
     *            当前页
     */
    void loadAppointments(int page) {
        // The page goes out as the "p" parameter in decimal text, so page 3 becomes "3"; the
        // handler receives the same page number.
        RequestParams params = new RequestParams();
        params.put("token", app.getToken());
        params.put("id", getIntent().getStringExtra("id"));
        params.put("p", page + "");
        HttpHelper.request("https://api.broker.example/offer/customer/get-appointment-info", params, new AppointmentResponseHandler(
                this, page));
    }


    @Override
    protected final void initView() {
        setContentView(R.layout.activity_appiontment_history);
        // loadAppointments reads the token from app, so this assignment has to happen before any
        // load.
        app = (HzfApplication) getApplication();
        this.backButton = (ImageView) findViewById(R.id.back_btn);
        listView = (ListView) findViewById(R.id.lv_appiontment_history);
        swipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
        this.errorView = (RelativeLayout) findViewById(R.id.default_error_view);
        this.loadingView = (RelativeLayout) findViewById(R.id.default_loading_view);
        this.emptyView = (RelativeLayout) findViewById(R.id.appiontment_history_empty_view);
        this.emptyMsg = (TextView) findViewById(R.id.tv_empty_msg);
    }


    @Override
    protected final void initListener() {
        // INVISIBLE hides the empty view at first but, unlike GONE, keeps its space in the layout.
        emptyView.setVisibility(View.INVISIBLE);
        // The adapter is handed the items field itself, which starts empty.
        adapter = new AppointmentAdapter(this, items);
        listView.setAdapter(adapter);
        loadAppointments(page);
    }


    @Override
    protected final void initData() {
        swipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);      // 设置刷新方向：上下两端均可刷新
        swipyRefreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
        SwipyRefreshLayout refreshLayout = swipyRefreshLayout;
        swipyRefreshLayout.setOnRefreshListener(new AppointmentHistoryRefreshListener(this));
        emptyView.setOnTouchListener(new SwipeRefreshTouchListener(this));
        errorView.setOnClickListener(new AppointmentRefreshClickListener(this));
        listView.setOnItemClickListener(new AppointmentItemClickListener(this));
        backButton.setOnClickListener(new AppointmentFinishClickListener(this));
    }

}
