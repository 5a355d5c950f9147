/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): the rating prompt:
 * a dialog that sends the user to the app's page in a market app.
 */
package com.zsxf.framework.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class EvaluateDialogUtil {

    public interface EvaluateListener {
        void onResult(boolean toMarket);
    }

    public static AlertDialog showEvaluateDialog(Activity activity, EvaluateListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("给个好评")
                .setMessage("喜欢这个应用吗？去应用市场给我们打个分吧！")
                .setPositiveButton("去评价", (d, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
                    }
                    if (listener != null) {
                        listener.onResult(true);
                    }
                })
                .setNegativeButton("以后再说", (d, which) -> {
                    if (listener != null) {
                        listener.onResult(false);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
