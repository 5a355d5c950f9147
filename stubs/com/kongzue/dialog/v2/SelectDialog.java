/*
 * Working replacement for kongzue Dialog v2's SelectDialog: a platform AlertDialog with a title, a
 * message and two buttons whose listeners get (dialog, DialogInterface.BUTTON_POSITIVE /
 * BUTTON_NEGATIVE); either button closes it. Like the library it cannot be cancelled with Back or an
 * outside tap unless setCanCancel(true).
 */
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {

    private final AlertDialog alertDialog;

    private SelectDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    public static SelectDialog show(Context context, String title, String content,
            String okButtonCaption, DialogInterface.OnClickListener onOkButtonClickListener,
            String cancelButtonCaption, DialogInterface.OnClickListener onCancelButtonClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context, DialogSettings.themeResId())
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(okButtonCaption, onOkButtonClickListener)
                .setNegativeButton(cancelButtonCaption, onCancelButtonClickListener)
                .setCancelable(false)
                .create();
        DialogSettings.applyBackground(dialog);
        dialog.show();
        return new SelectDialog(dialog);
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        alertDialog.setCancelable(canCancel);
        alertDialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }
}
