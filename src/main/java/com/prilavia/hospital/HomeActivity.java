/*
 * Main screen hosting four tab fragments in a CustomViewPager. The BaseActivity hooks build the
 * views and tabs, run an update check, route launch intents to detail screens, register a
 * pay-success receiver and initialize sharing. Location tracking uses the application-wide
 * LocationManager: it is configured and started in onStart and stopped in onStop, with
 * HomeLocationListener storing each fix. Every onResume either reports the push registration ID
 * and a user log for a logged-in user or opens the forced login screen.
 */
package com.prilavia.hospital;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.prilavia.hospital.activity.BaseActivity;
import com.prilavia.hospital.activity.ForceLoginActivity;
import com.prilavia.hospital.activity.ServiceConfirmSlipActivity;
import com.prilavia.hospital.activity.WebViewActivity;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.fragments.ChatFragment;
import com.prilavia.hospital.fragments.HomeNewPageFragment;
import com.prilavia.hospital.fragments.MyFragment;
import com.prilavia.hospital.fragments.RedeemFragment;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.request.CheckUpdateRequest;
import com.prilavia.hospital.request.UserLogRequest;
import com.prilavia.hospital.request.UserUpdateRequest;
import com.prilavia.hospital.share.sdk.ShareHelper;
import com.prilavia.hospital.views.CustomViewPager;
import com.prilavia.hospital.views.LocationManager;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {
	public RadioGroup tabGroup;
	public RadioButton homeTab;
	public RadioButton chatTab;
	public RadioButton myTab;
	public RadioButton redeemTab;
	public CustomViewPager viewPager;
	/**
	 * Indices follow the order of addition: 0 home, 1 chat, 2 redeem, 3 my. onActivityResult,
	 * onBackPressed and onNewIntent cast by these fixed indices.
	 */
	ArrayList<Fragment> fragments = new ArrayList<>();

	private LocationClientOption locationOption;
	private BDLocationListener locationListener = new HomeLocationListener(this);

	ImageView phoneImage;
	private LocationManager locationManager;

	ImageView dotImage;
	ImageView homeDotImage;

	/**
	 * Starting at 0 makes the first back press always show the toast.
	 */
	private long lastBackPressTime = 0;
	/**
	 * Registered in initData and unregistered in onDestroy.
	 */
	private HomePaySuccessReceiver payReceiver;

	/**
	 * NEW_TASK lets a non-Activity context start this screen.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * The boolean extra is read back in onNewIntent to return to the home tab.
	 */
	public static void start(Context context, boolean flag) {
		Log.d("HomeActivity", "flag==" + flag);
		Intent intent = new Intent(context, HomeActivity.class);
		intent.putExtra("flag", flag);
		context.startActivity(intent);
	}

	/**
	 * The manager is stopped before its option is replaced and restarted. The listener registered
	 * here is removed in onStop, so each start/stop pair registers it once.
	 */
	private void startLocation() {
		locationManager = ((HospitalApp)getApplication()).locationManager;
		locationOption = new LocationClientOption();
		locationManager.stop();
		locationOption.setCoorType("bd09ll");
		locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		locationManager.setLocationOption(locationOption);
		locationManager.registerListener(locationListener);
		locationManager.start();
	}
	
	private void addHomeFragment() {
		HomeNewPageFragment homeFragment = new HomeNewPageFragment();
		fragments.add(homeFragment);
	}

	private void addChatFragment() {
		ChatFragment fragment = new ChatFragment();
		fragments.add(fragment);
	}

	private void addRedeemFragment() {
		RedeemFragment fragment = new RedeemFragment();
		fragments.add(fragment);
	}

	private void addMyFragment() {
		MyFragment fragment = new MyFragment();
		fragments.add(fragment);
	}

	/**
	 * Type "901" opens WebViewActivity and "902" opens ServiceConfirmSlipActivity, both with
	 * pageId. Any other or absent type opens nothing.
	 */
	public void handleIntent(Intent intent) {
		String type = intent.getStringExtra("type");
		String pageId = intent.getStringExtra("pageId");
		if ("901".equals(type)) {
			WebViewActivity.start(activity, pageId);
		}
		if ("902".equals(type)) {
			ServiceConfirmSlipActivity.start(this, pageId);
		}
	}

	/**
	 * All four tabs are reset to grey first, so exactly the passed button ends up highlighted when
	 * it is one of them.
	 */
	public void selectTab(RadioButton button) {
		homeTab.setTextColor(Color.parseColor("#b0b0b0"));
		chatTab.setTextColor(Color.parseColor("#b0b0b0"));
		myTab.setTextColor(Color.parseColor("#b0b0b0"));
		redeemTab.setTextColor(Color.parseColor("#b0b0b0"));

		button.setTextColor(Color.parseColor("#ff6d32"));

	}

	/**
	 * The response goes to CheckUpdateCallback, which may show the update dialog.
	 */
	public void checkUpdate() {
		HttpManager.getInstance().get(new CheckUpdateRequest(this), new CheckUpdateCallback(this));
	}

	public void uploadUserLog() {
		requestManager.get(new UserLogRequest(this), new HomeStatusCallback(this));
	}

	@Override
	public void initViews() {
		// The splash is started on top of this activity, so the home screen is already underneath
		// when the splash finishes.
		SplashActivity.start(this);

		dotImage = (ImageView) findViewById(R.id.iv_dot);
		homeDotImage = (ImageView) findViewById(R.id.iv_home_dot);
		tabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
		homeTab = (RadioButton) findViewById(R.id.main_tab_home);
		chatTab = (RadioButton) findViewById(R.id.main_tab_chat);
		redeemTab = (RadioButton) findViewById(R.id.main_tab_redeem);
		myTab = (RadioButton) findViewById(R.id.main_tab_my);
		phoneImage = (ImageView) findViewById(R.id.iv_phone);
		viewPager = (CustomViewPager) findViewById(R.id.viewpager);

		addHomeFragment();
		addChatFragment();
		addRedeemFragment();
		addMyFragment();

		// A limit of 5 exceeds the four pages, so no page is torn down when switching tabs.
		viewPager.setOffscreenPageLimit(5);
		viewPager.setAdapter(new HomePagerAdapter(this, getSupportFragmentManager()));
	}

	@Override
	public void initData() {
		checkUpdate();
		handleIntent(getIntent());

		payReceiver = new HomePaySuccessReceiver(this);
		IntentFilter filter = new IntentFilter();
		// The action string must match exactly what the sender broadcasts.
		filter.addAction("MIAPaySucess");
		registerReceiver(payReceiver, filter);

		ShareHelper.init(activity);
	}

	@Override
	public boolean isSwipeBackEnabled() {
		return false;
	}

	@Override
	public void setListeners() {
		tabGroup.setOnCheckedChangeListener(new HomeTabCheckListener(this));
		homeTab.setOnTouchListener(new HomeTabHomeTouchListener(this));
		chatTab.setOnTouchListener(new HomeTabChatTouchListener(this));
		phoneImage.setOnTouchListener(new HomeCallTouchListener(this));
		redeemTab.setOnTouchListener(new HomeRedeemTouchListener(this));
		myTab.setOnTouchListener(new HomeMyTouchListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_home;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded only to MyFragment, and only while page 3 is showing.
		switch (viewPager.getCurrentItem()) {
			case 3:
				((MyFragment)fragments.get(3)).onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// On the redeem page, the web view's history is consumed first. Otherwise two presses
		// within 2000 ms exit. Example: a press at 10000 shows the toast; a press at 11500 (1500
		// later) exits; a press at 12500 instead (2500 later) shows the toast again and restarts
		// the window.
		if(2==viewPager.getCurrentItem() && ((RedeemFragment)fragments.get(2)).webView.canGoBack()){
			((RedeemFragment)fragments.get(2)).webView.goBack();
		} else {
			long currentMillis = System.currentTimeMillis();
			if (currentMillis - lastBackPressTime > 2000) {
				AppUtils.showToast("再按一次退出程序");
				lastBackPressTime = currentMillis;
			} else {
				finish();
				// Ends the whole process after finish, not just this activity.
				System.exit(0);
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
		// Returns to tab 0, checks its radio button and reloads the home page when the "flag"
		// extra is true.
		if (intent.getBooleanExtra("flag", false)) {
			viewPager.setCurrentItem(0);
			tabGroup.check(R.id.main_tab_home);
			((HomeNewPageFragment)fragments.get(0)).loadHomePage();
		}
	}

	@Override
	protected void onResume() {
		// Runs on every resume, so a logged-out user is sent to ForceLoginActivity each time this
		// screen comes back.
		super.onResume();
		String registrationID = JPushInterface.getRegistrationID(activity);
		Log.i("RegistrationID", registrationID);
		if (isLoggedIn()) {
			HttpManager.getInstance().post(new UserUpdateRequest(activity, registrationID), new ResultCallback());

			uploadUserLog();
		} else {
			ForceLoginActivity.start(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		startLocation();
	}

	@Override
	protected void onStop() {
		// Unregisters before stopping, mirroring the registration in startLocation.
		locationManager.unregisterListener(locationListener);
		locationManager.stop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in initData. Unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(payReceiver);
	}
}
