/*
 * Exercises the Chat tab's expert list and the screens reached from it while logged in as the
 * counsellor: paging and refresh of the list, the detail's fold toggle, the certificate viewer and
 * consult link, the question dialog's checks, and the review list. rows() drops the footer row
 * from the adapter count, so 10 means a full first page. The last test points the app at an
 * unreachable server through the hospital.server system property and taps each error view once the
 * real address is back. It restores the original value at the end.
 */
package com.prilavia.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavia.hospital.activity.CertificateBigPicActivity;
import com.prilavia.hospital.activity.EvaluateActivity;
import com.prilavia.hospital.activity.ExpertDetailActivity;
import com.prilavia.hospital.activity.WebViewActivity;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.request.AddCommentRequest;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11: the Chat tab's expert list, the expert's detail, asking a question, and the reviews. */
@RunWith(RobolectricTestRunner.class)
public class ExpertsTest {

    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private HomeActivity logInAsCounsellor() {
        runner.launch();
        runner.logIn("13800000000", "counsel123");
        return runner.top(HomeActivity.class);
    }

    private ExpertDetailActivity openExpert(String pid) {
        runner.open(new Intent(runner.top(), ExpertDetailActivity.class).putExtra("pid", pid));
        runner.runUntil("expert shown", () -> text(R.id.tv_detail_name).startsWith("情感专家："));
        return runner.top(ExpertDetailActivity.class);
    }

    private String text(int id) {
        return ((TextView) runner.top().findViewById(id)).getText().toString();
    }

    private static int rows(RecyclerView list) {
        // Adapter count minus the footer row that shows loading or no more data.
        return list.getAdapter().getItemCount() - 1;
    }

    private void scrollToEnd(RecyclerView list) {
        // Overshooting the scroll reaches the end in one call, which triggers the next page load.
        list.scrollBy(0, 100000);
        runner.settle();
    }

    /** A finger down at (100, from), moved to (100, to), lifted. */
    private static void touch(View view, int from, int to) {
        // Move events come every 20 px, timed by the distance moved; with from equal to to there
        // are no moves, only down and up, which is a tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int y = from + 20; y <= to; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y - from, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + to - from + 20, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /** A pull at the top of the list. */
    private void pull(View layout, RecyclerView list) {
        // Scrolls back to the top first, since SwipeRefreshLayout only takes the pull when its
        // child cannot scroll further up.
        list.scrollBy(0, -100000);
        runner.pullDown((SwipeRefreshLayout) layout);
    }

    @Test
    public void chatTabPagesExpertsAndOpensOne() throws Exception {
        HomeActivity home = logInAsCounsellor();
        runner.click(R.id.main_tab_chat);
        assertEquals(1, home.viewPager.getCurrentItem());
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_emotional_expert);
        // 12 experts in all: 10 on page 1 and 2 on page 2, and a further scroll shows the no-more
        // footer.
        runner.runUntil("first page", () -> rows(list) == 10);
        String texts = runner.visibleTexts();
        assertTrue(texts, texts.contains("林静\n2680咨询\n北京\n婚姻挽回  |  婚外情处理\n国家二级婚姻家庭咨询师\n高级情感咨询师\n"));

        scrollToEnd(list);
        runner.runUntil("second page", () -> rows(list) == 12);
        scrollToEnd(list);
        assertTrue(runner.visibleTexts().contains("没有更多数据"));

        // A refresh drops back to page 1 and must also stop the spinner.
        pull(home.findViewById(R.id.refreshlayout), list);
        runner.runUntil("first page again", () -> rows(list) == 10);
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.refreshlayout)).isRefreshing());

        list.getChildAt(0).performClick();
        runner.runUntil("expert shown", () -> runner.top() instanceof ExpertDetailActivity
                && text(R.id.tv_detail_name).equals("情感专家：林静"));
        texts = runner.visibleTexts();
        assertTrue(texts, texts.contains("2680人已咨询  |  \n0人评价\n北京\n婚姻挽回  |  婚外情处理\n"));
        assertTrue(texts, texts.contains("国家二级\n国家二级婚姻家庭咨询师\n高级\n高级情感咨询师\n"));
    }

    @Test
    public void detailFoldsAboutOpensCertificateAndConsult() {
        logInAsCounsellor();
        ExpertDetailActivity detail = openExpert("12");
        View part = detail.findViewById(R.id.tv_describe_part);
        View all = detail.findViewById(R.id.tv_describe_all);
        assertTrue(part.isShown() && !all.isShown());
        runner.click(R.id.tv_look_all);
        assertTrue(all.isShown() && !part.isShown());
        assertEquals("收起", text(R.id.tv_look_all));
        runner.click(R.id.tv_look_all);
        assertTrue(part.isShown() && !all.isShown());
        assertEquals("查看全部", text(R.id.tv_look_all));

        ((ViewGroup) detail.findViewById(R.id.ll_certificate)).getChildAt(0).performClick();
        runner.settle();
        CertificateBigPicActivity big = runner.top(CertificateBigPicActivity.class);
        assertEquals(runner.backend.url() + "/static/cert.png", big.getIntent().getStringExtra("imageurl"));
        View photo = big.findViewById(R.id.iv_big);
        // A tap in the middle of the picture closes the viewer.
        touch(photo, photo.getHeight() / 2, photo.getHeight() / 2);
        runner.runUntil("big picture closed", () -> runner.top() instanceof ExpertDetailActivity);

        runner.click(R.id.tv_detail_zixun);
        assertEquals("http://p.qiao.baidu.com/im/index?siteid=SITE_ID&ucid=UC_ID",
                runner.top(WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void askDialogRefusesShortQuestionsAndSends() {
        logInAsCounsellor();
        openExpert("3");
        // Sending a question raises this count by one, from 1502 to 1503 as checked after
        // reopening.
        assertEquals("1502人已咨询  |  ", text(R.id.tv_detail_zixunnum));
        runner.click(R.id.tv_detail_tiwen);
        EditText input = (EditText) runner.dialog().findViewById(R.id.et_detail_question);
        // An empty question is refused first, then a 3-character one; the dialog stays open until
        // the 8-character text is sent.
        runner.clickInDialog("提交");
        assertEquals("请描述您遇到的问题！", runner.toast());
        input.setText("总吵架");
        runner.clickInDialog("提交");
        assertEquals("问题字数需大于4！", runner.toast());
        assertTrue(runner.dialog() != null);
        input.setText("我们最近总是吵架");
        runner.clickInDialog("提交");
        runner.runUntil("question sent", () -> runner.dialog() == null);
        assertEquals("提交成功", runner.toast());

        runner.click(R.id.iv_detail_back);
        openExpert("3");
        assertEquals("1503人已咨询  |  ", text(R.id.tv_detail_zixunnum));
    }

    /**
     * Counts answered requests so the test can wait until all 11 review posts are done.
     */
    private static class Answers extends ResultCallback {
        int count;

        @Override
        public void onResult(int statusCode, String content, com.prilavia.hospital.model.Result result) {
            count++;
        }
    }

    @Test
    public void reviewsOpenOnlyWhenThereAreAny() throws Exception {
        logInAsCounsellor();
        openExpert("2");
        runner.click(R.id.tv_detail_pingjia);
        assertEquals("暂无评价", runner.toast());
        runner.top(ExpertDetailActivity.class);

        Answers answers = new Answers();
        for (int i = 1; i <= 11; i++) {
            // Eleven reviews, one more than a page, posted straight through HttpManager rather
            // than through a screen.
            HttpManager.getInstance().get(new AddCommentRequest(runner.top(), "100", "2", 2, "有帮助", "第" + i + "次咨询很有帮助"), answers);
        }
        runner.runUntil("reviews stored", () -> answers.count == 11);
        runner.click(R.id.iv_detail_back);
        openExpert("2");
        assertEquals("11人评价", text(R.id.tv_detail_pingjia));
        runner.click(R.id.tv_detail_pingjia);
        EvaluateActivity reviews = runner.top(EvaluateActivity.class);
        RecyclerView list = (RecyclerView) reviews.findViewById(R.id.rv_expert_evaluate);
        runner.runUntil("first page", () -> rows(list) == 10);
        View first = list.getChildAt(0);
        // The reviewer's mobile is shown with its middle four digits masked.
        assertEquals("138****0000", ((TextView) first.findViewById(R.id.tv_evaluate_nickname)).getText().toString());
        // Star 2 filled and star 3 empty match the 2 passed to each request.
        assertEquals(R.drawable.icon_star_sel, shadowOf(first.findViewById(R.id.iv_star_2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.icon_star_nor, shadowOf(first.findViewById(R.id.iv_star_3).getBackground()).getCreatedFromResId());
        scrollToEnd(list);
        runner.runUntil("second page", () -> rows(list) == 11);
        scrollToEnd(list);
        assertTrue(runner.visibleTexts().contains("没有更多数据"));
        pull(reviews.findViewById(R.id.refreshlayout), list);
        runner.runUntil("first page again", () -> rows(list) == 10);
    }

    /** The loading layout's error view shows while the server is away; a tap once it is back loads. */
    private void retry(ViewGroup loading, String server, java.util.function.BooleanSupplier loaded) {
        // Child 0 of the loading layout is its error view, which shows once a load fails.
        runner.runUntil("error shown", () -> loading.getChildAt(0).getVisibility() == View.VISIBLE);
        System.setProperty("hospital.server", server);
        loading.getChildAt(0).performClick();
        runner.runUntil("loaded after retry", loaded);
        // Points the app back at the unreachable address, so the next screen's first load fails
        // too.
        System.setProperty("hospital.server", "http://localhost:1");
    }

    @Test
    public void listsAndDetailRetryAfterNetworkError() {
        String server = System.getProperty("hospital.server");
        // Nothing is expected to listen on port 1 of localhost, so every load fails until the
        // address is restored.
        System.setProperty("hospital.server", "http://localhost:1");
        runner.launch();
        HomeActivity home = runner.find(HomeActivity.class);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_emotional_expert);
        retry((ViewGroup) home.findViewById(R.id.loadinglayout), server, () -> rows(list) == 10);

        runner.open(new Intent(runner.top(), EvaluateActivity.class).putExtra("userid", "1"));
        ViewGroup loading = (ViewGroup) runner.top().findViewById(R.id.loadinglayout);
        // For the reviews screen, loaded means that child 1 of the loading layout has gone.
        retry(loading, server, () -> loading.getChildAt(1).getVisibility() == View.GONE);

        runner.open(new Intent(runner.top(), ExpertDetailActivity.class).putExtra("pid", "1"));
        retry((ViewGroup) runner.top().findViewById(R.id.loading), server, () -> text(R.id.tv_detail_name).equals("情感专家：林静"));
        // Restores the original server address for later tests.
        System.setProperty("hospital.server", server);
    }
}
