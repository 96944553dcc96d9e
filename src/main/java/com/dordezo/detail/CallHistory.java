/*
 * Shows a paged, refreshable list of one customer's call records, fetched for the "id" intent
 * extra, and offers an options dialog with three rows. initView binds the views, and initListener
 * puts an adapter over the records list and requests pageIndex. initData sets up pull-to-refresh
 * at both ends and gives listeners to the empty, error, item and back views. showOptionDialog
 * builds a new dialog and rebinds its three option rows on every call before attaching their
 * listeners. Each list request sends the token, the id and the page number.
 */
package com.dordezo.detail;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.CallRecordAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.CallRecord;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录
 */
public class CallHistory extends BaseActivity {

    // 返回按钮
    private ImageView backButton;
    // ListView的数据适配器
    CallRecordAdapter adapter;
    // 下拉刷新
    SwipyRefreshLayout swipyRefreshLayout;
    // 通话记录
    CallRecord record;
    // 对话框中的拨打电话
    RelativeLayout callLayout;
    // 对话框中的跟进
    RelativeLayout followLayout;
    // 对话框中的查看记录
    RelativeLayout checkLayout;
    // 全局数据
    private HzfApplication app;
    // ListView列表
    ListView listView;
    TextView textOne;
    TextView textTwo;
    TextView textThree;
    // 操作选项Dialog
    Dialog dialog;
    // 请求网络数据失败,此时显示
    RelativeLayout errorView;
    // 提示用户正在加载数据
    RelativeLayout loadingView;
    // 无数据时显示
    RelativeLayout emptyView;
    // 无数据时的提示文字
    TextView emptyMsg;
    // 电话号码
    String callNumber;
    // 通话记录集合
    List<CallRecord> records = new ArrayList<CallRecord>();
    // 当前页
    int pageIndex = 1;
    /**
     * Starts at 0; it is package-private like pageIndex, so other classes in this package can
     * reach it.
     */
    int totalCount = 0;

    /**
     * 获取通话记录列表
     *
     * @param page
     *            当前页
     */
    void loadCalls(int page) {
        // The page argument, not the pageIndex field, is what gets sent as "p", so a caller can
        // ask for any page without changing pageIndex first.
        RequestParams params = new RequestParams();
        params.put("token", app.getToken());
        params.put("id", getIntent().getStringExtra("id"));
        params.put("p", page + "");
        HttpHelper.request("https://api.broker.example/offer/customer/call-list", params, new CallResponseHandler(
                this, page));
    }

    /**
     * 显示拨打电话、跟进、查看记录的选项对话框
     */
    void showOptionDialog() {
        // A new Dialog is created on each call, replacing the earlier reference in dialog and in
        // the three option-row fields.
        dialog = new Dialog(this, R.style.AlertDialogStyle);
        // The view is inflated with a null parent, so no container supplies layout parameters for
        // its root.
        View view = LayoutInflater.from(this).inflate(R.layout.passenger_option_dialog, null);
        callLayout = (RelativeLayout) view.findViewById(R.id.passenger_call_rl);
        followLayout = (RelativeLayout) view.findViewById(R.id.passenger_follow_rl);
        checkLayout = (RelativeLayout) view.findViewById(R.id.passenger_check_rl);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Pressing back or tapping outside both cancel the dialog, and either one fires
        // CallCancelListener.
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new CallCancelListener(this));
        dialog.show();
        // The row listeners are attached after show(), using the rows found in this dialog's own
        // view.
        callLayout.setOnClickListener(new CallDialogCallClickListener(this));
        followLayout.setOnClickListener(new CallFollowDetailClickListener(this));
        checkLayout.setOnClickListener(new CallFollowHistoryClickListener(this));
    }

    @Override
    protected final void initView() {

        setContentView(R.layout.activity_call_history);
        // loadCalls reads the token from app, so this assignment must come before any load.
        app = (HzfApplication) getApplication();
        this.backButton = (ImageView) findViewById(R.id.back_btn);
        this.errorView = (RelativeLayout) findViewById(R.id.default_error_view);
        this.loadingView = (RelativeLayout) findViewById(R.id.default_loading_view);
        this.emptyView = (RelativeLayout) findViewById(R.id.call_history_empty_view);
        this.emptyMsg = (TextView) findViewById(R.id.tv_empty_msg);
        this.listView = (ListView) findViewById(R.id.lv_call_history);
        this.swipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);

    }


    @Override
    protected final void initListener() {
        // INVISIBLE hides the empty view while keeping its layout space.
        emptyView.setVisibility(View.INVISIBLE);
        // The adapter is handed the records field itself, which starts empty.
        adapter = new CallRecordAdapter(this, records);
        listView.setAdapter(adapter);
        // 获取通话记录列表
        loadCalls(pageIndex);
    }

    @Override
    protected final void initData() {
        swipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipyRefreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
        SwipyRefreshLayout refreshLayout = swipyRefreshLayout;
        swipyRefreshLayout.setOnRefreshListener(new CallRefreshListener(this));
        emptyView.setOnTouchListener(new CallRefreshTouchListener(this));
        errorView.setOnClickListener(new CallRefreshClickListener(this));
        listView.setOnItemClickListener(new CallItemClickListener(this));
        backButton.setOnClickListener(new CallFinishClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
