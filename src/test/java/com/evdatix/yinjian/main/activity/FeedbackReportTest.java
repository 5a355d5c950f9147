/*
 * Checks the feedback and report forms under Robolectric. It covers the messages their checks give
 * in order, what a successful send does, and the feedback list that reads back what was sent.
 * submit and send press submit and then idle the main looper, so messages the screens post are
 * visible before the asserts.
 */
package com.evdatix.yinjian.main.activity;

import static com.evdatix.yinjian.Screens.idle;
import static com.evdatix.yinjian.Screens.nextStarted;
import static com.evdatix.yinjian.Screens.row;
import static com.evdatix.yinjian.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FeedbackReportTest {

    private static String submit(FeedbackActivity screen, String contact, String comment) {
        ((EditText) screen.findViewById(R.id.feedback_contact)).setText(contact);
        ((EditText) screen.findViewById(R.id.feedback_comment)).setText(comment);
        screen.findViewById(R.id.feedback_submit).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackChecksThenSubmitsAndTheListShowsIt() {
        Screens.signedIn();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The checks run in this order: empty contact, empty comment, then contact format. Each
        // call leaves only the field under test wrong.
        assertEquals("联系方式不能为空", submit(screen, "", "声音太小"));
        assertEquals("意见描述不能为空", submit(screen, "13812345678", ""));
        assertEquals("请输入正确的联系方式", submit(screen, "12345", "声音太小"));
        assertEquals("反馈成功", submit(screen, "13812345678", "声音太小"));
        assertEquals(FeedbackResultActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // A successful send clears the comment box.
        assertEquals("", ((EditText) screen.findViewById(R.id.feedback_comment)).getText().toString());
        // An email address is accepted as a contact as well as a phone number.
        assertEquals("反馈成功", submit(screen, "me@example.com", "希望支持更多格式"));

        FeedbackResultActivity result = Robolectric.buildActivity(FeedbackResultActivity.class).setup().get();
        idle();
        RecyclerView rows = result.findViewById(R.id.feedback_view);
        // Both sends are listed, and row 0 holds the later email feedback, so the newest comes
        // first. Row 1's phone keeps its first three and last two digits, with the rest masked.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("希望支持更多格式", ((TextView) row(rows, 0, R.id.opinion_txt)).getText().toString());
        assertEquals("138******78", ((TextView) row(rows, 1, R.id.phone_txt)).getText().toString());
        assertTrue(rows.isShown());
    }

    @Test
    public void feedbackListSaysSoWhenNothingWasSent() {
        // Clearing the preferences store that holds sent feedback leaves the list with nothing to
        // show.
        SPUtils.getInstance("zsxf_feedback").clear();
        FeedbackResultActivity result = Robolectric.buildActivity(FeedbackResultActivity.class).setup().get();
        idle();
        assertTrue(shows(result, "暂无反馈记录"));
    }

    /** Submits; ButterKnife takes the next click only once the main looper has run. */
    private static void send(ReportActivity screen) {
        screen.findViewById(R.id.textSubmit).performClick();
        idle();
    }

    /** Pastes text at the cursor as the text menu's paste does. */
    private static void paste(EditText edit, String text) {
        // Goes through the clipboard and the paste menu action, the same route a user's paste
        // takes.
        edit.getContext().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", text));
        edit.onTextContextMenuItem(android.R.id.paste);
    }

    @Test
    public void reportCountsCharactersChecksThenSubmits() {
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class).setup().get();
        EditText comment = screen.findViewById(R.id.comment_edit);
        EditText contact = screen.findViewById(R.id.contact_edit);
        TextView left = screen.findViewById(R.id.leftNum);
        // A new char array is all '\0', so replacing it yields 199 copies of 'a'.
        comment.setText(new String(new char[199]).replace('\0', 'a'));
        comment.setSelection(199);
        // Inserting "b" brings the text to 200, the limit. The "c" that follows is dropped, so the
        // length stays 200.
        comment.getText().insert(199, "b");
        assertEquals("200/200字", left.getText().toString());
        comment.getText().insert(200, "c");
        assertEquals(200, comment.length());
        assertEquals("200/200字", left.getText().toString());
        comment.setText(new String(new char[199]).replace('\0', 'a'));
        comment.setSelection(199);
        // Pasting five characters onto 199 keeps only one, which again reaches 200.
        paste(comment, "ABCDE");
        assertEquals("200/200字", left.getText().toString());

        comment.setText("");
        send(screen);
        assertTrue(shows(screen, "举报问题描述不能为空"));
        comment.setText("广告太多");
        send(screen);
        assertTrue(shows(screen, "联系方式不能为空"));
        contact.setText("abc");
        send(screen);
        assertTrue(shows(screen, "请输入正确的联系方式"));
        contact.setText("me@example.com");
        send(screen);
        // The success message is expected only after 500 ms of main looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shows(screen, "举报成功"));
        // Success clears the description.
        assertEquals("", comment.getText().toString());
    }
}
