/*
 * Shows an article list with a banner pager in its header. initViews inflates the header and wires
 * the banner and list adapters, setListeners attaches refresh, load-more, retry and item-click
 * handlers, and requestArticles fetches the page named by the page field into ArticleListHandler.
 * While the activity is started, a single-thread scheduler runs ArticleRotateTask every six
 * seconds; onStop shuts it down.
 */
package com.prilavia.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.model.HotListInfo;
import com.prilavia.hospital.request.ArticleListRequest;
import com.prilavia.hospital.views.BHRefreshLayout;
import com.prilavia.hospital.views.LoadingLayout;
import com.prilavia.hospital.views.LoadingMoreListView;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ArticleActivity extends BaseActivity {

    ArrayList<HotListInfo> hotList = new ArrayList<HotListInfo>();

    ArrayList<HotListInfo> cachedList = new ArrayList<HotListInfo>();
    ArticleListAdapter listAdapter;
    int pageIndex = 0;
    /**
     * Created anew in each onStart and shut down in each onStop, because a shut-down executor
     * accepts no new tasks.
     */
    private ScheduledExecutorService scheduler;

    @Override
    public void initViews() {
        // Inflated with a null parent, so the header root's layout_ attributes are not applied.
        View headerView = LayoutInflater.from(this).inflate(R.layout.article_header, null);
        listView = (LoadingMoreListView) findViewById(R.id.lv_article);
        listView.addHeaderView(headerView);

        // Banner views sit inside the header, so they are looked up on headerView, while the list,
        // loading and refresh layouts come from the activity layout.
        pager = (ViewPager) headerView.findViewById(R.id.vp_pager);
        page1Image = (ImageView) headerView.findViewById(R.id.iv_page1);
        page2Image = (ImageView) headerView.findViewById(R.id.iv_page2);
        page3Image = (ImageView) headerView.findViewById(R.id.iv_page3);
        page4Image = (ImageView) headerView.findViewById(R.id.iv_page4);
        loadingLayout = (LoadingLayout) findViewById(R.id.loadinglayout);
        postTitleView = (TextView) headerView.findViewById(R.id.tv_post_title);
        excerptView = (TextView) headerView.findViewById(R.id.tv_post_excerpt);
        pagerAdapter = new ArticlePagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side alive, so banner pages are not destroyed and rebuilt
        // while the banner rotates.
        pager.setOffscreenPageLimit(4);
        listAdapter = new ArticleListAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setDivider(null);
        refreshLayout = (BHRefreshLayout) findViewById(R.id.refreshlayout);
        loadingLayout.setLoadingType(1);
    }

    @Override
    public void initData() {
        pager.setOnPageChangeListener(new ArticleBannerPageListener(this));
    }

    @Override
    public String getTitleText() {
        return "文章";
    }

    @Override
    public int getBackIcon() {
        return R.drawable.icon_title_back_black;
    }

    @Override
    public void setListeners() {
        refreshLayout.setRefreshListener(new ArticleRefreshListener(this));
        listView.setOnLoadMoreListener(new ArticleReloadListener(this));
        loadingLayout.setOnErrorListener(new ArticleRetryListener(this));
        listView.setOnItemClickListener(new ArticleItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }

    public static void start(Activity activity) {
        Intent i = new Intent(activity, ArticleActivity.class);
        activity.startActivity(i);
    }

    public void requestArticles() {
        // Sends the public page field, which starts at 1, as text; the response goes to
        // ArticleListHandler bound to this activity.
        HttpManager.getInstance().get(new ArticleListRequest(activity, String.valueOf(page)),
                new ArticleListHandler(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    ViewPager pager;
    ImageView page1Image, page2Image, page3Image, page4Image;
    ArticlePagerAdapter pagerAdapter;
    TextView postTitleView, excerptView;
    /**
     * Page number used by requestArticles, starting at 1.
     */
    public int page = 1;
    BHRefreshLayout refreshLayout;
    LoadingMoreListView listView;
    LoadingLayout loadingLayout;

    Handler handler = new ArticleHandler(this);

    @Override
    public void onStart() {
        // The first rotation runs one second after start, then every six seconds at a fixed rate.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new ArticleRotateTask(this), 1, 6, TimeUnit.SECONDS);
        super.onStart();
    }

    @Override
    public void onStop() {
        // shutdown lets a running rotation finish but cancels the periodic task, so the banner
        // stops turning while the activity is not visible.
        scheduler.shutdown();
        super.onStop();
    }
}
