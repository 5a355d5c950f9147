/*
 * Working replacement for XPopup's OnSelectListener:
 * called for the chosen row of a list popup: its index and text.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
