package com.evdatix.yinjian.comm.utils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.pay.RequestPay;

/**
 * Reply checks and the signed-in state. The token lives in SPUtils under "login_token"; the member
 * state is asked from the billing service for that token (updateLogin, setUserToken).
 */
public class ResponseUtils {
    public static final String LOGIN_TOKEN = "login_token";

    private static boolean vipUser = false;

    /**
     * A reply is a success when its "code" is 0.
     */
    public static boolean isSuccess(String response) {
        return ResponseBaseUtils.isSuccess(response);
    }

    public static boolean isLogin() {
        return !StringUtils.isEmpty(getUserToken());
    }

    public static boolean isVipUser() {
        return isLogin() && vipUser;
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString(LOGIN_TOKEN, "");
    }

    public static void setUserToken(String token) {
        SPUtils.getInstance().put(LOGIN_TOKEN, token);
        updateLogin();
    }

    /**
     * Refreshes the member state of the stored token.
     */
    public static void updateLogin() {
        vipUser = isLogin() && RequestPay.isVip(getUserToken());
    }

    public static void loginOut() {
        SPUtils.getInstance().remove(LOGIN_TOKEN);
        vipUser = false;
    }
}
