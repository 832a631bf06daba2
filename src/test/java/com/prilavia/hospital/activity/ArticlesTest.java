/*
 * Tests the article list screen opened from Home's more-articles row: the banner pager fed by
 * hotList, the list fed by cachedList with paging, pull to refresh, and the retry view after a
 * failed load. articles(rows) clicks the row and waits until cachedList holds that many items, so
 * callers pass the expected size of the first load. The tests read ArticleActivity's fields
 * directly from the same package.
 */
package com.prilavia.hospital.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;

import backend.Backend;

import com.prilavia.hospital.AppRunner;
import com.prilavia.hospital.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

/** J10: the articles, from the home tab's "more articles". */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private void logIn() {
        runner.launch();
        runner.logIn("13800000000", "counsel123");
    }

    private ArticleActivity articles(int rows) {
        runner.click(R.id.rl_more_article);
        ArticleActivity articles = runner.top(ArticleActivity.class);
        runner.runUntil(rows + " rows", () -> articles.cachedList.size() == rows);
        return articles;
    }

    private void scrollToEnd(ArticleActivity articles) {
        // Selecting the last row and running the clock for a second lets the list reach its end
        // and start the next page load, if there is one.
        articles.listView.setSelection(articles.listView.getCount() - 1);
        runner.runFor(1000);
    }

    @Test
    public void firstPageFillsBannerAndListAndTapsOpenPages() {
        logIn();
        ArticleActivity articles = articles(10);
        // Four banner items; the title shown matches hotList at the current page.
        assertEquals(4, articles.pagerAdapter.getCount());
        int shown = articles.pager.getCurrentItem();
        assertEquals(articles.hotList.get(shown).post_title, articles.postTitleView.getText().toString());
        // Once the pager turns by itself, the excerpt follows the new page; % 4 wraps from the
        // last page back to the first.
        runner.runUntil("banner turns", () -> articles.pager.getCurrentItem() == (shown + 1) % 4);
        assertEquals(articles.hotList.get((shown + 1) % 4).post_excerpt, articles.excerptView.getText().toString());

        // The list child at position 1 opens article 1's page without a title bar, since the
        // default of true would fail the check.
        articles.listView.performItemClick(articles.listView.getChildAt(1), 1, 1);
        runner.settle();
        WebViewActivity page = runner.top(WebViewActivity.class);
        assertEquals("http://www.qinggan.example/article/1.html", page.getIntent().getStringExtra("url"));
        assertFalse(page.getIntent().getBooleanExtra("isShowTitle", true));
        page.finish();
        runner.settle();
        for (Fragment banner : articles.getSupportFragmentManager().getFragments()) {
            // Banner fragments are found by their position field; tapping the image of the one at
            // position 2 must open hotList item 2's url.
            if (banner instanceof ArticleBannerFragment && ((ArticleBannerFragment) banner).position == 2) {
                banner.getView().findViewById(R.id.iv_pic).performClick();
            }
        }
        runner.settle();
        assertEquals(articles.hotList.get(2).url, runner.top(WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void loadMoreAppendsUntilAShortPageAndPullReloadsPageOne() throws Exception {
        logIn();
        ArticleActivity articles = articles(10);
        scrollToEnd(articles);
        // The second page adds 2 items, 10 + 2 = 12, and item index 10 is article 11.
        runner.runUntil("second page", () -> articles.cachedList.size() == 12);
        assertEquals("http://www.qinggan.example/article/11.html", articles.cachedList.get(10).url);
        scrollToEnd(articles);
        // After the second page, page holds 3, the next page to ask for; the further scroll loads
        // nothing, because a page shorter than 10 ended the list.
        assertEquals("a page of fewer than 10 ends the list", 12 + "/" + 3, articles.cachedList.size() + "/" + articles.page);

        articles.listView.setSelection(0);
        runner.settle();
        // Pulling down from the top reloads page one: the list goes back to 10 items, page returns
        // to 2 and the refresh indicator stops.
        runner.pullDown(articles.refreshLayout);
        runner.runUntil("page one again", () -> articles.cachedList.size() == 10);
        assertEquals(2, articles.page);
        assertFalse(articles.refreshLayout.isRefreshing());
    }

    @Test
    public void failedLoadShowsRetryWhichLoadsPageOne() {
        logIn();
        // The port is kept so the backend can be restarted at the same address the app already
        // uses.
        int port = URI.create(runner.backend.url()).getPort();
        runner.backend.stop();
        Backend again = null;
        try {
            // With the backend down, the first load gives 0 rows and shows the retry view; tapping
            // its first child after the restart loads page one.
            ArticleActivity articles = articles(0);
            runner.runUntil("error view", () -> runner.visibleTexts().contains("点击屏幕重新加载"));
            again = Backend.start(port);
            articles.loadingLayout.getChildAt(0).performClick();
            runner.runUntil("first page", () -> articles.cachedList.size() == 10);
            assertFalse(runner.visibleTexts().contains("点击屏幕重新加载"));
        } finally {
            // The restarted backend is a separate object from runner.backend, so finally stops it
            // here even when an assertion fails.
            if (again != null) {
                again.stop();
            }
        }
    }
}
