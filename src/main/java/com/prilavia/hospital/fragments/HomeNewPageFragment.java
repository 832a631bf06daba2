/*
 * Home screen with an expert grid, an article list, a video, a scroll info text and shortcut views
 * that open web pages, other screens or the phone dialer. initData attaches the expert adapter and
 * requests the home page data, and HomePageDataCallback handles the reply. The data fields
 * (newsList, bannerList, video, scrollMessages) and several views are package-visible, so helpers
 * given this fragment can fill them. renderArticles and startScrolling then show that data. Each
 * onResume also sends a user log request.
 */
package com.prilavia.hospital.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prilavia.hospital.BaseFragment;
import com.prilavia.hospital.HomeActivity;
import com.prilavia.hospital.R;
import com.prilavia.hospital.adapter.HomeExpertAdapter;
import com.prilavia.hospital.activity.AllServeActivity;
import com.prilavia.hospital.activity.ArticleActivity;
import com.prilavia.hospital.activity.PurchaseActivity;
import com.prilavia.hospital.activity.WebViewActivity;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ConfigManager;
import com.prilavia.hospital.model.BannerInfo;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.model.NewsInfo;
import com.prilavia.hospital.model.VideoInfo;
import com.prilavia.hospital.request.HomePageBannerRequest;
import com.prilavia.hospital.request.UserLogRequest;
import com.prilavia.hospital.views.ScrollGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HomeNewPageFragment extends BaseFragment {
    private TextView allServiceView;
    private ImageView videoPlayImage;
    private RelativeLayout intoTestLayout;
    private RelativeLayout buyPlanLayout;
    private LinearLayout saveMarriageLayout;
    private LinearLayout separateThirdLayout;
    private LinearLayout saveEmotionLayout;
    private LinearLayout articleContainer;
    private LinearLayout dialTelLayout;
    private LinearLayout telCallLayout;
    private TextView expertMoreView;
    ScrollView scrollView;
    private RelativeLayout moreArticleLayout;
    private LinearLayout lawLayout;
    public ImageView moreDotImage;
    TextView testCountView;
    TextView scrollInfoView;
    LinearLayout wanhuiCountLayout;
    ArrayList<NewsInfo> newsList = new ArrayList<>();
    ArrayList<BannerInfo> bannerList;
    ArrayList<ExpertDetailInfo> expertList = new ArrayList<>();
    HomeExpertAdapter expertGridAdapter;
    /**
     * Null until set from outside this class. The video case in onClick skips playback while it is
     * still null.
     */
    VideoInfo video;
    private ScrollGridView expertGrid;
    ArrayList<String> scrollMessages = new ArrayList<>();
    /**
     * Both handlers are built together with the fragment object, before initView runs. Each is
     * handed this fragment so it can reach fields such as scrollInfoView and scrollMessages.
     */
    Handler scrollTextHandler = new ScrollInfoTextHandler(this);
    Handler tickHandler = new ScrollInfoTickHandler(this);

    @Override
    public String getTitleText() {
        return "星河婚恋中心";
    }

    @Override
    public void initView() {
        expertMoreView = findViewTyped(R.id.tv_expert_more);
        intoTestLayout = findViewTyped(R.id.rl_into_test);
        buyPlanLayout = findViewTyped(R.id.rl_buy_plan);
        saveMarriageLayout = findViewTyped(R.id.ll_save_marriage);
        separateThirdLayout = findViewTyped(R.id.ll_separate_third);
        saveEmotionLayout = findViewTyped(R.id.ll_save_emotion);
        lawLayout = findViewTyped(R.id.ll_law_support);
        videoPlayImage = findViewTyped(R.id.iv_video_play);
        moreArticleLayout = findViewTyped(R.id.rl_more_article);
        moreDotImage = findViewTyped(R.id.iv_more_dot);
        scrollView = findViewTyped(R.id.scrollview);
        articleContainer = findViewTyped(R.id.ll_home_article);
        wanhuiCountLayout = findViewTyped(R.id.ll_wanhui_count);
        testCountView = findViewTyped(R.id.tv_test_count);
        scrollInfoView = findViewTyped(R.id.tv_scroll_info);
        dialTelLayout = findViewTyped(R.id.ll_dial_tel);
        telCallLayout = findViewTyped(R.id.ll_tel_call);
        expertGrid = findViewTyped(R.id.sgv_expert);
        allServiceView = findViewTyped(R.id.tv_all_service);
    }

    @Override
    public void initData() {
        // The adapter is attached before loadHomePage sends its request, so the grid is in place
        // whenever the reply arrives.
        expertGridAdapter = new HomeExpertAdapter(expertList);
        expertGrid.setAdapter(expertGridAdapter);
        loadHomePage();
    }

    @Override
    public void initListener() {
        expertMoreView.setOnClickListener(this);
        intoTestLayout.setOnClickListener(this);
        buyPlanLayout.setOnClickListener(this);
        saveMarriageLayout.setOnClickListener(this);
        separateThirdLayout.setOnClickListener(this);
        lawLayout.setOnClickListener(this);
        saveEmotionLayout.setOnClickListener(this);
        videoPlayImage.setOnClickListener(this);
        moreArticleLayout.setOnClickListener(this);
        dialTelLayout.setOnClickListener(this);
        telCallLayout.setOnClickListener(this);
        allServiceView.setOnClickListener(this);
        expertGrid.setOnItemClickListener(new HomeNewPageItemClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Both dial layouts share one path: an analytics event, then ACTION_DIAL with the
            // configured number. This opens the dialer with the number filled in but does not
            // place the call.
            case R.id.ll_dial_tel:
            case R.id.ll_tel_call:
                MobclickAgent.onEvent(getActivity(), "A2");
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + ConfigManager.getInstance(getActivity()).getTel()));
                startActivity(intent);
                break;
            // The next three cases each log their own event and open a web view at a URL from
            // ConfigManager, through the private helpers below.
            case R.id.ll_save_marriage:
                MobclickAgent.onEvent(getActivity(), "A3");
                openSaveMarriage();
                break;
            case R.id.ll_separate_third:
                MobclickAgent.onEvent(getActivity(), "A4");
                openSeparateThird();
                break;
            case R.id.ll_save_emotion:
                MobclickAgent.onEvent(getActivity(), "A5");
                openSaveEmotion();
                break;
            case R.id.ll_law_support:
                MobclickAgent.onEvent(getActivity(), "A6");
                WebViewActivity.start(getActivity(), ConfigManager.getInstance(getActivity()).getLawUrl());
                break;
            // All services and the plan purchase open their screens directly and send no analytics
            // event.
            case R.id.tv_all_service:
                AllServeActivity.start(getActivity());
                break;
            case R.id.rl_into_test:
                MobclickAgent.onEvent(getActivity(), "A7");
                WebViewActivity.start(getActivity(), ConfigManager.getInstance(getActivity()).getTestUrl());
                break;
            case R.id.rl_buy_plan:
                PurchaseActivity.start(getActivity());
                break;
            // Switches HomeActivity's pager to its second page and checks the matching tab.
            // getActivity must return a HomeActivity, or the cast throws.
            case R.id.tv_expert_more:
                ((HomeActivity) getActivity()).viewPager.setCurrentItem(1);
                ((HomeActivity) getActivity()).tabGroup.check(R.id.main_tab_chat);
                break;
            case R.id.rl_more_article:
                MobclickAgent.onEvent(getActivity(), "A27");
                ArticleActivity.start(getActivity());
                break;
            case R.id.iv_video_play:
                MobclickAgent.onEvent(getActivity(), "A30");
                // Until the home page request has answered there is no video to play; a null url
                // throws here.
                if (video == null) {
                    break;
                }
                Uri uri = Uri.parse(video.url);
                //调用系统自带的播放器
                intent = new Intent(Intent.ACTION_VIEW);
                // setDataAndType sets both at once, because calling setData and setType separately
                // clears the other. The video/mp4 type lets the system offer a video player.
                intent.setDataAndType(uri, "video/mp4");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logUserAction();
    }

    public void loadHomePage() {
        // One request brings all the home page data. HomePageDataCallback receives the reply along
        // with this fragment.
        requestManager.get(new HomePageBannerRequest(getActivity()), new HomePageDataCallback(this));
    }

    public void startScrolling() {
        // Each call creates and starts a separate new TickerThread given this fragment.
        new TickerThread(this).start();
    }

    private void openSaveMarriage() {
        WebViewActivity.start(getActivity(), ConfigManager.getInstance(getActivity()).getHelpUrl());
    }

    private void openSeparateThird() {
        WebViewActivity.start(getActivity(), ConfigManager.getInstance(getActivity()).getLeaveUrl());
    }

    private void openSaveEmotion() {
        WebViewActivity.start(getActivity(), ConfigManager.getInstance(getActivity()).getEmotionUrl());
    }

    /**
     * Rebuilds the article rows from newsList. It writes into articleContainer, so it needs
     * initView to have run first and, because it changes views, it must run on the main thread.
     */
    final void renderArticles() {
        View picView;
        View textView;
        // Clearing first means a second call after new data replaces the rows instead of appending
        // to them.
        articleContainer.removeAllViews();
        for (int index = 0; index < newsList.size(); index++) {
            // The first article uses the larger item_article_list layout with
            // FirstNewsClickListener. Every later one uses item_home_article and a
            // NewsItemClickListener given its index. With three articles, index 0 gets the first
            // layout and 1 and 2 get the second. An empty list leaves the container empty.
            if (index == 0) {
                // Inflating with a null parent drops the row root's layout params, so addView
                // gives the row the container's default params instead.
                picView = LayoutInflater.from(getActivity()).inflate(R.layout.item_article_list, null);
                ImageView imageView = (ImageView) picView.findViewById(R.id.iv_news_img);
                TextView titleView = (TextView) picView.findViewById(R.id.tv_news_title);
                TextView readView = (TextView) picView.findViewById(R.id.tv_news_readnum);
                TextView timeView = (TextView) picView.findViewById(R.id.tv_article_time);
                imageLoader.load(getActivity(), newsList.get(index).img, imageView);
                titleView.setText(newsList.get(index).post_title);
                // The read count is the fixed prefix and a space joined to post_hits as text, so a
                // value of 120 shows as the prefix followed by "120".
                readView.setText("阅读 " + newsList.get(index).post_hits);
                timeView.setText(newsList.get(index).post_modified);
                picView.setOnClickListener(new FirstNewsClickListener(this));
                articleContainer.addView(picView);
            } else {
                textView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_article, null);
                ImageView imageView = (ImageView) textView.findViewById(R.id.iv_article_image);
                TextView titleView = (TextView) textView.findViewById(R.id.tv_article_title);
                TextView readView = (TextView) textView.findViewById(R.id.tv_read);
                TextView timeView = (TextView) textView.findViewById(R.id.tv_article_time);
                imageLoader.load(getActivity(), newsList.get(index).img, imageView);
                titleView.setText(newsList.get(index).post_title);
                readView.setText("阅读 " + newsList.get(index).post_hits);
                timeView.setText(newsList.get(index).post_modified);
                articleContainer.addView(textView);
                // The captured index must still match newsList when the row is tapped. If the list
                // changes, renderArticles has to run again.
                textView.setOnClickListener(new NewsItemClickListener(this, index));
            }
        }
    }

    public void logUserAction() {
        // StatusCallback receives the reply. onResume calls this every time it runs.
        requestManager.get(new UserLogRequest(getActivity()), new StatusCallback(this));
    }

    /**
     * True when the trimmed string holds at least two spaces, found by comparing the first and
     * last space positions. For " a b c " trimming gives "a b c", with the first space at 1 and
     * the last at 3, so the result is true. For "a b" both positions are 1, so it is false. A null
     * string throws on trim.
     */
    public boolean hasTwoSpaces(String string) {
        String name = string.trim();
        return name.contains(" ") && name.indexOf(" ") > -1 && name.lastIndexOf(" ") > -1
                && name.lastIndexOf(" ") > name.indexOf(" ");
    }

    void showMiaDialog(String isMia) {
        Log.d("HomeFragment", "isMIA" + isMia);
        //1是未进行
        if ("1".equals(isMia)) {
            // The dialog appears only when isMia is exactly "1"; any other value, null included,
            // does nothing. AutoLoginListener, given this fragment, is passed as the dialog's
            // listener.
            DialogUtils.showAlertDialog(getActivity(), "MIA测试", "您好，您还未进行专业婚恋诊断测试（MIA测试），请尽快完成测试", "去测试", "知道了", new  AutoLoginListener(this));
        }
    }
}
