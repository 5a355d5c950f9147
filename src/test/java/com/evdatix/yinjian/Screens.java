package com.evdatix.yinjian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.yinjian.comm.utils.DBUtil;

import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The host's part shared by the screen tests: signed-in state, a fresh records database, running
 * the main looper, and reaching rows, dialogs and prompt texts.
 */
public final class Screens {
    private Screens() {
    }

    /** Signs in (a token under login_token) and points DBUtil at this test's database. */
    public static void signedIn() {
        SPUtils.getInstance().put("login_token", "test-token");
        DBUtil.daoSession = App.getDaoSession();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with id in row position of list, after laying the list out. */
    public static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /** Clicks a button of the dialog shown last. */
    public static void clickDialog(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        idle();
    }

    /** Picks a row of the list dialog shown last. */
    public static void pickDialogItem(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Whether some TextView on the activity's window shows text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final int OK = DialogInterface.BUTTON_POSITIVE;
    public static final int CANCEL = DialogInterface.BUTTON_NEGATIVE;
}
