package com.prilavia.hospital;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric the way the system would: the backend stand-in on a free port
 * (the app's server setting points at it), the launcher activity from the manifest, and every
 * activity the app starts opened on top, honouring singleTop/singleTask, with results handed back
 * to the activity below and finished activities closed.
 */
public class AppRunner {

    public final Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<IntentForResult> starts = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();

    public AppRunner() {
        forgetSingletons();
        // Frames wait for the clock, as on a device; run freely they would move the clock by a
        // whole animation at once and close timed screens, such as the splash, early.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        oneRequestAtATime();
        backend = Backend.start(0);
        System.setProperty("hospital.server", backend.url());
    }

    /**
     * Robolectric gives each test a new Application but keeps static fields; the app's singletons
     * hold the previous test's context and preferences, so they are dropped here.
     */
    private static void forgetSingletons() {
        String[] owners = {"manager.ConfigPrefs", "manager.ConfigManager", "manager.HttpManager", "manager.ImageLoader",
                "manager.WxPayManager", "manager.AlipayManager", "dialog.DialogUtils", "dialog.AppUtils", "share.sdk.ShareHelper"};
        try {
            for (String owner : owners) {
                for (java.lang.reflect.Field field : Class.forName("com.prilavia.hospital." + owner).getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (java.lang.reflect.Modifier.isStatic(modifiers) && !java.lang.reflect.Modifier.isFinal(modifiers)
                            && !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The app's one client runs its requests on one shared context, where a request running beside
     * another can read that one's released connection and fail; here they run one at a time.
     */
    private static void oneRequestAtATime() {
        try {
            java.lang.reflect.Field field = com.prilavia.hospital.manager.HttpManager.class.getDeclaredField("client");
            field.setAccessible(true);
            com.prilavia.hospital.manager.HttpManager.getInstance();
            ((com.loopj.android.http.AsyncHttpClient) field.get(null))
                    .setThreadPool(java.util.concurrent.Executors.newSingleThreadExecutor());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void stop() {
        backend.stop();
    }

    /** Opens the manifest's launcher activity and runs until the app is quiet. */
    public Activity launch() {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return top();
    }

    /** Closes every screen, as when the user leaves the app, and opens the launcher again. */
    public Activity relaunch() {
        while (!stack.isEmpty()) {
            starts.remove(stack.size() - 1);
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
        return launch();
    }

    /** Opens an activity as if another screen of the app had started it. */
    public Activity open(Intent intent) {
        deliver(new IntentForResult(intent, -1, null));
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("top is " + (top == null ? "nothing" : top.getClass().getName()) + ", not " + type.getName());
        }
        return (T) top;
    }

    /** The oldest intent the app sent to another app (dialer, browser, camera...) not yet taken. */
    public Intent nextOutsideIntent() {
        return outside.isEmpty() ? null : outside.remove(0);
    }

    /** The topmost open activity of this type, or null. */
    public <T extends Activity> T find(Class<T> type) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (type.isInstance(stack.get(i).get())) {
                return type.cast(stack.get(i).get());
            }
        }
        return null;
    }

    /** Clicks the view with this id in the top activity, then runs until the app is quiet. */
    public void click(int id) {
        View view = top().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " in " + top());
        }
        view.performClick();
        settle();
    }

    /** Runs the main looper, the network and started activities for a short quiet spell. */
    public void settle() {
        runFor(300);
    }

    /** Runs for the given time on the app's clock, following the network as it answers. */
    public void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs until the condition holds; fails after ten seconds. */
    public void runUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; top is " + top());
            }
            step(20);
        }
        settle();
    }

    /** Advances the main looper's clock by millis, sleeping the same time for the network. */
    private void step(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric hands the started activities back newest first; the system starts them in
        // the order the app asked.
        List<IntentForResult> started = new ArrayList<>();
        IntentForResult next;
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            started.add(0, next);
        }
        for (IntentForResult start : started) {
            if (app.getPackageName().equals(component(start.intent).getPackageName())) {
                deliver(start);
            } else {
                outside.add(start.intent);
            }
        }
        closeFinished();
    }

    private ComponentName component(Intent intent) {
        ComponentName name = intent.getComponent();
        return name != null ? name : new ComponentName("", "");
    }

    private void deliver(IntentForResult started) {
        ComponentName name = component(started.intent);
        int launchMode;
        try {
            launchMode = app.getPackageManager().getActivityInfo(name, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(name + " is not in the manifest", e);
        }
        if (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.getClass().getName().equals(name.getClassName())
                        && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || i == stack.size() - 1)) {
                    boolean covered = i < stack.size() - 1;
                    while (stack.size() > i + 1) {
                        starts.remove(stack.size() - 1);
                        ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                        above.pause().stop().destroy();
                    }
                    if (covered) {
                        stack.get(i).restart().newIntent(started.intent).resume();
                    } else {
                        stack.get(i).pause().newIntent(started.intent).resume();
                    }
                    return;
                }
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(name.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, started.intent).setup();
        stack.add(controller);
        starts.add(started);
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    private void closeFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity activity = controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            IntentForResult started = starts.remove(i);
            controller.pause();
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                if (started.requestCode >= 0) {
                    shadowOf(below.get()).receiveResult(started.intent, shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                }
                if (below.get().isFinishing()) {
                    continue;
                }
                below.restart().resume();
            }
            controller.stop().destroy();
        }
    }

    /** The visible texts of the top activity, one per line, in layout order. */
    public String visibleTexts() {
        StringBuilder texts = new StringBuilder();
        collectTexts(top().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    /** The latest dialog if it is showing, else null. */
    public android.app.Dialog dialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The visible texts of the showing dialog, or "" when none shows. */
    public String dialogTexts() {
        StringBuilder texts = new StringBuilder();
        if (dialog() != null) {
            collectTexts(dialog().getWindow().getDecorView(), texts);
        }
        return texts.toString();
    }

    /** Clicks the view showing exactly this text in the showing dialog, then runs on. */
    public void clickInDialog(String text) {
        View view = findText(dialog().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog: " + dialogTexts());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** The text of the latest toast (the app's toasts use layout_toast's tv_content). */
    public String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.tv_content);
        return text != null ? text.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger pulls the list down from its top. No frames are drawn under Robolectric, so the call
     * the settled spinner makes to its listener is made here.
     */
    public void pullDown(android.support.v4.widget.SwipeRefreshLayout layout) {
        long time = android.os.SystemClock.uptimeMillis();
        for (int y = 50; y <= 650; y += 10) {
            int action = y == 50 ? android.view.MotionEvent.ACTION_DOWN
                    : y == 650 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, 100, y, 0));
        }
        if (!layout.isRefreshing()) {
            throw new AssertionError("the pull started no refresh");
        }
        try {
            java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** Types into the EditText with this id in the top activity. */
    public void type(int id, String text) {
        ((android.widget.EditText) top().findViewById(id)).setText(text);
        settle();
    }

    /**
     * Logs in through the app's own screens, from the force-login screen once the splash beneath
     * it has closed: phone login, the number and password typed, "登录".
     */
    public void logIn(String mobile, String password) {
        runUntil("splash closed", () -> find(SplashActivity.class) == null);
        click(R.id.ll_phone_login);
        type(R.id.et_login_phone, mobile);
        type(R.id.et_login_password, password);
        click(R.id.tv_login);
        runUntil("login answered", () -> !(top() instanceof com.prilavia.hospital.activity.LoginActivity));
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
