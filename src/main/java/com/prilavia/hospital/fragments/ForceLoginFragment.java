/*
 * One of three pages: an "index" string argument picks a background image and two lines of text.
 * Nothing in this fragment handles clicks.
 */
package com.prilavia.hospital.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavia.hospital.BaseFragment;
import com.prilavia.hospital.R;

public class ForceLoginFragment extends BaseFragment {
    private ImageView splashImage;
    private TextView tip1View;
    private TextView tip2View;

    @Override
    public void initView() {
        splashImage = findViewTyped(R.id.iv_login_splash);
        tip1View = findViewTyped(R.id.tv_tip1);
        tip2View = findViewTyped(R.id.tv_tip2);
    }

    @Override
    public void initData() {
        String index = getArguments().getString("index");
        // Indexes are compared as the strings "0", "1" and "2", with the constant on the left, so
        // a null index does not throw. Any other value, or a missing one, leaves the layout's
        // defaults untouched.
        if ("0".equals(index)) {
            splashImage.setBackgroundResource(R.drawable.login_img_splash1);
            tip1View.setText("爱情即将破碎？");
            tip2View.setText("为你制定挽回方案，手把手教你挽回爱情");
        } else if ("1".equals(index)) {
            splashImage.setBackgroundResource(R.drawable.login_img_splash2);
            tip1View.setText("婚姻出现问题？");
            tip2View.setText("免费咨询，专业情感咨询师第一时间提供建议");
        } else if ("2".equals(index)) {
            splashImage.setBackgroundResource(R.drawable.login_img_splash3);
            tip1View.setText("第三者插足？");
            tip2View.setText("先分离后挽回，专家到场一对一服务");
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_force_login;
    }

    @Override
    public void onClick(View v) {
    }
}
