/*
 * Shows the account bill history as an expandable list grouped by month, with the current month
 * title pinned at the top while scrolling. groups holds the months and children holds each month's
 * bills at the same index, and both are filled outside these methods before adapter is built on
 * them. loadAccountBills posts only the token, and MyAccountRequestHandler takes the response. As
 * PinnedHeaderAdapter, the activity creates the floating header from the group row layout and
 * retitles it with the month of the given group. The error, loading and empty views are
 * package-visible so the listener and handler classes can switch between them.
 */
package com.dordezo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.AccountExpandableAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.AccountBill;
import com.dordezo.model.BillMonth;
import com.dordezo.utils.HttpHelper;
import com.dordezo.view.PinnedHeaderAdapter;
import com.dordezo.view.PinnedHeaderExpandableListView;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class MyAccountActivity extends BaseActivity implements
		PinnedHeaderAdapter {
	private HzfApplication app;
	private ImageView backButton;
	PinnedHeaderExpandableListView accountList;
	AccountExpandableAdapter adapter;
	/**
	 * Parallel to children: groups.get(i) is the month whose bills are in children.get(i), so both
	 * must keep the same length.
	 */
	ArrayList<BillMonth> groups = new ArrayList();
	ArrayList<List<AccountBill>> children = new ArrayList();
	RelativeLayout errorView;
	RelativeLayout loadingView;
	RelativeLayout emptyView;
	TextView emptyMessage;
	SwipyRefreshLayout refreshLayout;
	/**
	 * Starts at 0. It is not sent with the bill request; resetPageIndex sets it back to 0.
	 */
	int pageIndex = 0;

	// Resets the page index; the passed value is not used
	static void resetPageIndex(MyAccountActivity activity, int index) {
		activity.pageIndex = 0;
	}

	final void loadAccountBills() {
		RequestParams params = new RequestParams();
		params.put("token", app.getToken());
		HttpHelper.request("https://b.service.example/offer/account/bill", params,
				new MyAccountRequestHandler(this));
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_my_account);
		backButton = (ImageView) findViewById(R.id.back_btn);
		app = (HzfApplication) getApplication();
		accountList = (PinnedHeaderExpandableListView) findViewById(R.id.lv_phel_account);
		refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
		errorView = (RelativeLayout) findViewById(R.id.default_error_view);
		loadingView = (RelativeLayout) findViewById(R.id.default_loading_view);
		emptyView = (RelativeLayout) findViewById(R.id.passenger_empty_view);
		emptyMessage = (TextView) findViewById(R.id.tv_empty_msg);
	}

	@Override
	public void configureHeader(View view, int position) {
		// Reads through the same adapter that feeds the list, so adapter must already be set when
		// the list asks for a header.
		BillMonth month = (BillMonth) adapter.getGroup(position);
		TextView title = (TextView) view.findViewById(R.id.tv_group_title);
		title.setText(month.getMonth());
	}

	@Override
	protected void initListener() {
		// Hidden until a response decides between the list, the empty view and the error view.
		emptyView.setVisibility(View.INVISIBLE);
		loadAccountBills();
	}

	@Override
	protected void initData() {
		backButton.setOnClickListener(new MyAccountBackClick(this));
		// TOP allows only pull-down refresh, because the bill request has no page parameter to
		// load more.
		refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
		refreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
		refreshLayout.setOnRefreshListener(new MyAccountRefreshListener(this));
		emptyView.setOnTouchListener(new MyAccountTouchListener(this));
		errorView.setOnClickListener(new MyAccountActionListener(this));
	}

	@Override
	public View createPinnedHeader() {
		// Uses the same layout as group rows so the pinned header looks the same as the row it
		// covers.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(
				R.layout.my_account_group_item, null);
		// Inflating with a null parent leaves the view without layout params, so list-style params
		// are set here for measuring inside the list.
		header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return header;
	}

}
