/*
 * Working replacement for kongzue Dialog v2's CustomDialog: shows the given layout as the whole
 * content of a platform dialog (the layout draws its own background) and hands the dialog and the
 * inflated root to the binder, which wires the layout's buttons; doDismiss closes it.
 */
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class CustomDialog {

    public interface BindView {
        void onBind(CustomDialog dialog, View rootView);
    }

    private final Context context;
    private final int layoutResId;
    private final BindView bindView;
    private Dialog dialog;

    private CustomDialog(Context context, int layoutResId, BindView bindView) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.bindView = bindView;
    }

    public static CustomDialog build(Context context, int layoutResId, BindView bindView) {
        return new CustomDialog(context, layoutResId, bindView);
    }

    public CustomDialog showDialog() {
        dialog = new Dialog(context, DialogSettings.themeResId());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(dialog.getContext()).inflate(layoutResId, null);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        DialogSettings.applyBackground(dialog);
        if (bindView != null) {
            bindView.onBind(this, rootView);
        }
        dialog.show();
        return this;
    }

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
