/*
 * Working replacement for AndroidPicker's NumberWheelLayout: holds the number wheel, fills it with a
 * range of numbers and reports each number the wheel stops on.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelLayout extends LinearLayout {

    private final WheelView wheelView;
    private OnNumberSelectedListener onNumberSelectedListener;

    public NumberWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        wheelView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onNumberSelectedListener != null && wheelView.getCurrentItem() != null) {
                onNumberSelectedListener.onNumberSelected(newVal, (Number) wheelView.getCurrentItem());
            }
        });
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        onNumberSelectedListener = listener;
    }

    /** Fills the wheel with start, start + step, ... up to end (inclusive). */
    public void setRange(int start, int end, int step) {
        List<Integer> numbers = new ArrayList<>();
        if (step > 0) {
            for (int i = start; i <= end; i += step) {
                numbers.add(i);
            }
        }
        wheelView.setData(numbers);
    }
}
