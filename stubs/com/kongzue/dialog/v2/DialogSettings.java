/*
 * Working replacement for kongzue Dialog v2's DialogSettings: the global look of SelectDialog and
 * CustomDialog. dialog_theme picks the light (0) or dark (1) platform dialog theme and use_blur blurs
 * the screen behind the dialog (Android 12+, a stronger dim before). style and tip_theme are kept for
 * the callers that set them; this replacement draws every style as the platform alert dialog and has
 * no tip dialogs.
 */
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class DialogSettings {

    public static boolean use_blur = false;
    public static int style = 0;
    public static int tip_theme = 1;
    public static int dialog_theme = 0;

    private DialogSettings() {
    }

    static int themeResId() {
        return dialog_theme == 1 ? android.R.style.Theme_Material_Dialog_Alert
                : android.R.style.Theme_Material_Light_Dialog_Alert;
    }

    static void applyBackground(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null || !use_blur) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            attributes.setBlurBehindRadius(24);
        } else {
            attributes.dimAmount = 0.7f;
        }
        window.setAttributes(attributes);
    }
}
