/*
 * Drives the home tab through AppRunner, which launches the app, logs in against the local backend
 * and waits on the main looper, then checks the server-filled views and where each tap leads. Most
 * tests start from home(), which returns only once the article container has children, so later
 * lookups can index into loaded rows. opened() and dialled() each make one tap and return the web
 * page URL or the dial action. opened() also closes the page, so the next tap starts from the same
 * screen. Each test gets a fresh runner in setUp, and tearDown stops it.
 */
package com.prilavia.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavia.hospital.activity.AllServeActivity;
import com.prilavia.hospital.activity.ArticleActivity;
import com.prilavia.hospital.activity.ExpertDetailActivity;
import com.prilavia.hospital.activity.PurchaseActivity;
import com.prilavia.hospital.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** J8 the home tab, and J9 all services reached from it. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Prefix of the configured service pages; several expected URLs are built by appending a path
     * to it.
     */
    private static final String SITE = "http://www.example.com/";
    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        // @After runs even when the test fails, so the runner is stopped after every test.
        runner.stop();
    }

    /**
     * Logs in from a fresh launch and returns Home on top.
     */
    private HomeActivity home() {
        runner.launch();
        runner.logIn("13800000000", "counsel123");
        HomeActivity home = runner.top(HomeActivity.class);
        // The article container is filled from the server after Home shows, so this polls until it
        // has at least one child; callers then use getChildAt without waiting.
        runner.runUntil("home data", () -> ((LinearLayout) home.findViewById(R.id.ll_home_article)).getChildCount() > 0);
        return home;
    }

    /** The page the view with this id opens (0: the page already open), closed again. */
    private String opened(int id) {
        // With id 0 no click is made, and the WebViewActivity already opened by an earlier step
        // (an article row or a dialog button) is read instead.
        if (id != 0) {
            runner.click(id);
        }
        // The result is the intent's "url" extra; finishing that screen and settling returns to
        // the previous one before the caller's next tap.
        String url = runner.top(WebViewActivity.class).getIntent().getStringExtra("url");
        runner.top().finish();
        runner.settle();
        return url;
    }

    private String dialled(int id) {
        runner.click(id);
        Intent dial = runner.nextOutsideIntent();
        // Joins action and data with a space, e.g. ACTION_DIAL and a tel: URI, so one assertEquals
        // checks both parts.
        return dial.getAction() + " " + dial.getDataString();
    }

    @Test
    public void homeShowsServerDataAndOpensExpertArticleAndVideo() {
        HomeActivity home = home();
        LinearLayout articles = home.findViewById(R.id.ll_home_article);
        // The server data gives four article rows, with the first using the large layout
        // (iv_news_img) and later rows the small one (iv_article_image), and six experts in the
        // grid.
        assertEquals(4, articles.getChildCount());
        assertNotNull("the first article is the large one", articles.getChildAt(0).findViewById(R.id.iv_news_img));
        assertNotNull(articles.getChildAt(1).findViewById(R.id.iv_article_image));
        GridView experts = home.findViewById(R.id.sgv_expert);
        assertEquals(6, experts.getAdapter().getCount());
        assertTrue(runner.visibleTexts().contains("12806人已完成测试\n已成功挽回\n3\n5\n2\n6\n"));
        assertTrue(runner.visibleTexts().contains("2680咨询  |  0评价\n国家二级婚姻家庭咨询师"));

        // Clicking grid position 2 opens ExpertDetailActivity with pid "3" for this server data.
        experts.performItemClick(experts.getChildAt(2), 2, 2);
        runner.settle();
        assertEquals("3", runner.top(ExpertDetailActivity.class).getIntent().getStringExtra("pid"));
        runner.top().finish();
        runner.settle();
        articles.getChildAt(1).performClick();
        runner.settle();
        // getBooleanExtra defaults to true here, so the assertion fails both when the extra is
        // true and when it is missing.
        assertFalse(runner.top(WebViewActivity.class).getIntent().getBooleanExtra("isShowTitle", true));
        assertEquals("http://www.qinggan.example/article/2.html", opened(0));
        // The video tap leaves the app; its intent's data and MIME type are joined with a space
        // and compared with the mp4 URL and video/mp4.
        runner.click(R.id.iv_video_play);
        Intent video = runner.nextOutsideIntent();
        assertEquals(SITE + "video/intro.mp4 video/mp4", video.getDataString() + " " + video.getType());

        TextView ticker = home.findViewById(R.id.tv_scroll_info);
        // The ticker cycles through lines, so this waits for one known line before checking its
        // styling.
        runner.runUntil("next line", () -> ticker.getText().toString().equals("恭喜 上海李先生 与妻子重归于好"));
        Spanned line = (Spanned) ticker.getText();
        ForegroundColorSpan[] spans = line.getSpans(0, line.length(), ForegroundColorSpan.class);
        // That line must carry exactly one orange span, 0xFFFF6F32, running from its first space
        // to its last, so the span's text starts with the space.
        assertEquals(1, spans.length);
        assertEquals(0xFFFF6F32, spans[0].getForegroundColor());
        assertEquals("from the first to the last space", " 上海李先生",
                line.subSequence(line.getSpanStart(spans[0]), line.getSpanEnd(spans[0])).toString());
    }

    @Test
    public void videoTappedBeforeTheHomeDataPlaysNothing() {
        home();
        // Home is loaded once so the account is logged in; then the backend stops and the app
        // relaunches, so the new Home never receives data.
        runner.backend.stop();
        runner.relaunch();
        // Waiting until the splash is gone makes the click land on Home rather than on the splash
        // screen.
        runner.runUntil("splash closed", () -> runner.find(SplashActivity.class) == null);
        runner.click(R.id.iv_video_play);
        runner.top(HomeActivity.class);
        // A video tap before the home data has arrived must send no outside intent, and Home must
        // stay on top.
        assertNull(runner.nextOutsideIntent());
    }

    @Test
    public void shortcutsAndAllServicesOpenConfiguredPagesAndScreens() {
        HomeActivity home = home();
        assertEquals(SITE + "service/help.html", opened(R.id.ll_save_marriage));
        assertEquals(SITE + "service/leave.html", opened(R.id.ll_separate_third));
        assertEquals(SITE + "service/emotion.html", opened(R.id.ll_save_emotion));
        assertEquals(SITE + "service/law.html", opened(R.id.ll_law_support));
        assertEquals("http://www.qinggan.example/mia/test.html", opened(R.id.rl_into_test));
        // Both phone rows dial the same number.
        assertEquals(Intent.ACTION_DIAL + " tel:4000000000", dialled(R.id.ll_dial_tel));
        assertEquals(Intent.ACTION_DIAL + " tel:4000000000", dialled(R.id.ll_tel_call));
        // Purchase and article screens are only checked to open; each is finished so Home is on
        // top for the next click.
        runner.click(R.id.rl_buy_plan);
        runner.top(PurchaseActivity.class).finish();
        runner.settle();
        runner.click(R.id.rl_more_article);
        runner.top(ArticleActivity.class).finish();
        runner.settle();
        runner.click(R.id.tv_expert_more);
        // "More experts" switches Home to the chat tab: the main_tab_chat button and pager page 1,
        // compared as one string.
        assertEquals(R.id.main_tab_chat + "/1", home.tabGroup.getCheckedRadioButtonId() + "/" + home.viewPager.getCurrentItem());

        runner.click(R.id.tv_all_service);
        runner.top(AllServeActivity.class);
        // All services has four sections of five entries each, with ids ll_<section>_<n> numbered
        // 1 to 20 across sections.
        String[] sections = {"hunyin", "third", "ganqing", "other"};
        String[] pages = {SITE + "service/help.html", SITE + "service/leave.html", SITE + "service/emotion.html",
                "http://p.qiao.baidu.com/im/index?siteid=YOUR_SITE_ID&ucid=YOUR_UCID"};
        for (int entry = 1; entry <= 20; entry++) {
            String section = sections[(entry - 1) / 5];
            // (entry - 1) / 5 picks the section, e.g. entry 7 gives 6 / 5 = 1, "third". Every
            // entry opens its section's page, except entry 19, which opens film.html.
            assertEquals("entry " + entry, entry == 19 ? SITE + "film.html" : pages[(entry - 1) / 5], opened(id(section + "_" + entry)));
        }
        for (String section : sections) {
            // Each section also has its own phone row, ll_<section>_tel.
            assertEquals(Intent.ACTION_DIAL + " tel:4000000000", dialled(id(section + "_tel")));
        }
    }

    @Test
    public void serverStateSetsRedDotAndMiaDialogWhenHomeIsReloaded() throws Exception {
        HomeActivity home = home();
        // Before any server-side activity, the red dot is hidden and no dialog shows.
        assertEquals(View.GONE, home.findViewById(R.id.iv_more_dot).getVisibility());
        assertEquals("", runner.dialogTexts());
        // The counsellor's phone: a question of this user gets a call, an order of the user gets the MIA test.
        Phone phone = new Phone(runner.backend);
        phone.call("c=user&a=login&mobile=13800000000&password=counsel123");
        phone.call("c=emotion&a=addsubmit&userid=100&pid=1&content=help");
        // The order code returned by myordered ties the dial call to the question just submitted.
        String code = phone.call("c=consultant&a=myordered&userid=100&type=1").getAsJsonArray("result").get(0)
                .getAsJsonObject().get("ordercode").getAsString();
        phone.call("c=consultant&a=dial&userid=100&mobile=13800000000&code=" + code);
        String order = phone.call("c=Seouser&a=addorder&name=Lin&mobile=13800000000&sex=0&model=7")
                .getAsJsonObject("result").get("order_no").getAsString();
        // The backend marks the new order paid before the counsellor sends info for it.
        runner.backend.markPaid(order);
        phone.call("c=consultant&a=sendinfo&code=" + order);

        // Moving to the chat tab first lets the next assertion show that start(home, true) brings
        // Home back to the home tab: main_tab_home and page 0.
        runner.click(R.id.tv_expert_more);
        HomeActivity.start(home, true);
        // The reload picks up the new server state: it raises the MIA dialog and shows the red
        // dot, and the dialog's button opens the test page, which opened(0) reads.
        runner.runUntil("MIA dialog", () -> runner.dialogTexts().contains("MIA测试"));
        assertEquals(R.id.main_tab_home + "/0", home.tabGroup.getCheckedRadioButtonId() + "/" + home.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_more_dot).getVisibility());
        runner.clickInDialog("去测试");
        assertEquals("http://test.service.example/specialty_test/www/www/ajax/action.php?_act=autologin", opened(0));
    }

    private int id(String name) {
        // Resolves "ll_" plus the name through getIdentifier on the top screen's package;
        // getIdentifier returns 0 for an unknown name.
        return runner.top().getResources().getIdentifier("ll_" + name, "id", runner.top().getPackageName());
    }
}
