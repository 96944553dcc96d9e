/*
 * Shows the customers matching the name and phone passed in through the launching intent, one page
 * at a time. loadPassengers sends the token, page, name and mobile, and
 * PassengerListRequestHandler receives this activity and the page. Row taps and the option
 * dialog's follow and modify rows each have a listener built with this activity. onRestart resets
 * page to 1 and reloads, so the list is rebuilt from the first page after returning from another
 * screen.
 */
package com.dordezo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.PassengerAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.ContractOrder;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

/*
 * 搜索客户结果界面
 * */
public class SearchPassengerResultActivity extends BaseActivity {

    private ImageView backBtn;
    ListView passengerListView;
    SwipyRefreshLayout refreshLayout;
    PassengerAdapter adapter;
    ContractOrder selectedPassenger;

    private HzfApplication app;

    RelativeLayout emptyView;
    TextView emptyText;

    Dialog optionDialog;
    RelativeLayout followRl, modifyRl;
    String lastState;
    TextView nameText, sexText, ageText, telText, startPriceText, endPriceText;
    private String searchTel, searchName;
    
    /**
     * Shared with the adapter, so it must be changed in place.
     */
    ArrayList<ContractOrder> passengers = new ArrayList<ContractOrder>();
    int page = 1;
    /**
     * Starts at 0.
     */
    int total = 0;

    /**
     * Reads searchName and searchTel, which initListener sets, so the first call must come after
     * that. If an extra is missing, its value here is null.
     */
    private void loadPassengers(int page) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", app.getToken());
        requestParams.put("p", page + "");
        requestParams.put("name", searchName);
        requestParams.put("mobile", searchTel);

        HttpHelper.request("https://b.rental.example/offer/customer/new-customer",
                requestParams, new PassengerListRequestHandler(this, page));
    }

    /**
     * Static route for package classes to reach the private loader.
     */
    static void loadPassengerPage(SearchPassengerResultActivity activity, int page) {
        activity.loadPassengers(page);
    }

    // 弹出客户操作对话框（跟进 / 修改）
    static void showOptionDialog(SearchPassengerResultActivity activity) {
        // Each call builds a new Dialog and inflates new rows. optionDialog, followRl and modifyRl
        // are then pointed at the new objects, replacing the earlier references.
        activity.optionDialog = new Dialog(activity, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.my_passenger_option_dialog, null);
        activity.followRl = (RelativeLayout) view.findViewById(R.id.my_passenger_follow_rl);
        activity.modifyRl = (RelativeLayout) view.findViewById(R.id.my_passenger_modify_rl);
        activity.optionDialog.setContentView(view);
        // Both a tap outside and the back key cancel the dialog, and either one fires
        // PassengerListCancelListener.
        activity.optionDialog.setCanceledOnTouchOutside(true);
        activity.optionDialog.setCancelable(true);
        activity.optionDialog.setOnCancelListener(new PassengerListCancelListener(activity));
        activity.optionDialog.show();
        // Attached after show(). This still takes effect because these are the same view objects
        // that are on screen.
        activity.followRl.setOnClickListener(new PassengerFollowDetailClickListener(activity));
        activity.modifyRl.setOnClickListener(new PassengerModifyClickListener(activity));
    }

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_passenger_search_result);

        app = (HzfApplication) getApplication();

        backBtn = (ImageView) findViewById(R.id.back_btn);
        passengerListView = (ListView) findViewById(R.id.lv_my_passenger);
        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
        emptyView = (RelativeLayout) findViewById(R.id.passenger_empty_view);
        emptyText = (TextView) findViewById(R.id.tv_empty_msg);
    }

    @Override
    protected final void initListener() {

        // INVISIBLE keeps the view's layout space, unlike GONE.
        emptyView.setVisibility(View.INVISIBLE);

        adapter = new PassengerAdapter(this, passengers);
        passengerListView.setAdapter(adapter);

        // The extras are read before the first load because loadPassengers sends them.
        Intent intent = getIntent();
        searchTel = intent.getStringExtra("searchTel");
        searchName = intent.getStringExtra("searchName");
        loadPassengers(page);
    }

    @Override
    protected final void initData() {

        // Pulling from either end goes to PassengerResultRefreshListener.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
        refreshLayout.setOnRefreshListener(new PassengerResultRefreshListener(this));
        
        backBtn.setOnClickListener(new PassengerResultBackClickListener(this));
        
        // Touches on the empty view have their own handler, which receives this activity.
        emptyView.setOnTouchListener(new PassengerResultTouchListener(this));
        
        passengerListView
                .setOnItemClickListener(new PassengerResultItemClickListener(this));
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();

        // The field is reset, not just the argument, so that later paging continues from page 1.
        this.page = 1;
        loadPassengers(page);
    };
}
