/*
 * Shows the user's closed deals page by page, with a filter popup and pull-to-refresh from both
 * ends. loadDeals posts the token, the status and the page number. DealListResponseHandler
 * receives this activity together with the page that was requested, so each reply stays tied to
 * its page. page and status are package-visible state shared with the refresh, filter, retry and
 * empty-view listeners, which all receive this activity. initView must run before initListener,
 * because initListener uses emptyText and dealListView.
 */
package com.dordezo.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.DealAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.RoomInfo;
import com.dordezo.utils.HttpHelper;
import com.dordezo.view.DealFilterPopup;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/*
 * 我的收款-成交界面
 * */
public class MyDealActivity extends BaseActivity {

    private ImageView backBtn, filterBtn;
    ListView dealListView;
    SwipyRefreshLayout refreshLayout;
    DealAdapter adapter;
    RoomInfo selectedDeal;
    
    private HzfApplication app;
    DealFilterPopup filterPopup;
    
    RelativeLayout errorView;
    TextView emptyText;
    RelativeLayout loadingView;
    
    List<RoomInfo> dealList = new ArrayList<RoomInfo>();
    /**
     * This is the first page number sent as "p".
     */
    int page = 1;
    /**
     * Sent unchanged with every request. The first load sends it empty.
     */
    String status = "";
    
    /**
     * Page and status come in as arguments rather than being read from the fields, so each caller
     * decides whether to update the fields first. This overload passes no context and no progress
     * text.
     */
    final void loadDeals(int page, String status){
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", app.getToken());
        requestParams.put("status", status);
        // The page is sent as a string, so page 2 becomes "2".
        requestParams.put("p", page + "");
        
        HttpHelper.request(
                "https://b.rental.example/offer/contract/contractList", 
                requestParams, new DealListResponseHandler(this, page));
    }

    // 在筛选按钮下方显示筛选弹窗，偏移量按屏幕密度换算
    static void showFilterPopup(MyDealActivity activity, Activity context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.0 the x offset
        // is (int)10.5 = 10 and the y offset is (int)128.5 = 128. At density 1.5 they are 8 and
        // 96. With TOP|RIGHT, these offsets are measured from the top-right corner.
        float density = context.getResources().getDisplayMetrics().density;
        activity.filterPopup.showAtLocation(activity.findViewById(R.id.im_filter), Gravity.TOP | Gravity.RIGHT, (int) (5.0F * density + 0.5F),
                (int) (density * 64.0F + 0.5F));
    }
           
    @Override
    protected final void initView() {
        setContentView(R.layout.activity_my_deal);
        app = (HzfApplication) getApplication();
        
        backBtn = (ImageView) findViewById(R.id.back_btn);
        filterBtn = (ImageView) findViewById(R.id.im_filter);
        dealListView = (ListView) findViewById(R.id.lv_my_deal);
        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
        
        errorView = (RelativeLayout) findViewById(R.id.default_error_view);
        emptyText = (TextView) findViewById(R.id.tv_emptyView);
        loadingView = (RelativeLayout) findViewById(R.id.default_loading_view);
    }

    @Override
    protected final void initListener() {
        // filterListener is a field initializer, so it already exists when this line runs, even
        // though it is declared at the bottom of the class.
        filterPopup = new DealFilterPopup(this, filterListener);
        
        // Stays hidden until a response decides whether the list is empty.
        emptyText.setVisibility(View.GONE);
        
        adapter = new DealAdapter(this, dealList);
        dealListView.setAdapter(adapter);
        
        // The first request uses page 1 and an empty status.
        loadDeals(page, status);
    }

    @Override
    protected final void initData() {

        // BOTH lets the user pull down at the top and pull up at the bottom, and both gestures go
        // to DealRefreshListener.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
        refreshLayout.setOnRefreshListener(new DealRefreshListener(this));
        
        emptyText.setOnTouchListener(new DealTouchListener(this));
        
        errorView.setOnClickListener(new DealResetClickListener(this));
        
        filterBtn.setOnClickListener(new DealFilterButtonClickListener(this));
        
        backBtn.setOnClickListener(new DealBackClickListener(this));
    }
    
    /**
     * Built when the activity is constructed, before any lifecycle method runs.
     */
    private View.OnClickListener filterListener = new DealFilterClickListener(this);
}
