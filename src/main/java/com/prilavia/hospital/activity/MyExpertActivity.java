/*
 * Loads the current user's expert from the server and shows photo, name, description, title and
 * specialties, with a loading layout during the request and a retry listener on error.
 * requestExpert sends the stored user id with MyExpertCallback as the handler. showExpert then
 * fills the views from the expert field, so that field must be set before it is called. Taps dial
 * a phone number, close the page, or open the service assessment for the loaded expert.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.request.MyExpertRequest;
import com.prilavia.hospital.views.LoadingLayout;

public class MyExpertActivity extends BaseActivity {


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyExpertActivity.class);
        activity.startActivity(intent);
    }

    LoadingLayout loadingLayout;

    /**
     * 初始化网络请求
     */
    final void requestExpert() {
        MyExpertRequest myExpertRequest = new MyExpertRequest(this, ConfigPrefs.getInstance(this).getUserId());
        requestManager.get(myExpertRequest, new MyExpertCallback(this));
    }

    /**
     * 将专家信息显示到页面控件上
     */
    final void showExpert() {
        // Reads every value from expert, so calling this while it is null throws
        // NullPointerException.
        config.load(this, expert.img, photoImage);
        nameText.setText(expert.name);
        describeText.setText(expert.about);
        introduceText.setText(expert.title);
        // A null specialty list leaves the label text unchanged, while an empty list sets it to an
        // empty string.
        if(expert.specialty != null){
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < expert.specialty.size(); i++) {
                buffer.append(expert.specialty.get(i));
                // The separator goes between items only, never after the last: ["A", "B", "C"]
                // becomes "A  |  B  |  C".
                if(i != expert.specialty.size()-1) {
                    buffer.append("  |  ");
                }
            }
            labelText.setText(buffer.toString());
        }
    }

    private ImageView photoImage;
    TextView orderNullText;
    private TextView nameText;
    private TextView labelText;
    private TextView introduceText;
    private TextView describeText;
    private TextView askText;
    private ImageView backImage;
    ExpertDetailInfo expert;
    ImageView recordImage;
    RelativeLayout expertLayout;

    @Override
    public void initViews() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loading);
        photoImage = (ImageView)findViewById(R.id.iv_detail_photo);
        labelText = (TextView)findViewById(R.id.tv_detail_lable);
        introduceText = (TextView)findViewById(R.id.tv_detail_introduce);
        describeText = (TextView)findViewById(R.id.tv_detail_describe);
        askText = (TextView)findViewById(R.id.tv_detail_tiwen);
        nameText = (TextView)findViewById(R.id.tv_detail_name);
        orderNullText = (TextView)findViewById(R.id.tv_order_null);
        backImage = (ImageView)findViewById(R.id.iv_detail_back);
        recordImage = (ImageView)findViewById(R.id.iv_detail_record);
        expertLayout = (RelativeLayout)findViewById(R.id.rl_expert);
    }

    @Override
    public void initData() {
        // Type 1 is set before the request, so the loading view is already in that mode when
        // requestExpert starts.
        loadingLayout.setLoadingType(1);
        requestExpert();
    }

    @Override
    public void setListeners() {
        askText.setOnClickListener(this);
        backImage.setOnClickListener(this);
        recordImage.setOnClickListener(this);
        loadingLayout.setOnErrorListener(new MyExpertRetryListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_expert;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail_tiwen:
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                startActivity(intent);
                break;
            case R.id.iv_detail_back:
                finish();
                break;
            case R.id.iv_detail_record:
                // Passes expert as it stands; before the response arrives it is still null.
                ServiceAssessmentActivity.start(this, expert);
                break;
        }
    }
}
