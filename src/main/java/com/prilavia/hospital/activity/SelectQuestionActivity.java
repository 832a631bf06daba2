/*
 * Shows a fixed grid of nine relationship-problem tags, lets the user mark them, and then either
 * goes home or sends the chosen ids. initViews fills the shared tags list before it builds the
 * adapter and attaches it to the grid. The adapter and the three click listeners each receive the
 * activity itself, so they can reach its tags list and its submitTags method. submitTags turns the
 * marked tags into one of three outcomes: none goes straight to HomeActivity, more than two shows
 * a toast, and one or two are sent to the server as a JSON array of ids.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.prilavia.hospital.HomeActivity;
import com.prilavia.hospital.R;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.model.QuestionTag;
import com.prilavia.hospital.request.SelectQuestionRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SelectQuestionActivity extends BaseActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SelectQuestionActivity.class));
    }

    private GridView gridView;

    /**
     * Filled once by initTags. A grid item's click position is used directly as an index into
     * this list.
     */
    List<QuestionTag> tags = new ArrayList<QuestionTag>();
    private TextView confirmView;

    @Override
    public void initViews() {
        // The list is filled first, so it already holds its nine entries when the adapter is
        // created on the next lines.
        initTags();
        gridView = (GridView) findViewById(R.id.select_question);
        adapter = new QuestionTagAdapter(this);
        gridView.setAdapter(adapter);
        // transparent selector, no highlight on tap
        gridView.setSelector(new ColorDrawable(0));
        confirmView = (TextView) findViewById(R.id.tv_question_confirm);
    }

    QuestionTagAdapter adapter;

    @Override
    public void initData() {

    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void setListeners() {
        findViewById(R.id.tv_question_skip).setOnClickListener(new SelectQuestionHomeClickListener(this));
        gridView.setOnItemClickListener(new QuestionTagClickListener(this));
        confirmView.setOnClickListener(new SelectQuestionSubmitClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_question;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Gathers the ids of marked tags in list order. For example, marking the second and fifth tags
     * gives ["2","5"], which is sent. Marking three tags only shows a toast, and nothing is sent.
     */
    public void submitTags() {
        ArrayList<String> reAudit = new ArrayList<String>();
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).isSelect) {
                reAudit.add(tags.get(i).id);
            }
        }
        // With nothing marked, the user goes home and no request is made.
        if (reAudit.size() == 0) {
            HomeActivity.start(activity);
        } else if (reAudit.size() > 2) {
            AppUtils.showToast("亲，最多选择两个问题哦!");
        } else {
            // Gson writes the id list as a JSON array string, such as ["1","4"], which becomes the
            // request's payload.
            Gson gson = new Gson();
            HttpManager.getInstance().get(new SelectQuestionRequest(activity, gson.toJson(reAudit)), new SelectQuestionResponseHandler(this));
        }
    }

    /**
     * The guard fills the list only while it is empty, so a second call leaves the nine tags
     * unchanged instead of adding nine more.
     */
    public void initTags() {
        if (tags == null || tags.size() <= 0) {
            // Loop index i becomes id i + 1, so a grid position maps to the id one higher:
            // position 0 is "1" and position 8 is "9".
            for (int i = 0; i < 9; i++) {
                QuestionTag questionTag = new QuestionTag();
                switch (i) {
                    case 0:
                        questionTag.id = "1";
                        questionTag.pic = R.drawable.icon_hunyin_1;
                        questionTag.oneText = "第三者插足";
                        questionTag.twoText = "婚姻出现严重危机";
                        break;
                    case 1:
                        questionTag.id = "2";
                        questionTag.pic = R.drawable.icon_hunyin_2;
                        questionTag.oneText = "暴力或冷暴力";
                        questionTag.twoText = "天天冲突不断\n或拒绝沟通";
                        break;
                    case 2:
                        questionTag.id = "3";
                        questionTag.pic = R.drawable.icon_hunyin_3;
                        questionTag.oneText = "出轨被发现";
                        questionTag.twoText = "伴偶执意要离婚";
                        break;
                    case 3:
                        questionTag.id = "4";
                        questionTag.pic = R.drawable.icon_hunyin_4;
                        questionTag.oneText = "配偶执意离婚";
                        questionTag.twoText = "亲朋多次劝说无果";
                        break;
                    case 4:
                        questionTag.id = "5";
                        questionTag.pic = R.drawable.icon_hunyin_5;
                        questionTag.oneText = "婆媳关系";
                        questionTag.twoText = "婆媳等各种家庭\n矛盾";
                        break;
                    case 5:
                        questionTag.id = "6";
                        questionTag.pic = R.drawable.icon_ganqing_14;
                        questionTag.oneText = "性格不合";
                        questionTag.twoText = "分手后拒绝沟通\n或者完全是失联";
                        break;
                    case 6:
                        questionTag.id = "7";
                        questionTag.pic = R.drawable.icon_ganqing_15;
                        questionTag.oneText = "异地恋";
                        questionTag.twoText = "长期的异地\n导致情感淡薄";
                        break;
                    case 7:
                        questionTag.id = "8";
                        questionTag.pic = R.drawable.icon_ganqing_12;
                        questionTag.oneText = "感情淡漠";
                        questionTag.twoText = "同一屋檐下的陌生人";
                        break;
                    case 8:
                        questionTag.id = "9";
                        questionTag.pic = R.drawable.icon_ganqing_13;
                        questionTag.oneText = "经济矛盾";
                        questionTag.twoText = "因为房、车或其它\n金钱问题产生的纠纷";
                        break;
                }
                tags.add(questionTag);
            }
        }
    }
}
