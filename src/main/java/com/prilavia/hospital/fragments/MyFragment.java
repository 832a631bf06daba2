/*
 * Builds the profile tab. It switches between logged-out, regular-user and expert layouts, sends
 * taps to login-gated screens, handles avatar capture, gallery pick, crop and upload, and listens
 * for a pay-success broadcast. initData registers the receiver and runs updateLoginViews, and
 * onResume repeats that so the layout follows login changes made on other screens.
 * onActivityResult passes request codes 10000 and 10001 on to the crop screen and 10002 on to the
 * upload, with photoPath carrying the file path between those steps.
 */
package com.prilavia.hospital.fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavia.hospital.BaseFragment;
import com.prilavia.hospital.R;
import com.prilavia.hospital.activity.CounselorOrderActivity;
import com.prilavia.hospital.activity.CropActivity;
import com.prilavia.hospital.activity.ForceLoginActivity;
import com.prilavia.hospital.activity.MyAppointmentActivity;
import com.prilavia.hospital.activity.MyExpertActivity;
import com.prilavia.hospital.activity.MyOrderActivity;
import com.prilavia.hospital.activity.MySubscribeActivity;
import com.prilavia.hospital.activity.PerfectInfoActivity;
import com.prilavia.hospital.activity.PurchaseActivity;
import com.prilavia.hospital.activity.SettingActivity;
import com.prilavia.hospital.activity.WebViewActivity;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.BitmapUtils;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ConfigManager;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.request.UserGetUserInfoRequest;
import com.prilavia.hospital.request.UserUpdateRequest;
import com.prilavia.hospital.views.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

public class MyFragment extends BaseFragment {

    private TextView loginText;
    private LinearLayout commonTestLayout;
    private LinearLayout timeLayout;
    private RelativeLayout orderLayout;
    private LinearLayout expertLayout;
    private LinearLayout buyServiceLayout;
    private LinearLayout contractsLayout;
    private LinearLayout kefuLayout;
    private LinearLayout aboutLayout;
    private LinearLayout settingLayout;
    private LinearLayout notLoggedLayout;
    private RelativeLayout loggedRelativeLayout;
    private LinearLayout loggedCommunLayout;
    private LinearLayout loggedCounselorLayout;

    /**
     * Carries the image path across screen round trips. It is set to a fresh path when the avatar
     * is tapped, read back for result 10000, and then replaced by the compressed and cropped
     * paths.
     */
    private String photoPath;

    RoundedImageView photoImage;
    private LinearLayout counselorTimeLayout;
    private LinearLayout counselorOrderLayout;
    private LinearLayout counselorSettingLayout;
    private LinearLayout counselorAboutLayout;
    public ImageView editImage;
    public ImageView dotImage;

    TextView nicknameText;

    /**
     * Logged out: shows the login prompt and the regular menu, and hides the profile header and
     * the expert menu. Logged in: shows the header and picks the menu by the expert flag, then
     * requests user info. Because onResume calls this too, every resume while logged in sends one
     * info request.
     */
    private void updateLoginViews() {
        if (!isLoggedIn()) {
            notLoggedLayout.setVisibility(View.VISIBLE);
            loggedRelativeLayout.setVisibility(View.GONE);
            loggedCounselorLayout.setVisibility(View.GONE);
            loggedCommunLayout.setVisibility(View.VISIBLE);
        } else {
            notLoggedLayout.setVisibility(View.GONE);
            loggedRelativeLayout.setVisibility(View.VISIBLE);

            // Only the exact text "1" selects the expert menu. Any other value, including null,
            // falls to the regular menu.
            if ("1".equals(ConfigPrefs.getInstance(getActivity()).getIsExpert())) {
                loggedCommunLayout.setVisibility(View.GONE);
                loggedCounselorLayout.setVisibility(View.VISIBLE);
            } else {
                loggedCommunLayout.setVisibility(View.VISIBLE);
                loggedCounselorLayout.setVisibility(View.GONE);
            }

            loadUserInfo();
        }
    }

    /**
     * The response is handled by UserInfoResponseHandler, which receives this fragment so it can
     * update the profile views.
     */
    final void loadUserInfo() {
        requestManager.get(new UserGetUserInfoRequest(getActivity(), ConfigPrefs.getInstance(getActivity()).getUserId()), new UserInfoResponseHandler(this));
    }

    @Override
    public void initView() {
        dotImage = (ImageView) rootView.findViewById(R.id.iv_my_dot);

        editImage = (ImageView) rootView.findViewById(R.id.iv_my_edit);
        loginText = (TextView) rootView.findViewById(R.id.tv_my_login);
        nicknameText = (TextView) rootView.findViewById(R.id.tv_my_nickname);
        photoImage = (RoundedImageView) rootView.findViewById(R.id.iv_my_photo);
        commonTestLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_test);
        timeLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_time);
        orderLayout = (RelativeLayout) rootView.findViewById(R.id.ll_my_order);
        expertLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_expert);
        buyServiceLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_buyservice);
        contractsLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_contracts);
        kefuLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_kefu);
        aboutLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_about);
        settingLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_setting);

        notLoggedLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_not_logged);
        loggedCommunLayout = (LinearLayout) rootView.findViewById(R.id.ll_logged_commun);
        loggedCounselorLayout = (LinearLayout) rootView.findViewById(R.id.ll_logged_counselor);

        counselorTimeLayout = (LinearLayout) rootView.findViewById(R.id.ll_counselor_time);
        counselorOrderLayout = (LinearLayout) rootView.findViewById(R.id.ll_counselor_order);
        counselorAboutLayout = (LinearLayout) rootView.findViewById(R.id.ll_counselor_about);
        counselorSettingLayout = (LinearLayout) rootView.findViewById(R.id.ll_counselor_setting);
        loggedRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_logged);

    }

    /**
     * Kept as a field because the same instance must be passed to unregisterReceiver in
     * onDestroyView.
     */
    private PaySuccessReceiver receiver;

    @Override
    public void initData() {
        //注册广播接收者
        receiver = new PaySuccessReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // The action text must match exactly what the sender broadcasts, or the receiver never
        // fires.
        intentFilter.addAction("MIAPaySucess");
        getActivity().registerReceiver(receiver, intentFilter);

        updateLoginViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void initListener() {
        loginText.setOnClickListener(this);
        commonTestLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        expertLayout.setOnClickListener(this);
        buyServiceLayout.setOnClickListener(this);
        contractsLayout.setOnClickListener(this);
        kefuLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);

        notLoggedLayout.setOnClickListener(this);
        loggedRelativeLayout.setOnClickListener(this);
        photoImage.setOnClickListener(this);
        editImage.setOnClickListener(this);

        counselorTimeLayout.setOnClickListener(this);
        counselorOrderLayout.setOnClickListener(this);
        counselorSettingLayout.setOnClickListener(this);
        counselorAboutLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // The camera result reads the file at photoPath, set when the avatar was tapped, rather
        // than the result Intent. The file is compressed twice, and cropping starts only if a path
        // comes back.
        if (requestCode == 10000) {//拍照
            photoPath = AppUtils.compressImageFile(getActivity(),photoPath);
            photoPath = BitmapUtils.compressAndSave(photoPath);

            if (photoPath!=null){
                CropActivity.start(getActivity(), photoPath);
            }
        } else if (requestCode == 10001 && result != null) {//从相册选择
            photoPath = AppUtils.getRealPathFromUri(getActivity(), result.getData());
            photoPath = BitmapUtils.compressAndSave(photoPath);

            if (photoPath!=null){
                CropActivity.start(getActivity(), photoPath);
            }

        } else if (requestCode == 10002 && result != null) {
            String url = result.getStringExtra("saveBitmap");
            photoPath = AppUtils.compressImageFile(getActivity(), url);

            DialogUtils.showProgressDialog(getActivity());
            requestManager.post(new UserUpdateRequest(getActivity(), null, null, photoPath), new UploadCallback(this));
        }
    }

    /**
     * Most menu entries check isLoggedIn first and send a logged-out user to ForceLoginActivity.
     * Otherwise they log an analytics event code and open their screen. The login, photo, edit and
     * customer-service entries skip that check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_login:
                MobclickAgent.onEvent(getActivity(), "C1");

                ForceLoginActivity.start(getActivity());
                break;

            case R.id.iv_my_photo:
                // A new path is generated on each tap so the camera writes to a fresh file, which
                // onActivityResult then reads back.
                photoPath = AppUtils.generateImagePath();
                DialogUtils.showPhotoSelectDialog(getActivity(), photoPath);
                break;

            case R.id.iv_my_edit:
                PerfectInfoActivity.startWithInvokeType(getActivity(), 1);
                break;

            case R.id.ll_my_test:
                if (!isLoggedIn()) {
                    ForceLoginActivity.start(getActivity());
                } else {
                    MobclickAgent.onEvent(getActivity(), "C2");

                    WebViewActivity.start(getActivity(), "http://care.heartbridge.example/specialty_test/www/www/ajax/action.php?_act=autologin");
                }
                break;

            case R.id.ll_my_time:
                if (!isLoggedIn()) {
                    ForceLoginActivity.start(getActivity());
                } else {
                    MobclickAgent.onEvent(getActivity(), "C3");

                    MyAppointmentActivity.start(getActivity());
                }
                break;

            case R.id.ll_my_order:
                if (!isLoggedIn()) {
                    ForceLoginActivity.start(getActivity());
                } else {
                    MobclickAgent.onEvent(getActivity(), "C4");

                    MyOrderActivity.start(getActivity());
                }
                break;

            case R.id.ll_my_expert:
                if (!isLoggedIn()) {
                    ForceLoginActivity.start(getActivity());
                } else {
                    MobclickAgent.onEvent(getActivity(), "C5");

                    MyExpertActivity.start(getActivity());
                }
                break;

            case R.id.ll_my_buyservice:
                if (!isLoggedIn()) {
                    ForceLoginActivity.start(getActivity());
                } else {
                    MobclickAgent.onEvent(getActivity(), "C6");

                    PurchaseActivity.start(getActivity());
                }
                break;

            case R.id.ll_my_contracts:
                if (!isLoggedIn()) {
                    ForceLoginActivity.start(getActivity());
                } else {
                    MobclickAgent.onEvent(getActivity(), "C7");

                    // The contracts page is opened with the current user id appended as the userid
                    // query parameter.
                    WebViewActivity.start(getActivity(), "http://care.heartbridge.example/index.php?g=webview&m=index&a=mycontract&userid=" + ConfigPrefs.getInstance(getActivity()).getUserId());
                }
                break;

            case R.id.ll_my_kefu:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. This entry is available without logging in.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ConfigManager.getInstance(getActivity()).getTel()));
                startActivity(intent);
                break;

            // The regular and expert menus share the about and setting handling, so both ids take
            // the same path.
            case R.id.ll_my_about:
            case R.id.ll_counselor_about:
                if (!isLoggedIn()) {
                    ForceLoginActivity.start(getActivity());
                } else {
                    WebViewActivity.start(getActivity(), "http://care.heartbridge.example/index.php?g=webview&m=index&a=about");
                }
                break;

            case R.id.ll_my_setting:
            case R.id.ll_counselor_setting:
                if (!isLoggedIn()) {
                    ForceLoginActivity.start(getActivity());
                } else {
                    SettingActivity.start(getActivity());
                }
                break;

            case R.id.ll_counselor_time:
                if (!isLoggedIn()) {
                    ForceLoginActivity.start(getActivity());
                } else {
                    // The expert time and order entries log the same codes, C3 and C4, as the
                    // regular time and order entries.
                    MobclickAgent.onEvent(getActivity(), "C3");

                    MySubscribeActivity.start(getActivity());
                }
                break;

            case R.id.ll_counselor_order:
                if (!isLoggedIn()) {
                    ForceLoginActivity.start(getActivity());
                } else {
                    MobclickAgent.onEvent(getActivity(), "C4");
                    CounselorOrderActivity.start(getActivity());
                }
                break;
        }
    }

    /**
     * Re-running updateLoginViews here refreshes the layout after returning from login, settings
     * or profile screens.
     */
    @Override
    public void onResume() {
        super.onResume();

        updateLoginViews();
    }

}
