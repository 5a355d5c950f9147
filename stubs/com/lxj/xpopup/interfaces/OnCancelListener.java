/*
 * Working replacement for XPopup's OnCancelListener:
 * called for the cancel button of a confirm popup.
 */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
