/*
 * Tests two paths that need a signed-in user: a gated screen opened while signed out, and the
 * membership purchase. Each test starts from empty shared preferences, so no token is kept.
 */
package com.evdatix.yinjian.comm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.evdatix.yinjian.R;
import com.evdatix.yinjian.main.activity.MainActivity;
import com.evdatix.yinjian.main.activity.SettingActivity;
import com.evdatix.yinjian.member.view.MemberActivity;
import com.zsxf.framework.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInGateTest {

    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void gatedScreenWhileLoggedOutStartsSignInAndOpensOnceTheTokenIsKept() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Opened while signed out, the screen finishes at once, and MainActivity starts the
        // sign-in screen for a result with request code 2457.
        assertTrue(settings.isFinishing());
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals(2457, signIn.requestCode);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, signIn.intent).setup().get();
        login.findViewById(android.R.id.button1).performClick();
        Intent result = shadowOf(login).getResultIntent();
        // Hands the login result back to MainActivity, which is what keeps the token.
        shadowOf(main).receiveResult(signIn.intent, shadowOf(login).getResultCode(), result);

        String token = result.getStringExtra("resultKey");
        assertFalse(token.isEmpty());
        // The token from the resultKey extra is kept under login_token, after which the same
        // screen stays open.
        assertEquals(token, SPUtils.getInstance().getString("login_token"));
        assertFalse(Robolectric.buildActivity(SettingActivity.class).setup().get().isFinishing());
    }

    @Test
    public void buyingMembershipAnswersUnpaid() {
        // Signs in with a token so the membership screen opens.
        ResponseUtils.setUserToken("tk_member_test");
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();

        member.findViewById(R.id.btn_buy).performClick();
        // Lets the payment answer reach its callback on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // The text matches neither fixed toast in MemberActivity, so it is the msg of a failed
        // answer.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(ResponseUtils.isVipUser());
        assertFalse(member.isFinishing());
    }
}
