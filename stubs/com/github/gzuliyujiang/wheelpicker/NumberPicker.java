/*
 * Working replacement for AndroidPicker's NumberPicker: a dialog with a cancel button, a title and a
 * confirm button over a number wheel (android.widget.NumberPicker). Confirm hands the number under the
 * wheel's middle line to the OnNumberPickedListener and closes the dialog; cancel only closes it.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * This stub extends Dialog directly, unlike AndroidPicker, whose picker builds on its own modal
 * bottom-dialog base class; the members of that base class are not present here.
 */
public class NumberPicker extends Dialog {

    private final TextView cancelView;
    private final TextView titleView;
    private final TextView okView;
    private final NumberWheelLayout wheelLayout;
    private OnNumberPickedListener onNumberPickedListener;

    public NumberPicker(Activity activity) {
        super(activity, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(12);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(pad, pad, pad, pad);
        cancelView = button("取消", 0xFF666666);
        cancelView.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        okView = button("确定", 0xFF3F7BF6);
        okView.setOnClickListener(v -> {
            WheelView wheel = getWheelView();
            Object item = wheel.getCurrentItem();
            // A null item skips the listener in this stub, so confirming with nothing under the
            // middle line only closes the dialog.
            if (onNumberPickedListener != null && item != null) {
                onNumberPickedListener.onNumberPicked(wheel.getCurrentPosition(), (Number) item);
            }
            dismiss();
        });
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView);
        root.addView(header);
        wheelLayout = new NumberWheelLayout(activity);
        wheelLayout.setPadding(0, 0, 0, pad);
        root.addView(wheelLayout);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnNumberPickedListener(OnNumberPickedListener listener) {
        onNumberPickedListener = listener;
    }

    public NumberWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getWheelView() {
        return wheelLayout.getWheelView();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setFormatter(WheelFormatter formatter) {
        wheelLayout.getWheelView().setFormatter(formatter);
    }

    public void setRange(int start, int end, int step) {
        wheelLayout.setRange(start, end, step);
    }

    public void setDefaultValue(Object value) {
        wheelLayout.getWheelView().setDefaultValue(value);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(dp(8), dp(4), dp(8), dp(4));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
