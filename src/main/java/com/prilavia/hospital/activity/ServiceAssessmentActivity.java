/*
 * Rating and comment screen for an expert passed in as a serializable "detailInfo" extra. initData
 * shows the expert's avatar, name, title and specialties, then fills the label list with all eight
 * options. A change of star rating swaps the label set and clears the chosen label: one star keeps
 * the last four options, five stars keeps the first four, and any other value restores all eight.
 * Submitting requires a chosen label and non-empty text, and then sends the user id, expert id,
 * whole-number score, label text and content.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.request.AddCommentRequest;
import com.prilavia.hospital.views.FlexibleRatingBar;
import com.prilavia.hospital.views.ScrollGridView;
import com.prilavia.hospital.views.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class ServiceAssessmentActivity extends BaseActivity {
    public static void start(Activity activity, ExpertDetailInfo info) {
        activity.startActivity(new Intent(activity, ServiceAssessmentActivity.class).putExtra("detailInfo", info));
    }

    private TextView nameView;
    private ExpertDetailInfo expertInfo;
    private ScrollGridView labelGrid;
    EditText contentEdit;
    LabelAdapter labelAdapter;
    private TextView specialtyView, introduceView, askView;
    ScrollView scrollView;

    private RoundedImageView avatarView;
    /**
     * The first four entries equal the five-star set and the last four equal the one-star set that
     * the rating listener builds.
     */
    private String[] options = {"知心", "有帮助", "超越期望", "正能量", "不准时", "不专业", "没帮助", "负能量"};
    ArrayList<String> labels = new ArrayList<String>();
    /**
     * Index into labels, with -1 meaning no label is chosen. It is reset to -1 whenever labels is
     * rebuilt, so it never points into an older set.
     */
    int selectedIndex = -1;

    /**
     * Joins the specialties with "  |  " between items and none after the last one: ["A","B","C"]
     * gives "A  |  B  |  C". A null list leaves the view as it was, and an empty list sets empty
     * text.
     */
    private void showExpert() {
        config.load(this, expertInfo.img, avatarView);
        nameView.setText(expertInfo.name);
        introduceView.setText(expertInfo.title);
        if (expertInfo.specialty != null) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < expertInfo.specialty.size(); i++) {
                buffer.append(expertInfo.specialty.get(i));
                if (i != expertInfo.specialty.size() - 1)
                    buffer.append("  |  ");
            }
            specialtyView.setText(buffer.toString());
        }
    }

    private void submitComment() {
        // The cast drops any fraction, so a 3.5 rating is sent as 3.
        int score = (int) ratingBar.getRating();
        if (selectedIndex == -1) {
            AppUtils.showToast("请选择一个评论选项");
        } else {
            // The label is read from the list currently shown, so the text sent matches the grid
            // cell the user tapped.
            String label = labels.get(selectedIndex);
            if (AppUtils.isEmpty(contentEdit.getText().toString())) {
                AppUtils.showToast("请输入您的意见和建议");
            } else {
                String content = contentEdit.getText().toString();
                requestManager.get(new AddCommentRequest(this, ConfigPrefs.getInstance(this).getUserId(), expertInfo.id, score, label, content), new AssessmentSubmitCallback(this));
            }
        }

    }

    private FlexibleRatingBar ratingBar;

    @Override
    public void initViews() {
        introduceView = (TextView) findViewById(R.id.tv_detail_introduce);
        specialtyView = (TextView) findViewById(R.id.tv_detail_lable);
        askView = (TextView) findViewById(R.id.tv_detail_tiwen);
        nameView = (TextView) findViewById(R.id.tv_detail_name);
        avatarView = (RoundedImageView) findView(R.id.iv_expert);
        ratingBar = (FlexibleRatingBar) findViewById(R.id.ratingBar);
        labelGrid = (ScrollGridView) findView(R.id.gv_lable);
        contentEdit = (EditText) findViewById(R.id.et_assessment);
        submitView = (TextView) findView(R.id.tv_assessment_submit);
        countView = (TextView) findView(R.id.tv_count);
        scrollView = (ScrollView) findView(R.id.scrollView);
    }

    @Override
    public void initData() {
        // expertInfo must be read before showExpert, which dereferences it on every line.
        expertInfo = (ExpertDetailInfo) getIntent().getSerializableExtra("detailInfo");
        showExpert();
        // Starts with all eight options, the same set the rating listener uses for ratings other
        // than 1 and 5.
        for (int i = 0; i < options.length; i++) {
            labels.add(options[i]);
        }
        labelAdapter = new LabelAdapter(this);
        labelGrid.setAdapter(labelAdapter);
    }

    @Override
    public String getTitleText() {
        return "服务评价";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    private TextView submitView;
    TextView countView;

    @Override
    public void setListeners() {
        submitView.setOnClickListener(this);
        labelGrid.setOnItemClickListener(new GridView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                // Rebinds the grid items so they can reflect the new selectedIndex.
                labelAdapter.notifyDataSetChanged();
            }
        });
        contentEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is on the text box, the ScrollView does not take over vertical
                // drags, so the box can scroll its own text. Returning false still lets the
                // EditText handle the touch for focus and cursor placement.
                scrollView.requestDisallowInterceptTouchEvent(true);//通知不要拦击事件
                // Masking with ACTION_MASK removes the pointer-index bits, so ACTION_UP is also
                // recognised during multi-touch.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = contentEdit.getText().toString();
                // Shows the current length against 200, for example "37/200" for 37 characters.
                // This counter does not limit the input itself.
                countView.setText(content.length() + "/200");
            }
        });
        ratingBar.setOnRatingBarChangeListener(new FlexibleRatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(FlexibleRatingBar ratingBar, float rating) {
                // The label set is about to change, so the old index could name a different label
                // or fall out of range. For example, index 6 would be invalid once only four
                // labels remain.
                selectedIndex = -1;
                // The comparisons are exact, so only whole ratings of 1 and 5 pick a reduced set.
                // A rating of 1.5 or 4 falls to the full list.
                if (rating == 1) {
                    labels.clear();
                    String[] options1 = {"不准时", "不专业", "没帮助", "负能量"};
                    for (int i = 0; i < options1.length; i++) {
                        labels.add(options1[i]);
                    }
                    labelAdapter.notifyDataSetChanged();
                } else if (rating == 5) {
                    labels.clear();
                    String[] options2 = {"知心", "有帮助", "超越期望", "正能量"};
                    for (int i = 0; i < options2.length; i++) {
                        labels.add(options2[i]);
                    }
                    labelAdapter.notifyDataSetChanged();
                } else {
                    labels.clear();
                    for (int i = 0; i < options.length; i++) {
                        labels.add(options[i]);
                    }
                    labelAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_assessment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_assessment_submit:
                submitComment();
                break;
        }
    }
}
