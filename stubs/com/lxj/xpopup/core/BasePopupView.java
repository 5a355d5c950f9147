/*
 * Working replacement for XPopup's BasePopupView: the popup that an XPopup.Builder "as..." call
 * makes, here a platform dialog; show() opens it and dismiss() closes it.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;

public class BasePopupView {

    private final Dialog dialog;

    public BasePopupView(Dialog dialog) {
        this.dialog = dialog;
    }

    public BasePopupView show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
