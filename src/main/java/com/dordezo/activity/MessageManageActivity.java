/*
 * Lists the user's messages in pages, requested from the server by phone number, token and page
 * number. initView also gets the application object, which loadMessages needs, so initView must
 * run before initListener triggers the first load. The fields are package-visible and the listener
 * and handler classes receive this activity. This lets MessageListHandler, MessageRefreshListener
 * and MessageItemClickListener share the page number, the message list, the adapter and the
 * loading and empty views. Pulling from either the top or the bottom of the list triggers
 * MessageRefreshListener.
 */
package com.dordezo.activity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.MessageAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.LeaseInfo;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class MessageManageActivity extends BaseActivity {
	/**
	 * A 1-based page number sent as the "p" parameter. The first request asks for page "1".
	 */
	protected int page = 1;
	HzfApplication app;
	SwipyRefreshLayout refreshLayout;
	private ImageView backButton;
	ListView messageList;
	RelativeLayout loadingView;
	RelativeLayout emptyView;
	private TextView emptyTitle;
	MessageAdapter adapter;
	/**
	 * Backing list for the adapter; other classes in the package read and fill it through this
	 * activity.
	 */
	List<LeaseInfo> messages = new ArrayList<LeaseInfo>();

	final void loadMessages() {
		RequestParams params = new RequestParams();
		params.put("phone", app.getUserPhone());
		params.put("token", app.getToken());
		// The number is sent as text, so page 2 is sent as "2".
		params.put("p", String.valueOf(page));
		HttpHelper.request("https://b.service.example/offer/service/newsList", params,
				new MessageListHandler(this));
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_message_manage);
		messageList = (ListView) findViewById(R.id.lv_message_manager);
		refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
		backButton = (ImageView) findViewById(R.id.back_btn);
		emptyView = (RelativeLayout) findViewById(R.id.default_empty_view);
		loadingView = (RelativeLayout) findViewById(R.id.default_loading_view);
		emptyTitle = (TextView) findViewById(R.id.tv_model_fragment_empty_title);
		app = (HzfApplication) getApplication();
		emptyTitle.setText("暂无消息");
	}

	@Override
	protected void initListener() {
		loadMessages();
	}

	@Override
	protected void initData() {
		// BOTH enables pull-down and pull-up gestures on the same layout.
		refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
		refreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
		refreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
		backButton.setOnClickListener(new MessageBackClick(this));
		messageList.setOnItemClickListener(new MessageItemClickListener(this));
	}
}
