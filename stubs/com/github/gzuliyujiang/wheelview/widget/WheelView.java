/*
 * Working replacement for AndroidPicker's WheelView: a wheel of items on android.widget.NumberPicker,
 * each shown through the formatter (or its toString()); the item under the wheel's middle line is the
 * current one.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {

    private final List<Object> data = new ArrayList<>();
    private WheelFormatter formatter;

    public WheelView(Context context) {
        super(context);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        refresh();
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        refresh();
    }

    /** The text shown for the item at position. */
    public String formatItem(int position) {
        Object item = data.get(position);
        return formatter != null ? formatter.formatItem(item) : String.valueOf(item);
    }

    public int getCurrentPosition() {
        return getValue();
    }

    /** The item under the middle line, or null while the wheel is empty. */
    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }

    /** Moves the wheel to the first item equal to value (numbers compare by their value). */
    public void setDefaultValue(Object value) {
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item.equals(value) || (item instanceof Number && value instanceof Number
                    && ((Number) item).doubleValue() == ((Number) value).doubleValue())) {
                setValue(i);
                return;
            }
        }
    }

    private void refresh() {
        int current = getValue();
        String[] shown = new String[Math.max(data.size(), 1)];
        for (int i = 0; i < data.size(); i++) {
            shown[i] = formatItem(i);
        }
        if (data.isEmpty()) {
            shown[0] = "";
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setValue(Math.min(current, shown.length - 1));
    }
}
