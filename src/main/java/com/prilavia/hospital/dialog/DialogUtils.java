/*
 * Static helpers that build and show the app's dialogs. Most show methods inflate a layout, size
 * or animate it, wire its views to small listener classes in this package and then show it;
 * results come back through DialogButtonListener, DialogCallback, IndexSelectListener or
 * ResultCallback. The only shared state is the progress dialog in one static field, which
 * showProgressDialog replaces and dismissProgress closes. showDatePicker chains a date picker into
 * a time picker, and toTimestamp turns the resulting "yyyy-MM-dd HH:mm" text into epoch seconds.
 */
package com.prilavia.hospital.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilavia.hospital.R;
import com.prilavia.hospital.share.sdk.ShareHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

public class DialogUtils {

    private static DialogUtils instance = null;
    /**
     * Holds the one progress dialog shared across calls. It is not set back to null after
     * dismissal, so it keeps pointing at the last dialog created.
     */
    private static android.app.Dialog progressDialog;

    /**
     * Parses in the default time zone. Text whose start does not match "yyyy-MM-dd HH:mm" throws
     * ParseException.
     */
    public static String toTimestamp(String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt = sdf.parse(date);
        // Example: 1500000000123 ms gives the string "1500000000123" and the result "1500000000",
        // which is truncated, not rounded.
        String string = String.valueOf(dt.getTime());
        // drop the last three digits to turn milliseconds into seconds
        return string.substring(0, string.length() - 3);
    }

    /**
     * Cancels and then dismisses the shared progress dialog if the field is non-null. Any
     * exception from either call is caught and ignored.
     */
    public static void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.cancel();
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens a date picker set to today. The choice passes through DatePickedListener into a time
     * picker and ends in resultCallback.onResult with the formatted text and the epoch seconds.
     */
    public static void showDatePicker(final Activity activity, final ResultCallback resultCallback) {
        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickedListener(resultCallback, activity), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        datePickerDialog.setAccentColor(Color.parseColor("#ff6d32"));
        datePickerDialog.setTitle("");
        datePickerDialog.show(activity.getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Shows the call dialog at 90% of the screen width. tv_dismiss reports onFailure(null) and
     * tv_send reports onSuccess(null), each after dismissing; closing by back press or outside
     * touch calls neither method.
     */
    public static void showCallDialog(Activity context, final DialogButtonListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_call, null);
        LinearLayout llWrap = (LinearLayout) view.findViewById(R.id.ll_wrap);
        // The cast to LinearLayout.LayoutParams requires ll_wrap's parent in the layout to be a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llWrap.getLayoutParams();
        // Example: a 1000-pixel screen gives (int)(1000 * 0.9) = 900 pixels, because the cast
        // truncates.
        params.width = (int) (AppUtils.getScreenWidth(context) * 0.9);
        llWrap.setLayoutParams(params);
        final Dialog dialog = new Dialog(context, R.style.dialog_styles);
        view.findViewById(R.id.tv_dismiss).setOnClickListener(new CancelSelectListener(dialog, listener));
        view.findViewById(R.id.tv_send).setOnClickListener(new ConfirmSelectListener(dialog, listener));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Initialises ShareHelper and then shows a full-screen share sheet. ll_wx reports index 0 and
     * ll_py reports index 1 to the listener after dismissing; the two dismiss views only close the
     * sheet.
     */
    public static void showShareDialog(Activity context, final IndexSelectListener listener) {
        ShareHelper.init(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        final Dialog dialog = new Dialog(context, R.style.advertTranslucentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Moves the share panel up from one parent height below its place to its own position over
        // 1000 ms, and setFillAfter keeps it at the end position.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        mShowAction.setFillAfter(true);
        mShowAction.setDuration(1000);
        view.findViewById(R.id.dialog_share_ll).startAnimation(mShowAction);
        view.findViewById(R.id.ll_wx).setOnClickListener(new ShareWechatListener(dialog, listener));
        view.findViewById(R.id.ll_py).setOnClickListener(new ShareMomentsListener(dialog, listener));
        view.findViewById(R.id.dialog_view_dismiss1).setOnClickListener(new DialogDismissListener(dialog));
        view.findViewById(R.id.dialog_view_dismiss2).setOnClickListener(new DialogCloseListener(dialog));
        view.startAnimation(AnimationHelper.createPopupAnimation(context));
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Shows a photo source chooser. ll_picture is wired to CaptureClickListener with destPath and
     * ll_photo to PickImageClickListener, and both get the dialog; no result callback passes
     * through here.
     */
    public static void showPhotoSelectDialog(final Activity context, final String destPath) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo_select, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_styles);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.findViewById(R.id.ll_picture).setOnClickListener(new CaptureClickListener(destPath, context, dialog));
        view.findViewById(R.id.ll_photo).setOnClickListener(new PickImageClickListener(context, dialog));
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Shows a MaterialDialog with the given title, message and button labels. Positive dismisses
     * and then calls onSuccess(dialog); negative calls onFailure(dialog) and then dismisses.
     */
    public static void showAlertDialog(Activity context, String title, String content, String positive, String negative, final DialogButtonListener listener) {
        me.drakeet.materialdialog.MaterialDialog dialog = new me.drakeet.materialdialog.MaterialDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setPositiveButton(positive, new AlertPositiveListener(dialog, listener));
        dialog.setNegativeButton(negative, new AlertNegativeListener(listener, dialog));
        dialog.show();
    }

    /**
     * Dismisses any earlier progress dialog and stores a new title-less one. The new dialog
     * ignores outside touches and, through DialogKeyListener, a non-repeated back press, so
     * callers close it with dismissProgress.
     */
    public static void showProgressDialog(Context context) {
        dismissProgress();
        progressDialog = new Dialog(context, R.style.dialog_styles);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.progress_dialog, null);
        progressDialog.setContentView(view);
        progressDialog.setCancelable(true);
        progressDialog.setOnKeyListener(new DialogKeyListener());
        progressDialog.setCanceledOnTouchOutside(false);
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Shows the question dialog at 92% of the screen width, and outside touches do not close it.
     * Cancel calls onDialogClosed before dismissing; send goes through QuestionSubmitListener,
     * which leaves the dialog open and passes it to onDialogConfirmed.
     */
    public static void showAskQuestionDialog(final Context context, final DialogCallback listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ask_question, null);
        LinearLayout llWrap = (LinearLayout) view.findViewById(R.id.ll_wrap);
        final EditText etInput = (EditText) view.findViewById(R.id.et_detail_question);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llWrap.getLayoutParams();
        params.width = (int) (AppUtils.getScreenWidth(context) * 0.92);
        llWrap.setLayoutParams(params);
        final Dialog dialog = new Dialog(context, R.style.dialog_styles);
        view.findViewById(R.id.tv_dismiss).setOnClickListener(new AskDismissListener(listener, dialog));
        view.findViewById(R.id.tv_send).setOnClickListener(new QuestionSubmitListener(etInput, context, listener, dialog));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Shows a dialog containing a progress bar and dismisses it 5000 ms after it is shown.
     */
    public static void showCallPhoneDialog(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.progressbar);
        // A zero-length alpha animation from 0 to 1 makes the progress bar fully opaque as soon as
        // the animation starts.
        ObjectAnimator animator = ObjectAnimator.ofFloat(pb, "alpha", 0, 1);
        animator.setDuration(0);
        animator.start();

        final Dialog dialog = new Dialog(context, R.style.dialog_styles);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.show();

        // DelayHandler uses Handler's no-argument constructor, which binds to the calling thread's
        // Looper, so this method must run on a thread that has one. The runnable still calls
        // dismiss if the user has already closed the dialog.
        new DelayHandler().postDelayed(new DismissRunnable(dialog), 5000);
    }

    /**
     * Shows the name dialog at 92% of the screen width. Cancel reports onDialogClosed, and send
     * passes non-empty text to onDialogConfirmed and then dismisses.
     */
    public static void showInputNameDialog(final Context context, final DialogCallback listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_name, null);
        LinearLayout llWrap = (LinearLayout) view.findViewById(R.id.ll_wrap);
        final EditText etInput = (EditText) view.findViewById(R.id.et_detail_question);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llWrap.getLayoutParams();
        params.width = (int) (AppUtils.getScreenWidth(context) * 0.92);
        llWrap.setLayoutParams(params);
        final Dialog dialog = new Dialog(context, R.style.dialog_styles);
        view.findViewById(R.id.tv_dismiss).setOnClickListener(new NameDismissListener(listener, dialog));
        view.findViewById(R.id.tv_send).setOnClickListener(new NameSubmitListener(etInput, context, listener, dialog));
        // Each call creates a new Timer, whose own thread runs ShowKeyboardTask once after 500 ms,
        // not on the UI thread.
        new Timer().schedule(new ShowKeyboardTask(etInput), 500);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Shows the pay-failure dialog at 88% of the screen width with tv_question underlined.
     * tv_question opens WebViewActivity through ConsultClickListener, so context must be an
     * Activity; tv_consult goes to ConsultButtonListener, and tv_dismiss only closes the dialog.
     */
    public static void showPayFailureDialog(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_failure, null);
        LinearLayout llWrap = (LinearLayout) view.findViewById(R.id.ll_wrap);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llWrap.getLayoutParams();
        params.width = (int) (AppUtils.getScreenWidth(context) * 0.88);
        llWrap.setLayoutParams(params);
        TextView tvQuestion = (TextView) view.findViewById(R.id.tv_question);
        tvQuestion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        final Dialog dialog = new Dialog(context, R.style.dialog_styles);
        view.findViewById(R.id.tv_question).setOnClickListener(new ConsultClickListener(context));
        view.findViewById(R.id.tv_dismiss).setOnClickListener(new CancelClickListener(dialog));
        view.findViewById(R.id.tv_consult).setOnClickListener(new ConsultButtonListener(context));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Follows the same flow as showInputNameDialog for a phone number, using PhoneDismissListener
     * and PhoneSubmitListener, with ShowPhoneKeyboardTask raising the keyboard after 500 ms.
     */
    public static void showInputPhoneDialog(final Context context, final DialogCallback listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_phone, null);
        LinearLayout llWrap = (LinearLayout) view.findViewById(R.id.ll_wrap);
        final EditText etInput = (EditText) view.findViewById(R.id.et_detail_question);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llWrap.getLayoutParams();
        params.width = (int) (AppUtils.getScreenWidth(context) * 0.92);
        llWrap.setLayoutParams(params);
        final Dialog dialog = new Dialog(context, R.style.dialog_styles);
        view.findViewById(R.id.tv_dismiss).setOnClickListener(new PhoneDismissListener(listener, dialog));
        view.findViewById(R.id.tv_send).setOnClickListener(new PhoneSubmitListener(etInput, context, listener, dialog));
        new Timer().schedule(new ShowPhoneKeyboardTask(etInput), 500);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }
}
