/*
 * Shows an expert's profile for a pid: photo, name, counts, area, specialty labels, a collapsible
 * description and a row for each certificate. initData reads pid and sends the detail request, and
 * showDetail binds the result. The description uses two text views. After binding, showDetail
 * posts ExpertDetailLineCounter so the line count is read once layout has run, and
 * updateDescriptionState picks the starting mode from it. After that, the look-all click flips the
 * mode using isExpanded. The ask-question button opens a dialog and forces the soft keyboard open,
 * and scheduleHideKeyboard can close it after a delay.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.model.CertificateInfo;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.request.EmotionDetailRequest;
import com.prilavia.hospital.views.LoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ExpertDetailActivity extends BaseActivity {

    public static void start(Activity activity, String pid) {
        activity.startActivity(new Intent(activity, ExpertDetailActivity.class).putExtra("pid", pid));
    }

    /**
     * Mirrors which description view is shown: true for the full text, false for the partial text
     * with the mask.
     */
    private boolean isExpanded; //简介是否展开了，默认没有展开
    LoadingLayout loadingLayout;
    private ImageView photoView;
    private TextView nameView;
    private TextView zixunNumView;
    private TextView labelView;
    TextView describeAllView;
    private RelativeLayout lookAllLayout; //查看全文布局
    private ImageView coverView; //蒙板
    private TextView lookAllView; //查看全文/收起
    private TextView tiwenView;
    private TextView zixunView;
    private TextView pingjiaView;
    private ScrollView scrollView;
    private ImageView backView;
    private TextView localView;
    private TextView describePartView;
    private RelativeLayout baseInfoLayout;
    private LinearLayout certificateLayout;
    String pid; //必须
    ExpertDetailInfo detailInfo;

    /**
     * 跟新显示简介的textview
     */
    final void updateDescriptionState(int lineCount) {
        // More than five lines starts collapsed. For example, 8 lines shows the partial view, the
        // mask and the toggle, with isExpanded false. 3 lines shows the full text, hides the
        // toggle and sets isExpanded true.
        if (lineCount > 5) {
            describeAllView.setVisibility(View.GONE);
            describePartView.setVisibility(View.VISIBLE);
            lookAllLayout.setVisibility(View.VISIBLE);
            coverView.setVisibility(View.VISIBLE);
            isExpanded = false;
        } else {
            describeAllView.setVisibility(View.VISIBLE);
            describePartView.setVisibility(View.GONE);
            lookAllLayout.setVisibility(View.GONE);
            coverView.setVisibility(View.GONE);
            isExpanded = true;
        }
    }

    /**
     * 请求头部内容
     */
    final void requestDetail() {
        // Requests the header data for pid; the callback fills detailInfo before showDetail
        // binds it.
        requestManager.get(new EmotionDetailRequest(this, pid), new ExpertDetailCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_detail;
    }

    /**
     * 根据获取到的信息，刷新获取到的信息
     */
    final void showDetail() {
        //头像
        config.load(this, detailInfo.img, photoView);
        nameView.setText("情感专家：" + detailInfo.name);
        zixunNumView.setText(detailInfo.people + "人已咨询  |  ");
        pingjiaView.setText(detailInfo.comment_num + "人评价");
        localView.setText(detailInfo.area);
        // With an empty or null about text, both description views keep whatever text they already
        // had.
        if (!AppUtils.isEmpty(detailInfo.about)) {
            describePartView.setText("情感专家说:\n"+detailInfo.about);
            describeAllView.setText("情感专家说:\n"+detailInfo.about);
        }
        if (detailInfo.specialty != null) {
            // Joins the specialties with a separator between items only. For example,
            // ["A","B","C"] gives "A  |  B  |  C", and an empty list gives an empty label.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < detailInfo.specialty.size(); i++) {
                buffer.append(detailInfo.specialty.get(i));
                if (i != detailInfo.specialty.size() - 1) {
                    buffer.append("  |  ");
                }
            }
            labelView.setText(buffer.toString());
        }
        //将布局上移半个高度遮住图片
        baseInfoLayout.measure(View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST));
        // The measure above uses AT_MOST with (1 << 30) - 1, the largest size a MeasureSpec can
        // hold, to get the block's natural height before layout. The negative top margin of half
        // that height pulls the block up over the photo: a measured height of 400 px gives a top
        // margin of -200 px, with 14 dp on each side.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) baseInfoLayout.getLayoutParams();
        params.setMargins(AppUtils.dpToPx(this, 14),
                                 0 - baseInfoLayout.getMeasuredHeight() / 2,
                                 AppUtils.dpToPx(this, 14),
                                 0);
        baseInfoLayout.setLayoutParams(params);
        //更新文本状态
        describeAllView.post(new ExpertDetailLineCounter(this));

        // Rows are cleared first so that binding again, for example after a retry, does not add
        // duplicate certificate rows.
        certificateLayout.removeAllViews();
        final ArrayList<CertificateInfo> infos = detailInfo.msg;
        if (infos != null && infos.size() > 0) {
            //显示文凭信息
            for (int i = 0; i < infos.size(); i++) {
                // Inflated with no parent, so the item's root layout params from XML are dropped
                // and the LinearLayout's defaults apply.
                View item = LayoutInflater.from(this).inflate(R.layout.item_certificate, null);
                ((TextView) item.findViewById(R.id.tv_level)).setText(infos.get(i).level);
                ((TextView) item.findViewById(R.id.tv_levelinfo)).setText(infos.get(i).levelinfo);
                // Each listener gets the whole list and its own index, so one click can reach
                // every certificate.
                item.setOnClickListener(new CertificateClickListener(this, infos, i));
                certificateLayout.addView(item);
            }
        }
    }

    final void scheduleHideKeyboard() {
        // Waits 500 ms before running the hide task on a Handler created on the calling thread.
        new Handler().postDelayed(new HideKeyboardTask(this), 500);
    }

    @Override
    public void initViews() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loading);
        photoView = (ImageView) findViewById(R.id.iv_detail_photo);
        zixunNumView = (TextView) findViewById(R.id.tv_detail_zixunnum);
        labelView = (TextView) findViewById(R.id.tv_detail_lable);
        describePartView = (TextView) findViewById(R.id.tv_describe_part);
        describeAllView = (TextView) findViewById(R.id.tv_describe_all);
        tiwenView = (TextView) findViewById(R.id.tv_detail_tiwen);
        zixunView = (TextView) findViewById(R.id.tv_detail_zixun);
        pingjiaView = (TextView) findViewById(R.id.tv_detail_pingjia);
        localView = (TextView) findViewById(R.id.tv_detail_local);
        lookAllView = (TextView) findViewById(R.id.tv_look_all);
        nameView = (TextView) findViewById(R.id.tv_detail_name);
        backView = (ImageView) findViewById(R.id.iv_detail_back);
        coverView = (ImageView) findViewById(R.id.iv_cover);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        baseInfoLayout = (RelativeLayout) findViewById(R.id.rl_expert_baseinfo);
        lookAllLayout = (RelativeLayout) findViewById(R.id.rl_look_all);
        certificateLayout = (LinearLayout) findViewById(R.id.ll_certificate);
    }

    @Override
    public void initData() {
        pid = getIntent().getStringExtra("pid");
        loadingLayout.setLoadingType(1);
        requestDetail();
    }

    @Override
    public void setListeners() {
        lookAllView.setOnClickListener(this);
        tiwenView.setOnClickListener(this);
        pingjiaView.setOnClickListener(this);
        zixunView.setOnClickListener(this);
        backView.setOnClickListener(this);
        loadingLayout.setOnErrorListener(new ExpertDetailRetryListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_detail_pingjia:
                // Opens the evaluation list only when comment_num is numeric and greater than
                // zero. A value of "0", a non-numeric value or a missing detailInfo shows a toast
                // instead.
                if (detailInfo != null && AppUtils.isNumeric(detailInfo.comment_num) && Integer.parseInt(detailInfo.comment_num) > 0) {
                    EvaluateActivity.start(this, detailInfo.id);
                } else {
                    AppUtils.showToast("暂无评价");
                }
                break;
            case R.id.tv_look_all:
                // The toggle layout stays visible in both branches, so the user can always switch
                // back. Only the mask, the two description views and the label change.
                if (isExpanded) {
                    coverView.setVisibility(View.VISIBLE);
                    lookAllLayout.setVisibility(View.VISIBLE);
                    describePartView.setVisibility(View.VISIBLE);
                    describeAllView.setVisibility(View.GONE);
                    lookAllView.setText("查看全部");
                    isExpanded = false;
                } else {
                    coverView.setVisibility(View.GONE);
                    lookAllLayout.setVisibility(View.VISIBLE);
                    describePartView.setVisibility(View.GONE);
                    describeAllView.setVisibility(View.VISIBLE);
                    lookAllView.setText("收起");
                    isExpanded = true;
                }
                break;
            case R.id.tv_detail_tiwen:
                // Records an analytics event, then opens the question dialog, whose submission
                // goes to ExpertDetailCommentListener.
                MobclickAgent.onEvent(this, "B2");
                DialogUtils.showAskQuestionDialog(this, new ExpertDetailCommentListener(this));
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED opens the keyboard for the window's decor view right away, without
                // waiting for a text field to take focus.
                imm.showSoftInput(getWindow().getDecorView(), InputMethodManager.SHOW_FORCED);
                break;
            case R.id.tv_detail_zixun:
                WebViewActivity.start(this, "http://p.qiao.baidu.com/im/index?siteid=SITE_ID&ucid=UC_ID");
                break;
            case R.id.iv_detail_back:
                finish();
                break;
        }
    }
}
