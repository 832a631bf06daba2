/*
 * Shows one counselor order: a header with the booked appointment above a list of service records,
 * and three bottom buttons whose labels and actions depend on the "fromtype" extra. initData reads
 * the order code, the from type and an optional serialized CounselorOrderInfo from the intent,
 * adds the header to the list and attaches the adapter. onResume calls requestDetail every time
 * the screen comes to the front, so the order is fetched again after returning from any screen
 * opened here. Each button sends its own request with orderCode, and a separate callback class
 * built with this activity handles each response.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.model.CounselorOrderDetailInfo;
import com.prilavia.hospital.model.CounselorOrderInfo;
import com.prilavia.hospital.model.OrderInfo;
import com.prilavia.hospital.model.ServiceRecordInfo;
import com.prilavia.hospital.request.CounselorDialRequest;
import com.prilavia.hospital.request.CounselorLookResultRequest;
import com.prilavia.hospital.request.CounselorOrderInfoRequest;
import com.prilavia.hospital.request.CounselorSendInfoRequest;
import com.prilavia.hospital.request.CounselorServerOKRequest;
import com.prilavia.hospital.views.BHRefreshLayout;
import com.prilavia.hospital.views.LoadingLayout;

import java.util.ArrayList;

/**
 * 咨询师订单详情
 */
public class CounselorOrderDetailActivity extends BaseActivity {

    private View headView;
    private TextView timeView;
    private TextView nameView;
    private TextView genderView;
    private TextView connectionView;
    private TextView questionExpandView;
    private TextView expandTipView;
    //从哪个Activity跳转到此activity
    private String fromType;
    //底部按钮
    private TextView sendTestView;
    private TextView checkResultView;
    private TextView serviceCompleteView;
    //服务记录
    private ListView listView;
    LoadingLayout loadingLayout;
    BHRefreshLayout refreshLayout;
    TextView screenTitleView;

    /**
     * Set only when the screen is opened through startWithOrderInfo and null after plain start.
     * The fromType "2" actions (dialling and the two-way call screen) read its mobile and name
     * fields, so that mode needs this object.
     */
    private CounselorOrderInfo counselorOrderInfo;
    //本次预约服务信息
    OrderInfo orderInfo;
    //服务纪录
    ArrayList<ServiceRecordInfo> serviceRecords = new ArrayList<>();
    ServiceRecordAdapter adapter;
    /**
     * Required key, passed to every request this screen sends.
     */
    String orderCode; //必备参数
    CounselorOrderDetailInfo detailInfo;
    LinearLayout recordNullLayout;

    /**
     * Opens the screen without order info, so counselorOrderInfo stays null and only the fromType
     * "1" actions can use the order data.
     */
    public static void start(Activity activity, String orderCode, String fromType) {
        activity.startActivity(new Intent(activity, CounselorOrderDetailActivity.class)
                .putExtra("ordercode", orderCode)
                .putExtra("fromtype", fromType));
    }

    /**
     * Also puts the order object in the intent; initData reads it back with getSerializableExtra,
     * so the object must go in as a Serializable.
     */
    public static void startWithOrderInfo(Activity activity, String orderCode, String fromType, CounselorOrderInfo
                                          info) {
        activity.startActivity(new Intent(activity, CounselorOrderDetailActivity.class)
                .putExtra("ordercode", orderCode)
                .putExtra("fromtype", fromType)
                .putExtra("orderinfo", info));
    }

    /**
     * Must run after initViews has found listView. initData calls it before setAdapter, which
     * older Android versions require for list headers. The header is inflated with no parent and
     * attached only by addHeaderView, so its views are reached through the fields set here.
     */
    private void initHeaderView() {

        headView = LayoutInflater.from(this).inflate(R.layout.header_counselor_order_detail, null);
        timeView = (TextView) headView.findViewById(R.id.tv_counselor_order_time);
        nameView = (TextView) headView.findViewById(R.id.tv_counselor_order_name);
        genderView = (TextView) headView.findViewById(R.id.tv_counselor_order_gender);
        connectionView = (TextView) headView.findViewById(R.id.tv_question_connection);
        questionExpandView = (TextView) headView.findViewById(R.id.tv_question_expand);
        expandTipView = (TextView) headView.findViewById(R.id.tv_expand_tip);

        listView.addHeaderView(headView);
    }

    /**
     * 请求订单详情
     */
    final void requestDetail() {
        requestManager.get(new CounselorOrderInfoRequest(this, orderCode),
                new CounselorOrderDetailCallback(this));
    }

    /**
     * 更新按钮状态
     */
    final void updateButtons() {
        // Any value other than "1" gets the second set of labels, including null. onClick acts
        // only on "1" or "2", so for any other value the buttons show text but do nothing.
        sendTestView.setText("1".equals(fromType) ? "发送MIA测试" : "拨打电话");
        checkResultView.setText("1".equals(fromType) ? "查看测试结果" : "预约电话");
        serviceCompleteView.setText("1".equals(fromType) ? "完成服务" : "查看测试结果");
    }

    /**
     * 展示本次预约服务信息
     */
    final void showOrderInfo() {
        // orderInfo must already be set. The short ellipsis text and the full question go into two
        // views, and the expand toggle in onClick shows only one of them at a time.
        timeView.setText("本次预约时间：" + orderInfo.ytime);
        nameView.setText(orderInfo.name);
        genderView.setText(orderInfo.sex);
        connectionView.setText(orderInfo.ellipsis);
        questionExpandView.setText(orderInfo.question);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_send_test:
                if ("1".equals(fromType)) {
                    sendTestInfo();
                } else if ("2".equals(fromType)) {
                    //拨打电话
                    DialogUtils.showCallPhoneDialog(this);
                    // The call dialog is shown and the dial request is sent together; the request
                    // does not wait for anything from the dialog.
                    dialCounselor();
                }
                break;
            case R.id.tv_check_result:
                if ("1".equals(fromType)) {
                    checkTestResult();
                } else if ("2".equals(fromType)) {
                    // Opens the two-way call screen with the order code and the client's details
                    // from counselorOrderInfo.
                    BothwayCallbackActivity.start(this, orderCode, counselorOrderInfo.oname, counselorOrderInfo
                            .servername, counselorOrderInfo.name, counselorOrderInfo.sex, counselorOrderInfo.mobile);
                }
                break;
            case R.id.tv_service_complete:
                if ("1".equals(fromType)) {
                    completeService();
                } else if ("2".equals(fromType)) {
                    checkTestResult();
                }
                break;
            case R.id.tv_expand_tip:
                //展开，如果展开取消展开
                if (questionExpandView.getVisibility() == View.VISIBLE) {
                    expandTipView.setText("展开查看全部");
                    questionExpandView.setVisibility(View.GONE);
                    connectionView.setVisibility(View.VISIBLE);
                } else {
                    expandTipView.setText("收起");
                    questionExpandView.setVisibility(View.VISIBLE);
                    connectionView.setVisibility(View.GONE);
                }
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void dialCounselor() {
        // Sends the logged-in user id from ConfigPrefs, the client's mobile from
        // counselorOrderInfo and the order code.
        requestManager.get(new CounselorDialRequest(this, ConfigPrefs.getInstance(this).getUserId(),
                                       counselorOrderInfo.mobile, orderCode), new CounselorDialCallback(
                this));
    }

    /**
     * 发送MIA测试
     */
    private void sendTestInfo() {
        requestManager.get(new CounselorSendInfoRequest(this, orderCode),
                new SendMessageCallback(this));
    }

    /**
     * 查看测试结果
     */
    private void checkTestResult() {
        requestManager.get(new CounselorLookResultRequest(this, orderCode),
                new LookResultCallback(this));
    }

    /**
     * 完成服务
     */
    private void completeService() {
        requestManager.get(new CounselorServerOKRequest(this, orderCode),
                new CompleteServiceCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_counselor_order_detail;
    }

    @Override
    public void initViews() {
        loadingLayout = findView(R.id.loadinglayout);
        refreshLayout = findView(R.id.refreshlayout);
        listView = (ListView) findViewById(R.id.lv_service_record);
        sendTestView = (TextView) findViewById(R.id.tv_send_test);
        checkResultView = findView(R.id.tv_check_result);
        serviceCompleteView = findView(R.id.tv_service_complete);
        recordNullLayout = findView(R.id.ll_record_null);
        screenTitleView = findView(R.id.title_content);
    }

    @Override
    public void initData() {
        loadingLayout.setLoadingType(1);
        orderCode = getIntent().getStringExtra("ordercode");
        fromType = getIntent().getStringExtra("fromtype");
        // Null when the intent has no "orderinfo" extra, as after start.
        counselorOrderInfo = (CounselorOrderInfo) getIntent().getSerializableExtra("orderinfo");
        initHeaderView();
        adapter = new ServiceRecordAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public String getTitleText() {
        return "订单详情";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        // expandTipView exists only after initHeaderView, so this must run after initData.
        expandTipView.setOnClickListener(this);
        sendTestView.setOnClickListener(this);
        checkResultView.setOnClickListener(this);
        serviceCompleteView.setOnClickListener(this);
        refreshLayout.setRefreshListener(new CounselorOrderRefreshListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first fetch also happens here, since initData does not request anything itself.
        requestDetail();
    }
}
