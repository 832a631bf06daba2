/*
 * Drives the app end to end under Robolectric to check the appointment list, one appointment's
 * progress screen, the my-expert screen and the service rating screen. Each test gets a fresh
 * AppRunner in setUp, which tearDown stops. Most tests first register a new mobile number through
 * Steps, so their accounts never share appointments. The private helpers wrap repeated gestures.
 * progress opens an appointment's progress and returns the text below its heading. rated reads the
 * expert handed to the rating screen. ask sends numbered questions straight through HttpManager.
 * rate, pick and labels set the stars, tap a label and read the label grid.
 */
package com.prilavia.hospital.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;

import com.prilavia.hospital.AppRunner;
import com.prilavia.hospital.R;
import com.prilavia.hospital.activity.EvaluateActivity;
import com.prilavia.hospital.activity.ExpertDetailActivity;
import com.prilavia.hospital.activity.ExpertLimitTimeDetailActivity;
import com.prilavia.hospital.activity.MyExpertActivity;
import com.prilavia.hospital.activity.ServiceAssessmentActivity;
import com.prilavia.hospital.activity.YuYueDetailActivity;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.model.Result;
import com.prilavia.hospital.request.EmotionAddSubmitRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * J16 my appointments (tabs, pages, recommended experts, free consult), J17 an appointment's progress, J19 my expert
 * and J24 rating a service (the stars choose the label set; one label of it and a comment are needed).
 */
@RunWith(RobolectricTestRunner.class)
public class MyAppointmentTest {

    /**
     * One timestamp line: a four-digit year, two-digit month and day, then hours and minutes and a
     * newline. Progress assertions can then match a step without knowing when the test ran.
     */
    private static final String TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\n";

    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * String.matches must cover the whole text, so patterns that check only a part begin and end
     * with (?s).*. The failure message is the screen text itself.
     */
    private static void matches(String actual, String regex) {
        assertTrue(actual, actual.matches(regex));
    }

    /** Opens the progress of the first ongoing appointment; returns its steps. */
    private String progress() {
        runner.click(R.id.tv_yuyue_progress);
        runner.top(YuYueDetailActivity.class);
        // Waits for the first step and for the loading text to go, so the split below never sees a
        // half-loaded list.
        runner.runUntil("steps", () -> runner.visibleTexts().contains("咨询时间建立") && !runner.visibleTexts().contains("加载中"));
        // Keeps what follows the first progress heading. If the heading is absent, index 1 is out
        // of bounds and the test fails there.
        return runner.visibleTexts().split("预约进度\n")[1];
    }

    private ExpertDetailInfo rated() {
        // The rating screen gets its expert as a serializable extra named detailInfo, so reading
        // it back shows which expert a button chose.
        return (ExpertDetailInfo) runner.top(ServiceAssessmentActivity.class).getIntent().getSerializableExtra("detailInfo");
    }

    @Test
    public void questionBecomesAnAppointmentWhoseProgressFollowsTheCalls() throws IOException {
        // This is the account's first question, so it uses the free offer and shows up at once as
        // an ongoing appointment.
        Steps.register(runner, "13911120011");
        Steps.ask(runner, "2", "我和爱人最近总是吵架怎么办");
        runner.click(R.id.ll_my_time);
        runner.runUntil("ongoing", () -> runner.visibleTexts().contains("我和爱人最近总是吵架怎么办\n查看预约进度"));
        // The row shows the expert's name, specialties, title, a timestamp and the kind of
        // consult.
        matches(runner.visibleTexts(), "(?s).*周文\n分手挽回  \\|  恋爱指导\n情感关系咨询师\n" + TIME + "电话咨询\n.*");
        assertEquals("the question used the free offer", View.GONE, runner.top().findViewById(R.id.ll_zixun).getVisibility());

        // Before any call, only the creation step and the dial step are listed, each followed by
        // its time.
        matches(progress(), "咨询时间建立\n" + TIME + "发起呼叫\n");
        Steps.back(runner);
        // A call of zero seconds counts as the user hanging up, so a waiting step with its own
        // time is added.
        Steps.call(runner, "13911120011", 0);
        matches(progress(), "咨询时间建立\n" + TIME + "发起呼叫\n" + TIME + "用户挂断，等待再次呼叫\n" + TIME);
        // Changing the time opens no form; it dials the service line outside the app.
        runner.click(R.id.tv_yuyue_changetime);
        assertEquals("tel:4000000000", runner.nextOutsideIntent().getDataString());
        Steps.back(runner);
        // 125 seconds is 2 × 60 + 5, which the step renders as 2 minutes 5 seconds.
        Steps.call(runner, "13911120011", 125);
        matches(progress(), "咨询时间建立\n" + TIME + "发起呼叫\n" + TIME + "本次通话结束，时长2分5秒\n" + TIME);
        // On a progress screen this button opens the rating screen for the appointment's expert.
        runner.click(R.id.tv_detail_tiwen);
        assertEquals("2", rated().id);
        // Three backs leave the rating screen, the progress screen and the appointment list,
        // returning to the My tab.
        Steps.back(runner);
        Steps.back(runner);
        Steps.back(runner);

        runner.click(R.id.ll_my_time);
        // The done tab lists the finished appointment with a rate button instead of a progress
        // link.
        runner.click(R.id.tv_yuyue_done);
        runner.runUntil("done", () -> runner.visibleTexts().contains("我和爱人最近总是吵架怎么办\n去评价"));
        runner.click(R.id.tv_yuyue_progress);
        assertEquals("周文", rated().name);
        assertEquals("2", rated().id);
    }

    @Test
    public void noAppointmentShowsRecommendedExpertsAndTheFreeConsult() {
        Steps.register(runner, "13911120012");
        // Unix seconds taken just after registering; the offer time is checked against this value.
        long registered = System.currentTimeMillis() / 1000;
        runner.click(R.id.ll_my_time);
        // With no appointment, the list shows the free-consult banner and then the recommended
        // experts.
        runner.runUntil("recommended", () -> runner.visibleTexts().contains(
                "限时免费咨询\n2天后\n免费咨询\n暂无预约，看看为您推荐的专家\n林静\n2680咨询\n婚姻挽回  |  婚外情处理\n婚姻家庭咨询师\n周文\n1935咨询"));
        runner.click(R.id.tv_zixun);
        ExpertLimitTimeDetailActivity offer = runner.top(ExpertLimitTimeDetailActivity.class);
        assertEquals("2", offer.getIntent().getStringExtra("pid"));
        // registered + 72 × 3600 is three days after registration in seconds. The delta of 60
        // absorbs the gap between the server's clock at registration and the test's clock.
        assertEquals(registered + 72 * 3600, offer.getIntent().getLongExtra("time", 0), 60);
    }

    /**
     * Counts every callback, whatever its status, so ask also moves on after a failed response.
     */
    static class Answers extends ResultCallback {
        int count;

        @Override
        public void onResult(int statusCode, String content, Result result) {
            count++;
        }
    }

    /** The app's own question request, once per question, for lists longer than a page. */
    private void ask(int from, int to) {
        Answers answers = new Answers();
        // The logged-in user's id, or an empty string when the preference is not set.
        String user = PreferenceManager.getDefaultSharedPreferences(runner.top()).getString("user_id", "");
        for (int i = from; i <= to; i++) {
            HttpManager.getInstance().get(new EmotionAddSubmitRequest(runner.top(), user, "1", "问题" + i), answers);
            // A fresh local for each turn, because the lambda below may only capture an
            // effectively final value.
            int asked = i - from + 1;
            // Each question waits for its answer before the next is sent. Questions are therefore
            // created in order, with question 1 the oldest.
            runner.runUntil("asked", () -> answers.count == asked);
        }
    }

    @Test
    public void appointmentsComeTenAPageWithLoadMoreAndRefresh() throws ReflectiveOperationException {
        Steps.register(runner, "13911120013");
        // Eleven questions are one more than a page of ten.
        ask(1, 11);
        runner.click(R.id.ll_my_time);
        RecyclerView rows = (RecyclerView) runner.top().findViewById(R.id.recyclerview_expert);
        // Ten rows plus the load-more footer make 11 items.
        runner.runUntil("first page and footer", () -> rows.getAdapter().getItemCount() == 11);
        rows.scrollBy(0, 100000);
        // Scrolling to the end loads the second page: 11 rows plus the footer make 12.
        runner.runUntil("second page", () -> rows.getAdapter().getItemCount() == 12);
        rows.scrollBy(0, 100000);
        runner.settle();
        // The oldest question is last, followed by the footer saying there is no more data.
        matches(runner.visibleTexts(), "(?s).*问题1\n查看预约进度\n没有更多数据\n.*");

        // A twelfth question is asked after the list has loaded. Scrolling back up alone does not
        // fetch it.
        ask(12, 12);
        rows.scrollToPosition(0);
        runner.settle();
        assertFalse(runner.visibleTexts().contains("问题12"));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) runner.top().findViewById(R.id.refreshlayout);
        // Pulling down reloads the first page, and the newest question appears on top.
        runner.pullDown(refresh);
        runner.runUntil("refreshed", () -> runner.visibleTexts().contains("问题12\n查看预约进度"));
        assertFalse(refresh.isRefreshing());
    }

    private void rate(float stars) {
        ((RatingBar) runner.top().findViewById(R.id.ratingBar)).setRating(stars);
        // Setting the rating from code still runs the screen's listener; settle lets it redraw the
        // label grid.
        runner.settle();
    }

    private void pick(int label) {
        GridView labels = (GridView) runner.top().findViewById(R.id.gv_lable);
        // getChildAt counts laid-out children, which match adapter positions only while the first
        // label is on screen. Position and id are both the index.
        labels.performItemClick(labels.getChildAt(label), label, label);
        runner.settle();
    }

    private String labels() {
        // Drops everything up to the rating heading line and everything from the n/200 counter on.
        // What remains is the shown labels joined by newlines.
        return runner.visibleTexts().replaceAll("(?s).*服务评分\n|\n\\d+/200.*", "");
    }

    @Test
    public void myExpertIsTheOneAskedAndTheRatingReachesTheirReviews() {
        Steps.register(runner, "13911120021");
        runner.click(R.id.ll_my_expert);
        MyExpertActivity empty = runner.top(MyExpertActivity.class);
        // A new account has no expert, and the record icon that leads to rating stays hidden.
        runner.runUntil("empty", () -> runner.visibleTexts().contains("您还没有专属专家"));
        assertEquals(View.GONE, empty.findViewById(R.id.iv_detail_record).getVisibility());
        Steps.back(runner);

        // Asking expert 4 a question makes that expert the account's own.
        Steps.ask(runner, "4", "我们结婚五年，最近总是冷战");
        runner.click(R.id.ll_my_expert);
        runner.runUntil("expert", () -> runner.visibleTexts().contains("王雅\n夫妻沟通  |  冷暴力应对\n心理咨询师\n"));
        assertFalse(runner.visibleTexts().contains("您还没有专属专家"));
        runner.click(R.id.tv_detail_tiwen);
        assertEquals("tel:4000000000", runner.nextOutsideIntent().getDataString());

        runner.click(R.id.iv_detail_record);
        runner.top(ServiceAssessmentActivity.class);
        assertTrue(runner.visibleTexts().startsWith("服务评价\n王雅\n心理咨询师\n夫妻沟通  |  冷暴力应对\n"));
        rate(5);
        pick(1);
        runner.type(R.id.et_assessment, "老师很耐心，很有帮助");
        // The ten-character comment (five characters, a comma, then four) makes the counter read
        // 10/200.
        assertTrue(runner.visibleTexts().contains("正能量\n老师很耐心，很有帮助\n10/200\n"));
        runner.click(R.id.tv_assessment_submit);
        // A successful submit closes the rating screen and returns to the my-expert screen.
        runner.runUntil("rated", () -> runner.top() instanceof MyExpertActivity);
        assertEquals("评价成功", runner.toast());

        runner.open(new Intent(runner.top(), ExpertDetailActivity.class).putExtra("pid", "4"));
        runner.runUntil("expert page", () -> runner.visibleTexts().contains("1人评价"));
        runner.click(R.id.tv_detail_pingjia);
        runner.top(EvaluateActivity.class);
        // The review shows the mobile number with the middle four digits masked: the first three
        // and last four of 13911120021 stay.
        runner.runUntil("review", () -> runner.visibleTexts().contains("139****0021"));
        assertTrue(runner.visibleTexts().contains("139****0021\n老师很耐心，很有帮助"));
    }

    /**
     * Opens the rating screen directly with a hand-built expert, without registering or logging
     * in.
     */
    private void open() {
        ExpertDetailInfo expert = new ExpertDetailInfo();
        expert.id = "1";
        expert.name = "林静";
        runner.open(new Intent(RuntimeEnvironment.getApplication(), ServiceAssessmentActivity.class).putExtra("detailInfo", expert));
    }

    @Test
    public void starsChooseTheLabelSetAndSubmitNeedsOneOfItAndAComment() {
        open();
        String all = "知心\n有帮助\n超越期望\n正能量\n不准时\n不专业\n没帮助\n负能量";
        assertEquals(all, labels());
        // One star shows only the four negative labels.
        rate(1);
        assertEquals("不准时\n不专业\n没帮助\n负能量", labels());
        // 3.5 stars shows all eight labels again.
        rate(3.5f);
        assertEquals(all, labels());
        // Index 6 of the full set is a negative label. Five stars then hides it, so the submit
        // below has no valid choice.
        pick(6);
        rate(5);
        assertEquals("知心\n有帮助\n超越期望\n正能量", labels());

        runner.type(R.id.et_assessment, "很好");
        runner.click(R.id.tv_assessment_submit);
        assertEquals("a label of the former set is no choice", "请选择一个评论选项", runner.toast());
        pick(0);
        // A comment of only spaces is rejected like an empty one, and the screen stays open.
        runner.type(R.id.et_assessment, "  ");
        runner.click(R.id.tv_assessment_submit);
        assertEquals("请输入您的意见和建议", runner.toast());
        runner.top(ServiceAssessmentActivity.class);
    }
}
