/*
 * Lists customers page by page. loadPassengers sends a GET with the token and page number, and
 * PassengerListHandler fills passengers and the adapter. The refresh listeners set page to 1 on a
 * top pull or raise it on other pulls before calling loadPassengers. The package-private fields
 * are shared state that those helper classes read and write.
 */
package com.dordezo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.PassengerAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseFragment;
import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.ContractOrder;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

public final class PassengerManageFragment extends BaseFragment {
	private ImageView searchIcon;
    private ImageView newCustomerIcon;
	// 下拉刷新布局
    SwipyRefreshLayout refreshLayout;
	// 客户列表
    ListView passengerList;
	// 普通加载布局
    RelativeLayout loadingView;
	// 空布局
    RelativeLayout emptyView;
	// 出错布局
    RelativeLayout errorView;
	// 空布局的消息内容
    TextView emptyMsg;
	// 租房客户
    ArrayList<ContractOrder> passengers = new ArrayList<ContractOrder>();
	// 现在的用户
    ContractOrder currentPassenger;
	// 列表对应的适配器
    PassengerAdapter passengerAdapter;

    private HzfApplication app;
	// 当前页数
    int page = 1;
	// 当前项数
    int itemCount = 0;

	/**
	 * Reads emptyView and passengerList, and loadPassengers needs app, all of which initView sets,
	 * so initView must run first. The adapter wraps the passengers list itself, so the handler
	 * changes that same list instead of replacing it.
	 */
	@Override
	protected final void initData() {
		// 先隐藏空布局
		emptyView.setVisibility(View.INVISIBLE);
		// 初始化适配器
		passengerAdapter = new PassengerAdapter(getActivity(), passengers);
		// 设置列表适配器
		passengerList.setAdapter(passengerAdapter);
		// 加载客户
		loadPassengers(page);
	}

	/**
	 * 加载客户
	 *
	 * @param page
	 */
	void loadPassengers(int page) {

        // The parameter shadows the page field; the handler gets its own copy because the field
        // can change before the asynchronous response arrives.
        RequestParams params = new RequestParams();
        params.put("token", this.app.getToken());
        params.put("p", page + "");

        String url = "https://api.broker.example/offer/customer/new-customer";
		HttpHelper.get(url, params, new PassengerListHandler(this, page));
	}

	@Override
	protected final void initView(View view) {
		searchIcon = (ImageView) view.findViewById(R.id.search_iv);
		newCustomerIcon = (ImageView) view.findViewById(R.id.iv_enterNewCustomer);
		// Must be set before loadPassengers runs, which reads the token from it.
		app = (HzfApplication) (this.getActivity().getApplication());
		passengerList = (ListView) view.findViewById(R.id.lv_my_passenger);
		refreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.swipyrefreshlayout);
		loadingView = (RelativeLayout) view.findViewById(R.id.default_loading_view);
		errorView = (RelativeLayout) view.findViewById(R.id.default_error_view);
		emptyView = (RelativeLayout) view.findViewById(R.id.passenger_empty_view);
		emptyMsg = (TextView) view.findViewById(R.id.tv_empty_msg);
	}

    /**
     * 控件触发监听器
     */
    @Override
    protected final void initListener() {
        //添加新客户
        newCustomerIcon.setOnClickListener(new NewCustomerClickListener(this));
        searchIcon.setOnClickListener(new SearchPassengerClickListener(this));

        // 设置下拉刷新的方向
        this.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        // 设置进度条的颜色
        this.refreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
        this.refreshLayout.setOnRefreshListener(new PassengerRefreshListener(this));
        // 空布局触摸的监听器
        this.emptyView.setOnTouchListener(new PassengerTouchListener(this));
        this.errorView.setOnClickListener(new ErrorViewClickListener(this));
    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 创建视图
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_passenger_manage, container, false);
	}

	/**
	 * 界面创建之后
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * 界面恢复时
	 */
	@Override
	public final void onResume() {
		// The host must be a MainActivity, or the cast below throws ClassCastException.
		super.onResume();
		((MainActivity) getActivity()).tabWidget.setTabChecked(2,false);
		// Each return to the fragment restarts at page 1, so the handler clears and refills the
		// list.
		this.page = 1;
		loadPassengers(this.page);
	}
}
