/*
 * Displays one appointment's house and customer details, taken from string extras of the launching
 * intent, and sets up four tap targets. initView binds the views, initListener copies each extra
 * into its TextView, and initData hands the activity to the back, follow-history, phone and
 * follow-detail click listeners. No network request is made here; the screen shows only what the
 * caller supplied.
 */
package com.dordezo.detail;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;

/**
 * 客户预约信息
 */
public class AppiontmentHouseDetail extends BaseActivity {

    private ImageView backButton;     // 返回
    private TextView districtName; // 区域名称
    private TextView rentalType;   // 租赁方式
    private TextView area;         // 面积
    private TextView money;        // 钱数
    private TextView payStyle;     // 支付方式
    private TextView showTime;     // 看房时间点
    private TextView submitTime;   // 预约时间
    private TextView sex;          // 用户性别
    private TextView age;          // 年龄
    private RelativeLayout telLayout;//电话
    /**
     * Package-private, unlike most of the views around it, so other classes in this package can
     * reach it.
     */
    TextView tel;// 电话号码
    private TextView describe;     // 描述内容
    private RelativeLayout followLayout;
    private TextView followHistory;// 跟进记录

    @Override
    protected final void initView() {

        setContentView(R.layout.activity_appiontment);
        this.backButton = (ImageView) findViewById(R.id.back_btn);
        this.districtName = (TextView) findViewById(R.id.tv_house_title_district_name);
        this.rentalType = (TextView) findViewById(R.id.tv_house_rental_type);
        this.area = (TextView) findViewById(R.id.tv_house_area);
        this.money = (TextView) findViewById(R.id.tv_house_money);
        this.payStyle = (TextView) findViewById(R.id.tv_house_pay_style);
        this.showTime = (TextView) findViewById(R.id.tv_show_time);
        this.submitTime = (TextView) findViewById(R.id.submit_time_tv);
        this.sex = (TextView) findViewById(R.id.show_sex_tv);
        this.age = (TextView) findViewById(R.id.show_age_tv);
        this.telLayout = (RelativeLayout) findViewById(R.id.tel_rl);//电话
        this.tel = (TextView) findViewById(R.id.show_tel_tv); // 电话号码
        this.describe = (TextView) findViewById(R.id.house_describe_tv);
        this.followLayout=(RelativeLayout)findViewById(R.id.follow_rl);
        this.followHistory=(TextView)findViewById(R.id.tv_follow_history);
    }

    @Override
    protected final void initListener() {
        // Each extra is read by its key, and getStringExtra returns null for a key the caller did
        // not put; note that showTime takes the "date" key and submitTime takes the "time" key.
        districtName.setText(getIntent().getStringExtra("houseAddress"));
        rentalType.setText(getIntent().getStringExtra("houseType"));// 租赁方式
        area.setText(getIntent().getStringExtra("houseArea"));// 面积
        money.setText(getIntent().getStringExtra("price")); // 钱数
        showTime.setText(getIntent().getStringExtra("date")); // 看房时间点
        submitTime.setText(getIntent().getStringExtra("time")); // 预约时间
        sex.setText(getIntent().getStringExtra("sex")); // 用户性别
        age.setText(getIntent().getStringExtra("age")); //年龄
        tel.setText(getIntent().getStringExtra("tel")); // 电话号码
        describe.setText(getIntent().getStringExtra("msg")); // 描述内容
        // Concatenation wraps the value in parentheses, so a period of "3" shows as "(3)".
        payStyle.setText("(" + getIntent().getStringExtra("deposit_period") + ")");
    }

    @Override
    protected final void initData() {
        // Each of the four listeners receives this activity; telLayout, not the number TextView,
        // is the tap target for the phone row.
        backButton.setOnClickListener(new HouseDetailBackClickListener(this));
        followHistory.setOnClickListener(new HouseDetailFollowHistoryClickListener(this));
        telLayout.setOnClickListener(new HouseDetailTelClickListener(this));
        followLayout.setOnClickListener(new HouseDetailFollowDetailClickListener(this));
    }

}
