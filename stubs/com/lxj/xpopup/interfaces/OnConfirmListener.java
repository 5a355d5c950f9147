/*
 * Working replacement for XPopup's OnConfirmListener:
 * called for the confirm button of a confirm popup.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
