/*
 * Home screen for the signed-in agent. It shows the stored name, phone, avatar and verification
 * badge, plays an entrance animation and fetches home data from the server. The base fragment's
 * hooks fill it in: initView binds the views, initData attaches the refresh and click listeners,
 * and initListener sets up app, prefs and the shared button animation, then requests data and
 * starts the title slide-in. The listener classes in this package read and change its
 * package-private fields, so those fields are shared state. onResume scrolls to the top,
 * re-fetches the data and redraws the avatar and badge.
 */
package com.dordezo.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordezo.app.HzfApplication;
import com.dordezo.banner.AutoScrollViewPager;
import com.dordezo.banner.BannerPagerAdapter;
import com.dordezo.base.BaseFragment;
import com.dordezo.broker.reward.R;
import com.dordezo.model.BannerItem;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.ImageLoaderHelper;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.UiUtils;
import com.dordezo.view.CircleImageView;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

/**
 * 首页
 */
@SuppressLint("NewApi")
public final class HomeFragment extends BaseFragment {

    /**
     * onResume picks this badge's background from the stored auth value.
     */
    TextView authLabel;
    /**
     * 经纪人头像
     */
    CircleImageView photoView;
    /**
     * 经纪人姓名
     */
    TextView userNameView;

    /**
     * 消息
     */
    private TextView messageView;
    /**
     * 经纪人电话
     */
    private TextView userPhoneView;
    /**
     * 我的委托房源
     */
    TextView agencyView;
    /**
     * 我的交易
     */
    TextView dealView;
    /**
     * 我的账户
     */
    TextView accountView;

    /**
     * 我的委托房源按钮
     */
    private LinearLayout agencyLayout;
    /**
     * 我的交易按钮
     */
    private LinearLayout dealLayout;
    /**
     * 我的账户按钮
     */
    private LinearLayout accountLayout;

    /**
     * ContentSlideInListener makes this visible and slides it in; onResume scrolls it back to the
     * top.
     */
    ScrollView scrollView;
    /**
     * 用户信息布局
     */
    private RelativeLayout personInfoLayout;
    /**
     * 顶部标题
     */
    private TextView titleView;
    /**
     * 标题条
     */
    private RelativeLayout titleBar;

    /**
     * Created in initListener. onResume reads it too, so initListener must have run before the
     * first onResume.
     */
    SharedPreferencesUtil prefs;

    /**
     * 自动轮播ViewPager
     */
    AutoScrollViewPager bannerPager;
    /**
     * 轮播图片指示器
     */
    LinearLayout indicatorLayout;
    /**
     * 轮播图片适配器
     */
    BannerPagerAdapter bannerAdapter;

    /**
     * Set in initListener; supplies the token for both home requests.
     */
    private HzfApplication app;

    private ArrayList<Object> items = new ArrayList<>();
    /**
     * 放大效果
     */
    ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    /**
     * 淡出效果
     */
    AnimationSet animationSet = new AnimationSet(true);

    /**
     * 房源下拉刷新组件
     */
    SwipyRefreshLayout refreshLayout;

    /**
     * initIndicators makes one dot per entry, so an empty list leaves the indicator row empty.
     */
    ArrayList<BannerItem> banners = new ArrayList<BannerItem>();

    int pageIndex = 0;

    /**
     * 按轮播图片数量重建指示器
     */
    void initIndicators() {
        // Old dots are removed first so that repeated calls do not stack them.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            ImageView dot = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 6 px gap to the left of each dot; setMargins takes pixels.
            params.setMargins(6, 0, 0, 0);
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.indicator_nor);
            } else {
                dot.setBackgroundResource(R.drawable.indicator_select);
            }
            indicatorLayout.addView(dot, params);
        }
    }

    void bindPageChangeListener() {
        bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
    }

    @Override
    protected final void initListener() {
        // app and prefs must be set before loadHomeData and the prefs reads below, which use them.
        app = (HzfApplication) getActivity().getApplication();
        prefs = new SharedPreferencesUtil(getActivity());
        // Builds the shared button animation once: scale from 1 to 1.3 about the view's centre
        // plus a fade from 1 to 0.4. setDuration on the set applies to every child, so both run
        // for 200 ms.
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(new AlphaAnimation(1, 0.4f));
        animationSet.setDuration(200);
        //用户信息
        loadHomeData();

        // With no stored name, a greeting is shown instead.
        if (!TextUtils.isEmpty(prefs.getString("userName"))) {
            userNameView.setText(prefs.getString("userName"));
        } else {
            userNameView.setText("欢迎回来");
        }
        userPhoneView.setText(prefs.getString("userPhone"));

        new ImageLoaderHelper().displayManImage(prefs.getString("userHeadImage"), photoView);

        // 50dp converted to pixels; the bar, title and message icon start that far above their
        // places.
        int titleBarOffset = UiUtils.dpToPx(50);

        titleBar.setTranslationY(-titleBarOffset);
        titleView.setTranslationY(-titleBarOffset);
        messageView.setTranslationY(-titleBarOffset);

        // ViewPropertyAnimator starts on its own at the next frame, so start() is not needed.
        // Delays of 350, 450 and 500 ms drop the three views in one after another.
        titleBar.animate().translationY(0).setDuration(300).setStartDelay(350);
        titleView.animate().translationY(0).setDuration(300).setStartDelay(450);
        // The message icon finishes last, at 500 + 300 = 800 ms, so its end listener starts the
        // content slide-in.
        messageView.animate().translationY(0).setDuration(300).setStartDelay(500).setListener(new ContentSlideInListener(HomeFragment.this));

    }

    @Override
    protected final void initView(View view) {
        personInfoLayout = (RelativeLayout) view.findViewById(R.id.rl_personInfo);
        authLabel = (TextView) view.findViewById(R.id.tv_auth);
        photoView = (CircleImageView) view.findViewById(R.id.home_photo_iv);
        userNameView = (TextView) view.findViewById(R.id.tv_userName);
        userPhoneView = (TextView) view.findViewById(R.id.tv_userPhone);
        agencyView = (TextView) view.findViewById(R.id.tv_myAgency);
        dealView = (TextView) view.findViewById(R.id.tv_myDeal);
        accountView = (TextView) view.findViewById(R.id.tv_myAccount);
        messageView = (TextView) view.findViewById(R.id.tv_message);
        scrollView = (ScrollView) view.findViewById(R.id.sl_home);
        agencyLayout = (LinearLayout) view.findViewById(R.id.ll_myAgency);
        dealLayout = (LinearLayout) view.findViewById(R.id.ll_myDeal);
        accountLayout = (LinearLayout) view.findViewById(R.id.ll_myAccount);
        titleBar = (RelativeLayout) view.findViewById(R.id.rl_titleBar);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        refreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.swipyrefreshlayout_house);
        bannerPager = (AutoScrollViewPager) view.findViewById(R.id.vp_head);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.ll_indicator);
    }

    @Override
    protected final void initData() {
        // Only a pull from the top triggers a refresh, and HomeRefreshListener checks the same
        // direction.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        refreshLayout.setColorSchemeResources(R.color.system_bar, R.color.orange);
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        messageView.setOnClickListener(new MessageClickListener(this));
        // The three home buttons share animationSet and scaleAnimation. Each click replaces the
        // scale animation's end listener, so the button clicked last decides which screen opens.
        agencyLayout.setOnClickListener(new AgencyClickListener(this));
        dealLayout.setOnClickListener(new DealClickListener(this));
        accountLayout.setOnClickListener(new AccountClickListener(this));
        personInfoLayout.setOnClickListener(new UserInfoClickListener(this));
    }

    /**
     * 用户信息
     */
    public final void loadHomeData() {
        // Same endpoint and token as refreshHomeData; only the callback differs (UserInfoCallback
        // here, OfferInfoCallback there).
        RequestParams params = new RequestParams();
        params.put("token", app.getToken());
        HttpHelper.get(getActivity(), "https://api.broker.example/offer/main/index", params,
                new UserInfoCallback(this));
    }

    /**
     * 刷新数据
     */
    public final void refreshHomeData() {
        RequestParams params = new RequestParams();
        params.put("token", app.getToken());
        // Called on every onResume, so the data is fetched again whenever the screen comes back.
        HttpHelper.get(getActivity(), "https://api.broker.example/offer/main/index", params,
                new OfferInfoCallback(HomeFragment.this));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void onResume() {
        super.onResume();

        // Returns the content to the top each time the screen is shown.
        scrollView.smoothScrollTo(0, 0);

        refreshHomeData();

        // The avatar is redrawn from the stored image on every resume, so a newly saved value
        // shows up.
        new ImageLoaderHelper().displayManImage(prefs.getString("userHeadImage"), photoView);

        // Badge by auth value: "0" gives auth_none, "1" auth_no, "2" auth_ok and "3" auth_lose.
        // Any other value also shows auth_no.
        if (prefs.getString("auth").equals("0")) {
            authLabel.setBackground(getResources().getDrawable(R.drawable.auth_none));
        } else if (prefs.getString("auth").equals("1")) {
            authLabel.setBackground(getResources().getDrawable(R.drawable.auth_no));
        } else if (prefs.getString("auth").equals("2")) {
            authLabel.setBackground(getResources().getDrawable(R.drawable.auth_ok));
        } else if (prefs.getString("auth").equals("3")) {
            authLabel.setBackground(getResources().getDrawable(R.drawable.auth_lose));
        } else {
            authLabel.setBackground(getResources().getDrawable(R.drawable.auth_no));
        }
    }
}
