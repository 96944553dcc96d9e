/*
 * Lets the user write a follow-up note for the mobile number given by the intent extra and submit
 * it. initView binds four status rows, each with a layout, label and check icon, plus a free-text
 * field and a content view. initListener gets the application object, hides the content view and
 * attaches a focus listener. initData gives each row, the back button, the complete button and the
 * text field a listener. submitFollow posts the token, the mobile number and the note, along with
 * a progress message and FollowSubmitCallback.
 */
package com.dordezo.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

public class FollowDetail extends BaseActivity {

    // 返回
    private ImageView backButton;
    // 完成按钮 提交跟进
    private TextView completeButton;
    // 有效跟进  -选择完成
    RelativeLayout finishLayout;
    // 有效跟进  -选择完成,字体
    TextView finishText;
    // 有效跟进  -选择完成,勾选图标
    ImageView finishChoice;
    // 有效跟进  -选择预约客户
    RelativeLayout appointLayout;
    // 有效跟进  -选择预约客户,字体
    TextView appointText;
    // 有效跟进  -选择预约客户,勾选图标
    ImageView appointChoice;
    // 有效跟进  - 选择再考虑
    RelativeLayout considerLayout;
    // 有效跟进  -选择再考虑,字体
    TextView considerText;
    // 有效跟进  -选择再考虑,勾选图标
    ImageView considerChoice;
    // 无效跟进  - 选择无效
    RelativeLayout invalidLayout;
    // 无效跟进  -选择无效,字体
    TextView invalidText;
    // 无效跟进  -选择无效,勾选图标
    ImageView invalidChoice;
    // 自定义输入文字
    EditText customInput;
    String status;
    // 跟进内容显示控件
    TextView contentText;
    // 全局数据
    HzfApplication app;
    // 跟进内容
    String note = "";
    // 各选项的切换标记
    boolean isFinishSelected = true;
    /**
     * Like isFinishSelected, each of these flags starts true and is package-private, so other
     * classes in this package can read and change it.
     */
    boolean isAppointSelected = true;
    boolean isConsiderSelected = true;
    boolean isInvalidSelected = true;

    /**
     * 提交跟进内容
     *
     * @param content
     *            跟进内容
     */
    void submitFollow(String content) {
        // The content is sent exactly as given, so an empty string is posted as an empty note;
        // nothing here checks its length or whether it is empty.
        RequestParams params = new RequestParams();
        params.put("token", app.getToken());
        params.put("mobile", getIntent().getStringExtra("mobile"));
        params.put("note", content);
        // This overload also takes the activity and a progress message string, unlike the
        // three-argument request used by the list screens.
        HttpHelper.request(this, "https://api.broker.example/offer/customer/add-follow", params,
                "\u4fdd\u5b58\u4e2d...", new FollowSubmitCallback(this));
    }

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_follow);
        this.backButton = (ImageView) findViewById(R.id.back_btn);
        this.completeButton = (TextView) findViewById(R.id.tv_complete);
        this.finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        this.finishText = (TextView) findViewById(R.id.tv_finish);
        this.finishChoice = (ImageView) findViewById(R.id.choice_finish_iv);
        this.appointLayout = (RelativeLayout) findViewById(R.id.rl_appoint);
        this.appointText = (TextView) findViewById(R.id.tv_appoint);
        this.appointChoice = (ImageView) findViewById(R.id.choice_appoint_iv);
        this.considerLayout = (RelativeLayout) findViewById(R.id.rl_consider);
        this.considerText = (TextView) findViewById(R.id.tv_consider);
        this.considerChoice = (ImageView) findViewById(R.id.choice_consider_iv);
        this.invalidLayout = (RelativeLayout) findViewById(R.id.rl_invalid);
        this.invalidText = (TextView) findViewById(R.id.tv_invalid);
        this.invalidChoice = (ImageView) findViewById(R.id.choice_invalid_iv);
        this.customInput = (EditText) findViewById(R.id.et_custom);
        this.contentText = (TextView) findViewById(R.id.show_item_content_tv);
    }

    @Override
    protected final void initListener() {
        // submitFollow reads the token from app, so app must be set before any submit; here that
        // happens in initListener rather than in initView.
        app = (HzfApplication) getApplication();
        // GONE takes the content view out of the layout entirely until something makes it visible.
        contentText.setVisibility(View.GONE);
        customInput.setOnFocusChangeListener(new FollowDetailFocusListener(this));
    }

    @Override
    protected final void initData() {
        backButton.setOnClickListener(new FollowDetailBackClickListener(this));
        finishLayout.setOnClickListener(new FollowToggleListener(this));
        appointLayout.setOnClickListener(new FollowStatusToggleListener(this));
        considerLayout.setOnClickListener(new FollowConsiderToggleListener(this));
        invalidLayout.setOnClickListener(new InvalidReservationToggleListener(this));
        completeButton.setOnClickListener(new FollowSubmitListener(this));
        customInput.setOnClickListener(new FollowEditFocusListener(this));
    }

}
