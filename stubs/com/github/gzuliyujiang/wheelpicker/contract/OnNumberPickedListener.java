/*
 * Working replacement for AndroidPicker's OnNumberPickedListener:
 * called when the number picker's confirm button is pressed, with the chosen row and number.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberPickedListener {
    void onNumberPicked(int position, Number item);
}
