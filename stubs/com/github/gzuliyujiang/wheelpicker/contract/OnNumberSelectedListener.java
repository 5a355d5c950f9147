/*
 * Working replacement for AndroidPicker's OnNumberSelectedListener:
 * called each time the wheel stops on another number, with its row and number.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberSelectedListener {
    void onNumberSelected(int position, Number item);
}
