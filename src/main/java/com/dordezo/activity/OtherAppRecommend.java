/*
 * Shows two recommendation lists, each in its own ListView with its own adapter and backing list.
 * loadRecommend sends only a platform value and a page number, with no token.
 * OtherAppResponseHandler receives this activity and the requested page. loadRecommendPage is the
 * static route other classes in the package use to reach the private loader, for refresh and
 * retry. Clicks on a row in either list go to a separate listener built with this activity.
 */
package com.dordezo.activity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.HiRecommendAdapter;
import com.dordezo.adapter.RecommendAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.HouseQuery;
import com.dordezo.model.SearchParams;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/*
 * 我的收款-其它app推荐界面
 * */
public class OtherAppRecommend extends BaseActivity {

    private ImageView backBtn;
    private ListView appListView, hiListView;
    SwipyRefreshLayout refreshLayout;
    RecommendAdapter appAdapter;
    HiRecommendAdapter hiAdapter;
    SearchParams selectedApp;
    HouseQuery selectedHi;
    
    private HzfApplication app;
    
    ImageView loadingView;
    RelativeLayout errorView;  
    TextView marqueeText;
    
    List<SearchParams> appList = new ArrayList<SearchParams>();
    List<HouseQuery> hiList = new ArrayList<HouseQuery>();
    /**
     * This is the page sent on the first load.
     */
    int page = 1;
    
    /**
     * Unlike the other screens' requests, this one sends no token.
     */
    private void loadRecommend(int page){
        RequestParams params = new RequestParams();
        params.put("pf", "andriod");
        params.put("p", page + "");
        
        // This overload takes no context and no progress text.
        HttpHelper.request("http://b.rental.example/offer/service/recommendApp", 
                params, new OtherAppResponseHandler(this, page));
    }

    /**
     * Lets listeners in the package load a given page while loadRecommend stays private.
     */
    static void loadRecommendPage(OtherAppRecommend recommend, int page) {
        recommend.loadRecommend(page);
    }
    
    @Override
    protected final void initView() {
        setContentView(R.layout.activity_app_recommend);
        app = (HzfApplication) getApplication();
        
        backBtn = (ImageView) findViewById(R.id.back_btn);
        marqueeText=(TextView) findViewById(R.id.tv_mar);

        hiListView = (ListView) findViewById(R.id.lv_hiRecommend);
        appListView = (ListView) findViewById(R.id.lv_appRecommend);
        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
        loadingView = (ImageView) findViewById(R.id.iv_loading);
        errorView = (RelativeLayout) findViewById(R.id.default_error_view);
    }

    @Override
    protected final void initListener() {
        // Each adapter holds the list instance created when the field was initialized. Updates
        // must change these lists in place.
        appAdapter = new RecommendAdapter(this, appList);
        appListView.setAdapter(appAdapter);
        
        hiAdapter = new HiRecommendAdapter(this, hiList);
        hiListView.setAdapter(hiAdapter);
        
        // The first request is always for page 1.
        loadRecommend(page);
    }

    @Override
    protected final void initData() {
        
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
        // Refreshing from either end is handled by OtherAppRefreshListener.
        refreshLayout.setOnRefreshListener(new OtherAppRefreshListener(this));
        
        // Tapping the error view goes to its own reset listener.
        errorView.setOnClickListener(new OtherAppResetClickListener(this));
        
        appListView.setOnItemClickListener(new OtherAppItemClickListener(this));
        // Each list has its own click listener, so a tap reaches the listener that matches its
        // list type.
        hiListView.setOnItemClickListener(new HiAppItemClickListener(this));
        
        backBtn.setOnClickListener(new OtherAppBackClickListener(this));
    }
}
