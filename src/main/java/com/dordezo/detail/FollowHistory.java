/*
 * Shows a paged, refreshable list of follow-up records for the customer given by the "mobile"
 * intent extra, and links to writing a new one. initView binds the views and the application
 * object, and initListener puts an adapter over items and requests the current page. initData sets
 * up pull-to-refresh at both ends and gives listeners to the empty, error, back and write-follow
 * views. Each request sends the token, the mobile number and the page, and
 * FollowHistoryResponseHandler receives the activity and that page. onRestart reloads from page 1.
 */
package com.dordezo.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.FollowHistoryAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.ContractInfo;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户跟进记录
 */
public class FollowHistory extends BaseActivity {


    // 返回
    private ImageView backButton;
    // 下拉刷新
    SwipyRefreshLayout swipyRefreshLayout;
    // 全局数据
    private HzfApplication app;
    // ListView的数据适配器
    FollowHistoryAdapter adapter;
    // 跟进记录实体类
    ContractInfo contract;
    // 无数据时显示
    RelativeLayout emptyView;
    // 无数据时的提示文字
    TextView emptyMsg;
    // 跟进记录集合
    List<ContractInfo> items = new ArrayList<ContractInfo>();
    // ListView列表
    ListView listView;
    // 请求网络数据失败,此时显示
    RelativeLayout errorView;
    // 提示用户正在加载数据
    RelativeLayout loadingView;
    // 写跟进按钮
    private TextView writeFollowButton;
    // 当前页
    int page = 1;
    /**
     * Starts at 0; it is package-private like page, so other classes in this package can reach it.
     */
    int totalCount = 0;

    /**
     * 获取客户跟进记录
     *
     * @param page
     *            当前页
     */
    void loadFollows(int page) {
        // Keyed by "mobile" rather than by the "id" extra that the appointment and call lists use.
        RequestParams params = new RequestParams();
        params.put("token", app.getToken());
        params.put("mobile", getIntent().getStringExtra("mobile"));
        params.put("p", page + "");
        HttpHelper.request("https://api.broker.example/offer/customer/follow-list", params, new FollowHistoryResponseHandler(
                this, page));
    }

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_follow_history);
        // loadFollows reads the token from app, so app has to be set before any load.
        app = (HzfApplication) getApplication();
        this.backButton = (ImageView) findViewById(R.id.back_btn);
        this.writeFollowButton = (TextView) findViewById(R.id.tv_write_follow);
        listView = (ListView) findViewById(R.id.lv_follow_history);
        swipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
        this.errorView = (RelativeLayout) findViewById(R.id.default_error_view);
        this.loadingView = (RelativeLayout) findViewById(R.id.default_loading_view);
        this.emptyView = (RelativeLayout) findViewById(R.id.follow_history_empty_view);
        this.emptyMsg = (TextView) findViewById(R.id.tv_empty_msg);
    }


    @Override
    protected final void initListener() {
        // INVISIBLE hides the empty view but keeps its layout space.
        emptyView.setVisibility(View.INVISIBLE);
        // The adapter is handed the items field itself, which starts empty.
        adapter = new FollowHistoryAdapter(this, items);
        listView.setAdapter(adapter);
        loadFollows(page);
    }


    @Override
    protected final void initData() {
        swipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);      // 设置刷新方向：上下两端均可刷新
        swipyRefreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
        SwipyRefreshLayout refreshLayout = swipyRefreshLayout;
        swipyRefreshLayout.setOnRefreshListener(new FollowHistoryRefreshListener(this));
        emptyView.setOnTouchListener(new FollowHistoryTouchListener(this));
        errorView.setOnClickListener(new FollowHistoryReloadClickListener(this));
        backButton.setOnClickListener(new FollowHistoryBackClickListener(this));
        writeFollowButton.setOnClickListener(new FollowHistoryDetailClickListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Because page is reset before loading, each time the stopped activity comes back only the
        // first page is requested again, not the page last reached.
        page = 1;
        loadFollows(page);
    }

}
