/*
 * Shows the agent's followed reward houses in a list, with pull-to-refresh from the top and a
 * footer row. initView binds the views, initListener reads the entry type and fires the first page
 * request, and initData wires the listeners. Those handlers share this activity's package-private
 * list, adapter, page and footer fields. viewState chooses among the empty, error and loading
 * overlays, which are shown only while the list holds no houses. A result with request 101 and
 * result 102 can drop the row at index count.
 */
package com.dordezo.house;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.HouseAgentAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.HouseListItem;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

public class MyAgentHouseActivity extends BaseActivity{
	
	ListView listView;
	SwipyRefreshLayout refreshLayout;

	private RelativeLayout emptyView;
	private RelativeLayout errorView;
	private RelativeLayout loadingView;
	
	/**
	 * Starts as ERROR_STATE, so calling updateStateViews with an empty list before any other state
	 * is set shows the error overlay.
	 */
	private int viewState=ERROR_STATE;
	private static final int LOADING_STATE = 3;
    private static final int ERROR_STATE = 2;
    private static final int EMPTY_STATE = 1;
    
	RelativeLayout footerView;
	ImageView footIcon;
	TextView footText;
	HouseAgentAdapter adapter;
	TextView totalText;
	private ImageView backButton;
	private HzfApplication app;
	/**
	 * Read from the "entry" extra, with a default of 0. The value 2 suppresses the back slide
	 * animation.
	 */
	int entryType;//入口
	int offset;
	/**
	 * Sent as the p parameter in requestFocusList, starting at 1.
	 */
	int page = 1;//请求页号
	boolean hasMore = true;
	ArrayList<HouseListItem> houses = new ArrayList<HouseListItem>();
	/**
	 * Index of the row that onActivityResult removes when the item comes back unmarked.
	 */
	int count = 0;
	private boolean firstLoad=true;
	@Override
	protected final void initView() {
		setContentView(R.layout.activity_house_agent);
		app = (HzfApplication) getApplication();
		listView = (ListView)findViewById(R.id.lv_house);
		refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout_house);
		emptyView = (RelativeLayout) findViewById(R.id.default_empty_view);
		errorView = (RelativeLayout) findViewById(R.id.default_error_view);
		loadingView = (RelativeLayout) findViewById(R.id.default_loading_view);
		// Inflated without a parent, so it reaches the list only as the footer added in initData.
		footerView = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.foot_list_view, null);
		footIcon = (ImageView)footerView.findViewById(R.id.iv_foot);
		footText = (TextView)footerView.findViewById(R.id.tv_foot);
		totalText = (TextView)findViewById(R.id.tv_total);
		backButton=(ImageView) findViewById(R.id.back_btn);
	}
	
	@Override
	protected final void initListener() {
		if(getIntent().getExtras()!= null) {
			Bundle bundle = getIntent().getExtras();
			entryType = bundle.getInt("entry", 0);
		}
		// Issued after entryType is read. The response handler receives this activity so it can
		// fill the list.
		requestFocusList();
	}
	
	@Override
	protected final void initData() {
		footerView.setOnClickListener(new AgentHouseNoopClickListener(this));
		listView.addFooterView(footerView);
		refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
		refreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
		refreshLayout.setOnRefreshListener(new AgentHouseRefreshListener(this));
		listView.setOnScrollListener(new AgentHouseScrollListener(this));
		errorView.setOnClickListener(new AgentHouseRetryListener(this));
		backButton.setOnClickListener(new AgentHouseBackListener(this));
		listView.setOnItemClickListener(new AgentHouseItemClickListener(this));
		
	}
	
    public final void showEmpty() {
        viewState = EMPTY_STATE;
        updateStateViews();
    }

    public final void showError() {
        viewState = ERROR_STATE;
        updateStateViews();
    }

    public final void showLoading() {
        viewState = LOADING_STATE;
        updateStateViews();
    }

    /**
     * Hides all three overlays whatever the list holds. updateStateViews, by contrast, does
     * nothing once houses is non-empty.
     */
    public final void hideAllStates() {
    	if (emptyView != null) {
    		emptyView.setVisibility(View.GONE);
    	}

        if (errorView != null) {
        	errorView.setVisibility(View.GONE);
        }

        if (loadingView != null) {
        	loadingView.setVisibility(View.GONE);
        }
    }

    private void updateStateViews() {
        // With houses empty, exactly one overlay is shown for viewState. With any houses present
        // nothing changes, so an overlay left visible earlier stays until hideAllStates runs.
        if(houses != null && houses.size() == 0) {
        	switch (viewState) {
        	case EMPTY_STATE:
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
        	case ERROR_STATE:
        		if (emptyView != null) {
        			emptyView.setVisibility(View.GONE);
        		}
        		
        		if (errorView != null) {
        			errorView.setVisibility(View.VISIBLE);
        		}
        		
        		if (loadingView != null) {
        			loadingView.setVisibility(View.GONE);
        		}
        		break;
        	case LOADING_STATE:
        		if (emptyView != null) {
        			emptyView.setVisibility(View.GONE);
        		}
        		
        		if (loadingView != null) {
        			loadingView.setVisibility(View.VISIBLE);
        		}
        		
        		if (errorView != null) {
        			errorView.setVisibility(View.GONE);
        		}
        		break;
        	}
        }
    	
    }
     
	final void requestFocusList(){
		RequestParams params = new RequestParams();
		params.put("token", app.getToken());
		// The page is sent as a string, for example page 3 becomes "3". The token comes from the
		// application object.
		params.put("p", page +"");
		HttpHelper.request("https://b.rentbroker.example/offer/reward/focusList", params, new AgentHouseResponseHandler(MyAgentHouseActivity.this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 101 with result 102 is handled, and only when the result intent carries
		// extras.
		if(requestCode == 101 && resultCode == 102) {
			if(data != null && data.getExtras() !=null) {
				// A missing isMark extra also reads as 0. In that case the row at count is removed
				// and the total label shows the new size, for example 5 rows leave "(4)".
				if(0 == data.getIntExtra("isMark", 0)) {
					houses.remove(count);
					totalText.setText("("+houses.size()+")");
				}
				adapter.notifyDataSetChanged();
			}
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK: 
				finish();
				// finish runs before overridePendingTransition so the slide applies to the closing
				// screen. For entryType 2 the default transition is kept.
				if(entryType!=2)
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				result = true;
				break;
			default:
				result = super.onKeyDown(keyCode, event);
				break;  
		}
		return result;
	}


}
