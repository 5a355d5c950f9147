/*
 * Working replacement for leefeng's PromptDialog: a prompt drawn as an overlay over the activity's
 * content (a dark rounded box in the middle that blocks touches while shown). showLoading shows a
 * spinner with the text until dismiss(); showSuccess / showError show a tick / cross with the text
 * and close themselves after a short while. setViewAnimDuration sets the fade-in time.
 */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Each show call reuses one overlay view, which is added to android.R.id.content only while
 * detached and then fades in from transparent; if that content view is missing, nothing is shown.
 * showSuccess and showError post autoDismiss on the overlay for 1500 ms later. show and dismiss
 * cancel that pending runnable first, so a timer left from an earlier result never closes a later
 * prompt.
 */
public class PromptDialog {

    private static final long RESULT_SHOW_TIME = 1500;

    private final Activity activity;
    private final FrameLayout overlay;
    private final ProgressBar progressBar;
    private final TextView iconView;
    private final TextView messageView;
    private long animDuration = 300;
    private final Runnable autoDismiss = this::dismiss;

    public PromptDialog(Activity activity) {
        this.activity = activity;
        int pad = dp(16);
        overlay = new FrameLayout(activity);
        overlay.setClickable(true);
        overlay.setFocusable(true);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(dp(120));
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        box.setBackground(background);
        progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        box.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        iconView = new TextView(activity);
        iconView.setTextColor(Color.WHITE);
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        iconView.setGravity(Gravity.CENTER);
        box.addView(iconView);
        messageView = new TextView(activity);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, 0);
        box.addView(messageView);
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setViewAnimDuration(long duration) {
        animDuration = duration;
    }

    public void showLoading(String msg) {
        show(null, msg);
    }

    public void showSuccess(String msg) {
        show("✓", msg);
        overlay.postDelayed(autoDismiss, RESULT_SHOW_TIME);
    }

    public void showError(String msg) {
        show("✕", msg);
        overlay.postDelayed(autoDismiss, RESULT_SHOW_TIME);
    }

    /** Removes the prompt at once. */
    public void dismiss() {
        overlay.removeCallbacks(autoDismiss);
        overlay.animate().cancel();
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private void show(String icon, String msg) {
        overlay.removeCallbacks(autoDismiss);
        progressBar.setVisibility(icon == null ? View.VISIBLE : View.GONE);
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        iconView.setText(icon);
        messageView.setText(msg);
        messageView.setVisibility(msg == null || msg.isEmpty() ? View.GONE : View.VISIBLE);
        if (overlay.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            overlay.setAlpha(0f);
            overlay.animate().alpha(1f).setDuration(animDuration).start();
        }
        overlay.bringToFront();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
