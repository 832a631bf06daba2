/*
 * Result screen after a payment. It shows the amount passed to start() and offers two follow-ups:
 * opening a web page in WebViewActivity, or starting HomeActivity with true and closing itself.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilavia.hospital.HomeActivity;
import com.prilavia.hospital.R;

public class PaySuccessActivity extends BaseActivity {
    private String money;
    private TextView payMoneyText;
    private TextView testButton;
    private TextView delayTestButton;
    public static void start(Activity from,String money){
        Intent intent = new Intent(from,PaySuccessActivity.class);
        intent.putExtra("money",money);
        from.startActivity(intent);
    }
    @Override
    public void initViews() {
        payMoneyText = (TextView) findViewById(R.id.tv_pay_money);
        testButton = (TextView) findViewById(R.id.tv_test);
        delayTestButton = (TextView) findViewById(R.id.tv_delay_test);
    }

    @Override
    public void initData() {
        // The extra is a String; if it is absent, string concatenation makes the label read
        // "¥null".
        money = getIntent().getStringExtra("money");
        payMoneyText.setText("¥"+money);
    }

    @Override
    public String getTitleText() {
        return "支付结果";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        testButton.setOnClickListener(this);
        delayTestButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_test:
                WebViewActivity.start(PaySuccessActivity.this,"http://service.example/specialty_test/www/www/ajax/action.php?_act=autologin");
                break;
            // Calling finish() after starting HomeActivity removes this screen from the back
            // stack, so back does not return here.
            case R.id.tv_delay_test:
                HomeActivity.start(PaySuccessActivity.this,true);
                finish();
                break;
        }
    }
}
