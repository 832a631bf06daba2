/*
 * Checks the My tab of the home screen for a registered user, a counsellor and a logged-out
 * visitor, and changes the avatar from the gallery and from the camera. Each test runs on a fresh
 * AppRunner. opens taps an item, checks the simple class name of the screen that appears, goes
 * back and returns that screen. pref reads the default shared preferences. For the avatar, the
 * test registers MediaProvider as the media store and writes real JPEG files for the app to crop.
 * cropAndUpload then compares the cropped file with the bytes served from the saved avatar URL.
 */
package com.prilavia.hospital.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.prilavia.hospital.AppRunner;
import com.prilavia.hospital.HomeActivity;
import com.prilavia.hospital.R;
import com.prilavia.hospital.activity.CropActivity;
import com.prilavia.hospital.activity.ForceLoginActivity;
import com.prilavia.hospital.activity.MyAppointmentActivity;
import com.prilavia.hospital.config.StoragePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;

/** J15: the My tab by account state, its items, and a new avatar from the camera or the gallery. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** The system's media provider, which the platform asks to scan the camera's output file; the file stays its own URI. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            // The path given to call comes back unchanged as a file Uri under EXTRA_STREAM, so the
            // app keeps using the camera file itself.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        // Nothing else is asked of it.
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Taps the item: the screen of that name opens; back returns to the tab. */
    private Activity opens(int item, String screen) {
        runner.click(item);
        Activity opened = runner.top();
        // Only the simple class name is compared, so the package does not matter.
        assertEquals(screen, opened.getClass().getSimpleName());
        Steps.back(runner);
        // Before the next item is tapped, the home screen must be on top again.
        runner.top(HomeActivity.class);
        return opened;
    }

    private String pref(String key) {
        // A missing key reads as an empty string, so callers compare without null checks.
        return PreferenceManager.getDefaultSharedPreferences(runner.top()).getString(key, "");
    }

    @Test
    public void userSeesProfileAndEachItemOpensItsScreen() {
        Steps.register(runner, "13911120001");
        // The tab shows the nickname given during registration and then the user's menu.
        runner.runUntil("user info", () -> runner.visibleTexts().contains("小李\n婚恋测试\n我的预约\n我的订单\n我的专家"));
        // A user account keeps the counsellor menu hidden.
        assertEquals(View.GONE, runner.top().findViewById(R.id.ll_logged_counselor).getVisibility());
        opens(R.id.ll_my_time, "MyAppointmentActivity");
        opens(R.id.ll_my_order, "MyOrderActivity");
        opens(R.id.ll_my_expert, "MyExpertActivity");
        opens(R.id.ll_my_buyservice, "PurchaseActivity");
        opens(R.id.ll_my_setting, "SettingActivity");
        opens(R.id.iv_my_edit, "PerfectInfoActivity");
        // The contracts page URL ends with the user id stored at login.
        assertEquals("http://care.heartbridge.example/index.php?g=webview&m=index&a=mycontract&userid=" + pref("user_id"),
                opens(R.id.ll_my_contracts, "WebViewActivity").getIntent().getStringExtra("url"));
        runner.click(R.id.ll_my_kefu);
        assertEquals("tel:4000000000", runner.nextOutsideIntent().getDataString());
    }

    @Test
    public void counsellorGetsTheCounsellorMenu() {
        Steps.counsellor(runner);
        runner.runUntil("user info", () -> runner.visibleTexts().contains("林静\n我的预约\n我的订单\n关于我们\n设置"));
        // The counsellor account hides the user menu instead.
        assertEquals(View.GONE, runner.top().findViewById(R.id.ll_logged_commun).getVisibility());
        opens(R.id.ll_counselor_time, "MySubscribeActivity");
        opens(R.id.ll_counselor_order, "CounselorOrderActivity");
    }

    @Test
    public void loggedOutItemsOpenOnlyTheLoginScreen() {
        // Launching without an account ends on the login screen, with the home screen beneath it.
        runner.launch();
        runner.runUntil("login screen", () -> runner.top() instanceof ForceLoginActivity);
        HomeActivity home = runner.find(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_my_not_logged).getVisibility());
        // Each item, even settings, opens only the login screen again.
        for (int item : new int[] {R.id.tv_my_login, R.id.ll_my_time, R.id.ll_my_setting}) {
            home.findViewById(item).performClick();
            runner.settle();
            runner.top(ForceLoginActivity.class);
        }
        // No appointment screen was ever created behind the login screen.
        assertNull(runner.find(MyAppointmentActivity.class));
    }

    private static void writePhoto(File file) throws IOException {
        // A small solid-colour bitmap compressed as JPEG at quality 90, so the app gets a real
        // decodable image to crop.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** "确定" on the crop screen: the server serves the cropped JPEG as the new avatar, which the tab then shows. */
    private void cropAndUpload() throws IOException {
        CropActivity crop = runner.top(CropActivity.class);
        // The old URL is kept so the wait below can tell when the upload has replaced it.
        String before = pref("avatarUrl");
        runner.click(R.id.title_ritht_text);
        runner.runUntil("upload", () -> "上传成功".equals(runner.toast()));
        runner.runUntil("new avatar", () -> !before.equals(pref("avatarUrl")));
        // The crop screen's result carries the saved file's path under saveBitmap.
        byte[] cropped = Files.readAllBytes(new File(shadowOf(crop).getResultIntent().getStringExtra("saveBitmap")).toPath());
        // JPEG data starts with the byte 0xFF of its start-of-image marker.
        assertEquals("JPEG", (byte) 0xFF, cropped[0]);
        // The server must serve exactly the cropped bytes at the new avatar URL.
        assertArrayEquals(cropped, new URL(pref("avatarUrl")).openStream().readAllBytes());
        ImageView photo = (ImageView) runner.top(HomeActivity.class).findViewById(R.id.iv_my_photo);
        runner.runUntil("avatar shown, no longer the icon", () -> !(photo.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void avatarFromTheGalleryThenTheCameraIsCroppedUploadedAndShown() throws IOException {
        Steps.register(runner, "13911120002");
        // With storage removed, the camera is refused with a toast and no outside intent is sent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        runner.click(R.id.iv_my_photo);
        runner.clickInDialog("拍照");
        assertEquals("SD卡不可用", runner.toast());
        assertNull(runner.nextOutsideIntent());

        File pictures = new File(StoragePaths.picDir); // a phone where the app never saved a picture
        // Deleting the pictures folder and its files makes the app create the folder itself before
        // it saves.
        for (String name : pictures.exists() ? pictures.list() : new String[0]) {
            new File(pictures, name).delete();
        }
        pictures.delete();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        runner.click(R.id.iv_my_photo);
        runner.clickInDialog("从相册选择");
        // The gallery choice starts an outside ACTION_PICK activity.
        Intent pick = runner.nextOutsideIntent();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(runner.top().getCacheDir(), "picked.jpg");
        writePhoto(picked);
        // Returns the written file's Uri as if the gallery had chosen it.
        shadowOf(runner.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        runner.settle();
        cropAndUpload();

        // Registers the provider under the media store authority so the platform's scan call is
        // answered.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        runner.click(R.id.iv_my_photo);
        runner.clickInDialog("拍照");
        Intent camera = runner.nextOutsideIntent();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes the photo where the app asked the camera to save it, as a camera would.
        writePhoto(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The camera returns no data intent, so the app must read its own output path.
        shadowOf(runner.top()).receiveResult(camera, Activity.RESULT_OK, null);
        runner.settle();
        cropAndUpload();
    }
}
