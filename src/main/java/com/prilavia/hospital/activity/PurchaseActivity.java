/*
 * Purchase form where the user picks one of six specs and a gender, enters a name and phone
 * through dialogs, accepts the agreement and submits an order. Spec and gender taps restyle the
 * buttons through selectSpec() and selectGender(), and store codes in the public fields model and
 * gender, which stay null until chosen. The ll_purchase tap checks the fields in a fixed order and
 * only then calls submitOrder(), which sends AddOrderRequest by GET with AddOrderResponseHandler.
 * The tab, name, phone and dial listeners created here each receive this activity.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.request.AddOrderRequest;
import com.prilavia.hospital.views.SlidingDetailsLayout;

public class PurchaseActivity extends BaseActivity {
    private ImageView agreeIcon;
    private LinearLayout phoneLayout;
    private LinearLayout purchaseLayout;
    private  TextView agreementText;
    private ImageView backIcon;
    private RelativeLayout backLayout;
    RelativeLayout titleOneLayout;
    RelativeLayout titleTwoLayout;
    private SlidingDetailsLayout slidingLayout;
    private ScrollView scrollUp;
    private ScrollView scrollDown;
    TextView nameText;
    TextView phoneText;
    private TextView goldText;
    private TextView platinumText;
    private TextView customMadeText;
    private TextView jewelText;
    private TextView redText;
    private TextView deepText;
    private TextView mrText;
    private TextView missText;
    private TextView priceText;
    /**
     * Holds "1" or "0" once a gender button is tapped. It is null before that, and the submit
     * check rejects null.
     */
    public String gender;
    public boolean agreed = false;
    /**
     * Spec code sent with the order. OrderPayActivity.getModelName() turns the same codes back
     * into names.
     */
    public String model;
    public static void start(Activity from) {
        Intent intent = new Intent(from, PurchaseActivity.class);
        from.startActivity(intent);
    }
    /**
     * Resets all six spec buttons to grey text and the normal background, then highlights the one
     * passed in, so only that one looks selected.
     */
    public void selectSpec(TextView text) {
        goldText.setTextColor(Color.parseColor("#4a4a4a"));
        platinumText.setTextColor(Color.parseColor("#4a4a4a"));
        customMadeText.setTextColor(Color.parseColor("#4a4a4a"));
        jewelText.setTextColor(Color.parseColor("#4a4a4a"));
        redText.setTextColor(Color.parseColor("#4a4a4a"));
        deepText.setTextColor(Color.parseColor("#4a4a4a"));

        goldText.setBackgroundResource(R.drawable.bg_standard_nor);
        platinumText.setBackgroundResource(R.drawable.bg_standard_nor);
        customMadeText.setBackgroundResource(R.drawable.bg_standard_nor);
        jewelText.setBackgroundResource(R.drawable.bg_standard_nor);
        redText.setBackgroundResource(R.drawable.bg_standard_nor);
        deepText.setBackgroundResource(R.drawable.bg_standard_nor);

        text.setTextColor(Color.parseColor("#ffffff"));
        text.setBackgroundResource(R.drawable.bg_standard_sel);
    }

    /**
     * Uses the same reset-then-highlight pattern for the two gender buttons.
     */
    public void selectGender(TextView text) {
        mrText.setBackgroundResource(R.drawable.bg_sex_nor);
        missText.setBackgroundResource(R.drawable.bg_sex_nor);

        mrText.setTextColor(Color.parseColor("#4a4a4a"));
        missText.setTextColor(Color.parseColor("#4a4a4a"));

        text.setBackgroundResource(R.drawable.bg_sex_sel);
        text.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void initViews() {
        scrollUp = (ScrollView) findViewById(R.id.scrollIndicatorUp);
        scrollDown = (ScrollView) findViewById(R.id.scrollIndicatorDown);
        backLayout = (RelativeLayout) findViewById(R.id.title_back2);
        backIcon = (ImageView) findViewById(R.id.iv_detail_back);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
        agreeIcon = (ImageView) findViewById(R.id.iv_agree);
        nameText = (TextView) findViewById(R.id.et_name);
        phoneText = (TextView) findViewById(R.id.et_phone);
        priceText = (TextView) findViewById(R.id.tv_money);
        goldText = (TextView) findViewById(R.id.tv_gold);
        platinumText = (TextView) findViewById(R.id.tv_platinum);
        customMadeText = (TextView) findViewById(R.id.tv_custom_made);
        jewelText = (TextView) findViewById(R.id.tv_jewel);
        redText = (TextView) findViewById(R.id.tv_red);
        deepText = (TextView) findViewById(R.id.tv_deep);
        titleOneLayout = (RelativeLayout) findViewById(R.id.rl_title_one);
        titleTwoLayout = (RelativeLayout) findViewById(R.id.rl_title_two);
        mrText = (TextView) findViewById(R.id.tv_mr);
        missText = (TextView) findViewById(R.id.tv_miss);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
        purchaseLayout = (LinearLayout) findViewById(R.id.ll_purchase);
        slidingLayout = (SlidingDetailsLayout) findViewById(R.id.slidingDetailsLayout);
    }

    @Override
    public void initData() {
        // Hands the activity to PurchaseTabListener, which is called when the sliding layout
        // reports a position change.
        slidingLayout.setPositionChangeListener(new PurchaseTabListener(PurchaseActivity.this));
    }

    @Override
    public void setListeners() {
        goldText.setOnClickListener(this);
        platinumText.setOnClickListener(this);
        customMadeText.setOnClickListener(this);
        jewelText.setOnClickListener(this);
        redText.setOnClickListener(this);
        deepText.setOnClickListener(this);
        mrText.setOnClickListener(this);
        missText.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        purchaseLayout.setOnClickListener(this);
        agreeIcon.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        nameText.setOnClickListener(this);
        phoneText.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase;
    }

    /**
     * Sends the name and phone as currently shown in their TextViews. The displayed price is not
     * part of the request; only the model code identifies the spec.
     */
    public void submitOrder() {
        AddOrderRequest request = new AddOrderRequest(activity, nameText.getText().toString(), phoneText.getText().toString(), gender, model);
        HttpManager.getInstance().get(request, new AddOrderResponseHandler(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back2:
            case R.id.iv_detail_back:
                finish();
                break;
            // Each spec button shows a fixed price. For example, tv_gold shows "¥ 10000" and sets
            // model "7"; the price label is for display only.
            case R.id.tv_gold:
                selectSpec(goldText);
                priceText.setText("¥ " + "10000");
                model = "7";
                break;
            case R.id.tv_platinum:
                selectSpec(platinumText);
                priceText.setText("¥ " + "20000");
                model = "8";
                break;
            case R.id.tv_custom_made:
                selectSpec(customMadeText);
                priceText.setText("¥ " + "30000");
                model = "62";
                break;
            case R.id.tv_jewel:
                selectSpec(jewelText);
                priceText.setText("¥ " + "50000");
                model = "9";
                break;
            case R.id.tv_red:
                selectSpec(redText);
                priceText.setText("¥ " + "80000");
                model = "10";
                break;
            case R.id.tv_deep:
                selectSpec(deepText);
                priceText.setText("¥ " + "100000");
                model = "3";
                break;
            // nameText and phoneText are tapped rather than typed into. Each tap opens an input
            // dialog whose listener holds this activity.
            case R.id.et_name:
                DialogUtils.showInputNameDialog(activity, new PurchaseNameInputListener(PurchaseActivity.this));
                break;
            case R.id.tv_mr:
                selectGender(mrText);
                gender = "1";
                break;
            case R.id.tv_miss:
                selectGender(missText);
                gender = "0";
                break;
            case R.id.et_phone:
                DialogUtils.showInputPhoneDialog(activity, new PurchasePhoneInputListener(PurchaseActivity.this));
                break;
            case R.id.ll_phone:
                // Opens the call dialog with DialPhoneListener, which is bound to this activity.
                DialogUtils.showCallDialog(activity, new DialPhoneListener(PurchaseActivity.this));
                break;
            case R.id.iv_agree:
                // Flips the agreement flag and swaps the icon together, so the picture always
                // matches the flag checked on submit.
                if (agreed) {
                    agreed = false;
                    agreeIcon.setImageResource(R.drawable.icon_agree_nor);
                } else {
                    agreed = true;
                    agreeIcon.setImageResource(R.drawable.icon_agree_sel);
                }
                break;
            case R.id.tv_agreement:
                WebViewActivity.start(activity,"http://service.example/other/fuwuhetong.html");
                break;
            case R.id.ll_purchase:
                // The checks run in order and stop at the first failure: spec, name, gender, empty
                // phone, phone shorter than 11 characters, then the agreement. The length check
                // counts the untrimmed text, so nine digits with a leading and a trailing space
                // have length 11 and pass it.
                if (AppUtils.isEmpty(model)) {
                    AppUtils.showToast("请选择规格");
                    return;
                } else if ("".equals(nameText.getText().toString().trim())) {
                    AppUtils.showToast("请输入姓名");
                    return;
                } else if (AppUtils.isEmpty(gender)) {
                    AppUtils.showToast("请选择性别");
                    return;
                } else if ("".equals(phoneText.getText().toString().trim())) {
                    AppUtils.showToast("请输入手机号");
                    return;
                } else if (phoneText.length() < 11) {
                    AppUtils.showToast("手机号位数不对请重新输入");
                    return;
                } else if(!agreed){
                    AppUtils.showToast("请先阅读《咨询购买协议》");
                    return;
                }
                else {
                    submitOrder();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
