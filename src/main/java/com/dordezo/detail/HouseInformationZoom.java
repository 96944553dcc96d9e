/*
 * Shows one rental listing that has a reward attached: a zoomable image header, house details, a
 * static map, a nearby subway search, the other rooms of the same house, and actions to focus on
 * the reward, cancel the focus, call and share. initListener must run before initEvent and
 * initData, because both use the views it looks up. initEvent sets up the sharing clients, reads
 * the intent extras and sends the house detail request. The static helpers take the activity as a
 * parameter and read or write its package-private fields, which lets the separate listener and
 * callback classes drive requests, dialogs and views. detailInfo.isMark holds the focus state: it
 * gates the focus request, picks which reward panel is shown, and is returned to the caller on
 * back.
 */
package com.dordezo.detail;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.dordezo.adapter.HouseImagePagerAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BasicActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.FacilityItem;
import com.dordezo.model.HouseDetail;
import com.dordezo.model.OtherRoom;
import com.dordezo.model.SellInfo;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.ImageLoaderHelper;
import com.dordezo.utils.StatusBarUtil;
import com.dordezo.view.CircleImageView;
import com.dordezo.view.LoadingDialog;
import com.dordezo.view.RunningTextView;
import com.dordezo.view.ShareDialog;
import com.loopj.android.http.RequestParams;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;

public class HouseInformationZoom extends BasicActivity {

    CircleImageView agentAvatar;
    TextView addressText;
    TextView agencyName;
    TextView agencyType;
    TextView priceText;

    TextView roomCount;
    TextView checkIn;
    TextView roomUse;
    TextView payType;
    TextView agencyIntroduce;
    GridView configGrid;
    GridView publicConfigGrid;
    TextView configText;
    ViewPager headPager;
    TextView currentNumber;
    TextView totalNumber;
    HzfApplication app;
    HouseImagePagerAdapter photoAdapter;
    /**
     * Starts empty rather than null, so code that reads it before any data arrives sees an empty
     * list.
     */
    ArrayList<FacilityItem> photoList = new ArrayList<>();
    String sellId;
    String roomId;
    private String esId;
    /**
     * Filled with the sell, room and es ids in initEvent, so it always carries the ids of the
     * listing this screen was opened for.
     */
    SellInfo sellInfo = new SellInfo();
    private ImageView backButton;
    /**
     * Starts as an empty instance, so updateRewardState, the back key and the focus helpers can
     * read isMark before the detail response has arrived.
     */
    HouseDetail detailInfo = new HouseDetail();
    LinearLayout otherBedroomLayout;
    LinearLayout houseConfigLayout;
    LinearLayout publicConfigLayout;
    private PullToZoomScrollViewEx scrollView;
    private RelativeLayout actionBar;
    ImageGridAdapter roomDetailTask;

    TextView subwayName;
    TextView distanceKm;
    TextView entireRent;
    TextView featureHint;
    TextView roomType;
    TextView roomText;
    TextView areaText;
    TextView featureText;
    TextView fitmentType;
    TextView orientation;
    TextView floor;
    TextView agencyGroup;
    private TextView sellIdText;
    TextView roomTitle;
    RelativeLayout otherRoomLayout;
    /**
     * Read from the "flag" extra; the value "landload" hides the bottom action bar.
     */
    private String flag = "";
    private ImageView shareButton;
    QQShare qqShare = null;
    IWXAPI wxApi;
    private LinearLayout priceInfoLayout;
    private LinearLayout landloadBar;
    ExpandableTextView descriptionText;
    ImageButton expandCollapseButton;
    private String fromType;
    /**
     * Kept as a field so the dialog's button listeners can reach and close the dialog that
     * showAgencyDialog created.
     */
    Dialog agencyDialog;
    LatLng location;
    ArrayList<FacilityItem> imageList;
    ImageView mapImage;
    private TextView callAgencyText;
    ImageView qrImage;
    RelativeLayout successRewardLayout, waitRewardLayout;
    private TextView cancelFocusText, focusButton;
    RunningTextView footPrice;
    private TextView otherRewardCount, otherRewardCount2;
    RunningTextView footPrice2;
    LinearLayout nearSubwayLayout;
    private RelativeLayout headView;
    ImagePreviewAdapter houseDetailTask;
    String rewardPrice;
    /**
     * These come from the intent and are sent with every detail, focus and cancel-focus request;
     * rewardPrice is shown in whichever reward panel is visible.
     */
    String rewardId;
    private TextView deadlineText, deadlineSuccessText;
    TextView noConfigText;

    Tencent tencent;
    /**
     * Taken from the "position" extra, with a default of 0 when the extra is absent.
     */
    int position;
    private QQAuth qqAuth;
    boolean loaded = false;
    //百度地图地址查询
    PoiSearch poiSearch = null;
    /**
     * Start empty rather than null, so they can be shown or concatenated before the POI search
     * returns.
     */
    String nearbyName = "";
    String nearbyAddress = "";

    /**
     * The activity parameter is unused; the result is the map library's distance between the two
     * points, truncated to a whole int.
     */
    static int distanceBetween(HouseInformationZoom zoom, LatLng from, LatLng to) {
        return (int) DistanceUtil.getDistance(from, to);
    }

    // 查找附近 3 公里内的地铁站
    static void searchNearbySubway(HouseInformationZoom zoom, double latitude, double longitude) {
        // A new PoiSearch replaces any previous one on each call, so only the latest search result
        // reaches the listener.
        zoom.poiSearch = PoiSearch.newInstance();
        PoiSearchListener listener = new PoiSearchListener(zoom);
        zoom.poiSearch.setOnGetPoiSearchResultListener(listener);
        LatLng center = new LatLng(latitude, longitude);
        // Asks for up to 10 results in a single page.
        zoom.poiSearch.searchNearby(new PoiNearbySearchOption().location(center).pageCapacity(10).keyword("地铁")
                .radius(3000));
    }

    static void shareToQQ(HouseInformationZoom zoom, Bundle bundle) {
        // The share runs on its own thread, so the caller returns at once and does not wait for
        // the share call.
        new Thread(new ShareQqRunnable(zoom, bundle)).start();
    }

    // 百度静态地图，坐标顺序为 经度,纬度
    static void loadMapImage(HouseInformationZoom zoom, String latitude, String longitude) {
        // The coordinates fall back to "0","0" only when both are empty; if just one is empty, the
        // URL gets an empty coordinate.
        if (TextUtils.isEmpty(latitude) && TextUtils.isEmpty(longitude)) {
            latitude = "0";
            longitude = "0";
        }
        DisplayMetrics metrics = new DisplayMetrics();
        zoom.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        StringBuilder builder = new StringBuilder();
        builder.append("http://api.map.baidu.com/staticimage?");
        builder.append("width=600&");
        builder.append("height=350&");
        // Center and marker are the same point, so the pin sits in the middle of the 600x350
        // image. For example, latitude "31.2" and longitude "121.4" give center=121.4,31.2.
        builder.append("center=").append(new StringBuilder(String.valueOf(longitude)).append(",").append(latitude).toString())
                .append("&");
        builder.append("markers=").append(new StringBuilder(String.valueOf(longitude)).append(",").append(latitude).toString())
                .append("&");
        builder.append("zoom=16").append("&markerStyles=l,,0xFF0000,0xff0000");
        new ImageLoaderHelper().displayMapImage(builder.toString(), zoom.mapImage);
    }

    static void showOtherRooms(HouseInformationZoom zoom, JSONArray array) {
        ImageLoaderHelper imageLoader = new ImageLoaderHelper();
        ArrayList list = OtherRoom.parseList(array);
        // An empty list hides the whole section and the loop below adds nothing. Otherwise the
        // count label shows the size, for example 3 rooms gives "共3间".
        if (list.size() == 0) {
            zoom.otherRoomLayout.setVisibility(View.GONE);
        } else {
            zoom.roomCount.setText("共" + list.size() + "间");
        }
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(zoom).inflate(R.layout.house_info_other_bedroom_item, null);
            OtherRoom room = (OtherRoom) list.get(i);
            ((TextView) view.findViewById(R.id.tv_roomName)).setText(room.roomName);
            ((TextView) view.findViewById(R.id.tv_roomInfo)).setText(room.roomInfo);
            ((TextView) view.findViewById(R.id.tv_roomPrice)).setText(room.roomPrice);
            imageLoader.displayImage("http://b.app.example/uploads/mobi/mid/" + room.imagePath,
                    (ImageView) view.findViewById(R.id.iv_roomImage));
            // Only rooms that are for rent become clickable; a click opens this same screen for
            // that room's sell and room ids.
            if (room.forRent) {
                Intent intent = new Intent(zoom, HouseInformationZoom.class);
                intent.putExtra("sellid", room.sellId);
                intent.putExtra("roomId", room.roomId);
                view.setOnClickListener(new ZoomStartActivityClickListener(zoom, intent));
            } else {
                // A room that is not for rent renames the section title and hides the price and
                // its label on that row.
                zoom.roomTitle.setText("房间信息");
                ((TextView) view.findViewById(R.id.tv_roomPrice)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_roomPriceHint)).setVisibility(View.GONE);
            }
            // Each row is appended, so calling this twice would show every room twice.
            zoom.otherBedroomLayout.addView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    static void focusHouse(HouseInformationZoom zoom) {
        RequestParams params = new RequestParams();
        params.put("sellId", zoom.sellId);
        params.put("roomId", zoom.roomId);
        params.put("rewardId", zoom.rewardId);
        params.put("token", zoom.app.getToken());
        // The request is sent only while isMark is 0; if the house is already focused, the call
        // does nothing and shows no message.
        if (zoom.detailInfo.isMark == 0) {
            HttpHelper.request(zoom, "https://b.app.example/offer/reward/focus", params, "载入中...",
                    new MarkResponseCallback(zoom));
        }
    }

    static void shareToQzone(HouseInformationZoom zoom, Bundle bundle) {
        new Thread(new ShareQzoneRunnable(zoom, bundle)).start();
    }

    static boolean isWeChatAvailable(HouseInformationZoom zoom) {
        return zoom.wxApi.isWXAppInstalled() && zoom.wxApi.isWXAppSupportAPI();
    }

    static String getShareImageUrl(HouseInformationZoom zoom) {
        // Returns the first listing image at its mid-size path, or an empty string when the
        // listing has no images.
        return zoom.detailInfo.imgs.size() != 0
                ? "http://b.app.example/uploads/mobi/mid/" + zoom.detailInfo.imgs.get(0) : "";
    }

    static void focusHouseForShare(HouseInformationZoom zoom) {
        RequestParams params = new RequestParams();
        params.put("sellId", zoom.sellId);
        params.put("roomId", zoom.roomId);
        params.put("rewardId", zoom.rewardId);
        params.put("token", zoom.app.getToken());
        // Same guarded request as focusHouse; only the response callback differs, so the follow-up
        // after a successful focus is handled separately.
        if (zoom.detailInfo.isMark == 0) {
            HttpHelper.request(zoom, "https://b.app.example/offer/reward/focus", params, "载入中...",
                    new MarkRefreshResponseCallback(zoom));
        }
    }

    static void showAgencyDialog(HouseInformationZoom zoom) {
        AlertDialog.Builder builder = new AlertDialog.Builder(zoom);
        builder.setMessage("您没有代理此房源，代理后即可拨打电话，是否代理?")
                .setPositiveButton("确定", new RetryDialogClickListener(zoom))
                .setNegativeButton("取消", new DismissDialogClickListener(zoom));
        // Stored in agencyDialog before show() so the button listeners can dismiss this same
        // instance.
        zoom.agencyDialog = builder.create();
        zoom.agencyDialog.show();
    }

    static void showShareWayDialog(HouseInformationZoom zoom) {
        AlertDialog dialog = new AlertDialog.Builder(zoom).create();
        dialog.setCanceledOnTouchOutside(true);
        // show() comes before setContentView because AlertDialog builds its own layout when first
        // shown; setting the content afterwards replaces that layout with the custom one.
        dialog.show();
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(zoom)
                .inflate(R.layout.dialog_house_agreement_way, null);
        TextView agencyAndShareText = (TextView) layout.findViewById(R.id.tv_agencyAndShare);
        TextView shareText = (TextView) layout.findViewById(R.id.tv_share);
        TextView cancelText = (TextView) layout.findViewById(R.id.tv_cancel);
        // The share and agency-and-share options each get the inflated layout as well as the
        // dialog, so their listeners can animate the layout before dismissing.
        shareText.setOnClickListener(new DismissAnimClickListener(zoom, layout, dialog));
        agencyAndShareText.setOnClickListener(new ShrinkDismissClickListener(zoom, layout, dialog));
        cancelText.setOnClickListener(new DialogDismissClickListener(zoom, dialog));
        dialog.getWindow().setContentView(layout);
    }

    static void showShareDialog(HouseInformationZoom zoom) {
        ShareDialog.showShareDialog(zoom, new ShareChannelCallback(zoom));
    }

    /**
     * Unlike focusHouse, this does not check isMark, so the request is sent whatever the current
     * state is.
     */
    static void cancelFocus(HouseInformationZoom zoom) {
        RequestParams params = new RequestParams();
        params.put("sellId", zoom.sellId);
        params.put("roomId", zoom.roomId);
        params.put("rewardId", zoom.rewardId);
        params.put("token", zoom.app.getToken());
        HttpHelper.request(zoom, "https://b.app.example/offer/reward/delFocus", params, "载入中...",
                new UnmarkResponseCallback(zoom));
    }

    @Override
    protected final void initListener() {
        // The application instance supplies the token that every request here sends.
        app = (HzfApplication) getApplication();
        // 沉浸
        StatusBarUtil.setTransparent(true, this);
        // The content view must be set before any findViewById below, or every lookup would return
        // null.
        setContentView(R.layout.activity_pull_to_zoom_scroll_view);
        scrollView = (PullToZoomScrollViewEx) findViewById(R.id.scroll_view);
        focusButton = (TextView) findViewById(R.id.bt_focus);
        landloadBar = (LinearLayout) findViewById(R.id.ll_landloadBar);
        cancelFocusText = (TextView) findViewById(R.id.tv_cancelFocus);
        waitRewardLayout = (RelativeLayout) findViewById(R.id.rl_waitReward);
        successRewardLayout = (RelativeLayout) findViewById(R.id.rl_successReward);
        footPrice = (RunningTextView) findViewById(R.id.tv_footPrice);
        otherRewardCount = (TextView) findViewById(R.id.tv_otherRewardNub);
        footPrice2 = (RunningTextView) findViewById(R.id.tv_footPrice2);
        otherRewardCount2 = (TextView) findViewById(R.id.tv_otherRewardNub2);
        deadlineText = (TextView) findViewById(R.id.tv_deadline);
        deadlineSuccessText = (TextView) findViewById(R.id.tv_deadlineSucess);


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // The header keeps a 13:9 width-to-height ratio. For example, a 1080 px wide screen gives
        // 9 × (1080 / 13) ≈ 747.7, which is truncated to 747 px.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                screenWidth,
                (int) (9.0F * (screenWidth / 13.0F)));
        scrollView.setHeaderLayoutParams(headerParams);
        View headView = LayoutInflater.from(this).inflate(R.layout.view_zoom_head_viewpage, null, false);
        headPager = (ViewPager) headView.findViewById(R.id.vp_head_image);
        currentNumber = (TextView) headView.findViewById(R.id.tv_current_number);
        totalNumber = (TextView) headView.findViewById(R.id.tv_total_number);
        this.headView = (RelativeLayout) headView
                .findViewById(R.id.head_view);
        // The inflated head view becomes the zoomable header; the pager and page counters are
        // looked up inside it, not in the activity layout.
        scrollView.setZoomView(headView);

        View contentView = LayoutInflater.from(this).inflate(R.layout.view_zoom_content, null, false);
        // Content views are looked up in contentView, because it is attached to the scroll view
        // and not found through the activity's own lookup; the action bar and back button come
        // from the activity layout.
        scrollView.setScrollContentView(contentView);
        callAgencyText = (TextView) contentView.findViewById(R.id.tv_callAgency);
        mapImage = (ImageView) contentView.findViewById(R.id.iv_map);
        qrImage = (ImageView) contentView.findViewById(R.id.iv_qr);
        actionBar = (RelativeLayout) findViewById(R.id.rl_actionBar);
        houseConfigLayout = (LinearLayout) contentView.findViewById(R.id.ll_house_configuration);
        publicConfigLayout = (LinearLayout) contentView.findViewById(R.id.ll_publicConfig);
        agentAvatar = (CircleImageView) contentView.findViewById(R.id.iv_head);
        descriptionText = (ExpandableTextView) contentView.findViewById(R.id.expand_text_view);
        agencyName = (TextView) contentView.findViewById(R.id.tv_agencyName);
        addressText = (TextView) contentView.findViewById(R.id.tv_house_detail_address);
        subwayName = (TextView) contentView.findViewById(R.id.tv_subway_name);
        noConfigText = (TextView) contentView.findViewById(R.id.tv_noConfigData);
        distanceKm = (TextView) contentView.findViewById(R.id.tv_km);
        agencyIntroduce = (TextView) contentView.findViewById(R.id.tv_agencyIntroduce);
        nearSubwayLayout = (LinearLayout) contentView.findViewById(R.id.rl_near_subway);
        priceText = (TextView) contentView.findViewById(R.id.tv_price);
        agencyType = (TextView) contentView.findViewById(R.id.tv_agencyType);
        payType = (TextView) contentView.findViewById(R.id.text_payType);
        sellIdText = (TextView) contentView.findViewById(R.id.tv_sellId);
        checkIn = (TextView) contentView.findViewById(R.id.tv_checkIn);
        entireRent = (TextView) contentView.findViewById(R.id.tv_entireRent);
        areaText = (TextView) contentView.findViewById(R.id.text_area);
        roomText = (TextView) contentView.findViewById(R.id.tv_room);
        roomCount = (TextView) contentView.findViewById(R.id.tv_roomCount);
        roomType = (TextView) contentView.findViewById(R.id.roomType);
        fitmentType = (TextView) contentView.findViewById(R.id.text_fitmentType);
        orientation = (TextView) contentView.findViewById(R.id.text_orentation);
        floor = (TextView) contentView.findViewById(R.id.tv_floor);
        agencyGroup = (TextView) contentView.findViewById(R.id.tv_agencyGroup);
        roomUse = (TextView) contentView.findViewById(R.id.tv_roomUse);
        configText = (TextView) contentView.findViewById(R.id.tv_config);
        featureText = (TextView) contentView.findViewById(R.id.tv_feature);
        featureHint = (TextView) contentView.findViewById(R.id.tv_featureHint);
        roomTitle = (TextView) contentView.findViewById(R.id.tv_roomTitle);
        backButton = (ImageView) findViewById(R.id.back_btn);
        expandCollapseButton = (ImageButton) contentView.findViewById(R.id.iv_expand_collapse);
        shareButton = (ImageView) contentView.findViewById(R.id.iv_share);
        configGrid = (GridView) contentView.findViewById(R.id.gv_config);
        publicConfigGrid = (GridView) contentView.findViewById(R.id.gv_publicConfig);
        otherBedroomLayout = (LinearLayout) contentView.findViewById(R.id.ll_otherBedroom);
        priceInfoLayout = (LinearLayout) contentView.findViewById(R.id.ll_priceOhterInfo);
        otherRoomLayout = (RelativeLayout) contentView.findViewById(R.id.rl_otherRoom);

    }

    @Override
    @SuppressLint("InlinedApi")
    protected final void initEvent() {
        // The WeChat client is created and registered here, before isWeChatAvailable or any share
        // uses wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID",
                getApplicationContext());
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // qqShare depends on qqAuth's token, so qqAuth must be created first.
        qqShare = new QQShare(this, qqAuth.getQQToken());
        flag = getIntent().getStringExtra("flag");
        position = getIntent().getIntExtra("position", 0);
        // The isEmpty check comes first, so a missing extra never reaches equals.
        if (!TextUtils.isEmpty(flag)) {
            if (flag.equals("landload")) {
                landloadBar.setVisibility(View.GONE);
            }
        }

        fromType = getIntent().getStringExtra("fromTypeName");
        if (TextUtils.isEmpty(fromType)) {
            // Defaults to an empty string, so later reads of fromType never see null.
            fromType = "";
        }
        sellId = getIntent().getStringExtra("sellid");
        roomId = getIntent().getStringExtra("roomId");
        esId = getIntent().getStringExtra("esId");
        rewardId = getIntent().getStringExtra("rewardId");
        rewardPrice = getIntent().getStringExtra("rewardPrice");
        sellInfo.sellId = sellId;
        sellInfo.roomId = roomId;
        sellInfo.esId = esId;
        sellIdText.setText("房源编号：" + sellId);
        // On KitKat and later the status bar is made translucent, and the action bar is pushed
        // down by the status bar height so it does not sit under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(
                    0,
                    StatusBarUtil.getStatusBarHeight(this),
                    0,
                    0);
            actionBar.setLayoutParams(layoutParams);
        }
        RequestParams params = new RequestParams();
        params.put("sellId", sellId);
        params.put("roomId", roomId);
        params.put("rewardId", rewardId);
        params.put("token", app.getToken());
        // The loading dialog is passed to the response handler, which owns closing it when the
        // request finishes.
        Dialog dialog = LoadingDialog.create(this, "加载中...");
        HttpHelper.request("https://b.app.example/offer/search/getHouseDetail", params,
                new HouseDetailResponseHandler(this, dialog));

    }

    @Override
    protected final void initData() {
        // Each handler receives this activity so it can reach the shared fields and the static
        // helpers above.
        callAgencyText.setOnClickListener(new CallClickListener(this));
        nearSubwayLayout.setOnClickListener(new ZoomNoOpClickListener(this));
        shareButton.setOnClickListener(new ToggleClickListener(this));
        priceInfoLayout.setOnClickListener(new ShowImagesClickListener(this));
        mapImage.setOnClickListener(new MapLocationClickListener(this));
        headPager.setOnPageChangeListener(new ZoomImagePageChangeListener(this));
        backButton.setOnClickListener(new ZoomBackClickListener(this));
        expandCollapseButton.setOnClickListener(new ExpandToggleListener(this));
        qrImage.setOnClickListener(new ShareButtonListener(this));
        focusButton.setOnClickListener(new ActionClickListener(this));
        cancelFocusText.setOnClickListener(new MoreClickListener(this));

    }

    /**
     * Refreshes the reward footer from detailInfo: the agent count in both panels, the deadline,
     * or "长期有效" when there is no end time, and which panel is visible.
     */
    public final void updateRewardState() {
        //0未关注 1已关注

        otherRewardCount.setText("(还有其他" + detailInfo.focusCount + "位代理人)");
        otherRewardCount2.setText("(已有" + detailInfo.focusCount + "位代理人)");

        if (!TextUtils.isEmpty(detailInfo.endTime)) {
            deadlineText.setText("有效期至:" + detailInfo.endTime);
            deadlineSuccessText.setText("有效期至:" + detailInfo.endTime);
        } else {
            deadlineText.setText("长期有效");
            deadlineSuccessText.setText("长期有效");
        }

        // A focused house shows the success panel with rewardPrice in footPrice2, while the hidden
        // footPrice is zeroed; otherwise the two values swap. A runnable posted after 550 ms
        // follows in each branch.
        if (detailInfo.isMark == 1) {
            //已关注
            qrImage.setVisibility(View.VISIBLE);
            successRewardLayout.setVisibility(View.VISIBLE);
            waitRewardLayout.setVisibility(View.GONE);
            footPrice.setText("0");
            footPrice2.setText(rewardPrice);
            Handler handler = new Handler();
            handler.postDelayed(new AddressUpdateRunnable(this), 550);
        } else {
            qrImage.setVisibility(View.INVISIBLE);
            footPrice.setText(rewardPrice);
            footPrice2.setText("0");
            successRewardLayout.setVisibility(View.GONE);
            waitRewardLayout.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new MapUpdateRunnable(this), 550);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ SDK needs the activity result forwarded so its login and share callbacks
        // complete.
        if (tencent != null)
            tencent.onActivityResult(requestCode, resultCode, data);

        // Request 101 returns a page index in "p", and the header pager jumps to that page without
        // animation.
        if (data != null && requestCode == 101 && data.getExtras() != null) {
            int p = data.getExtras().getInt("p");
            if (p <= photoAdapter.getCount()) {
                headPager.setCurrentItem(p, false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the current isMark with result code 102, so the calling screen can learn
        // whether the focus state changed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("isMark", detailInfo.isMark);
            setResult(102, intent);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and resume calls are made as a pair, so each time this screen is
        // shown is timed as one session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
