/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): billing and
 * third-party sign-in setup. This build has no WeChat or QQ sign-in, so both flags stay off.
 */
package com.zsxf.framework.pay;

import com.zsxf.framework.bean.req.ReqPayConfig;

public class InitPayConfig {
    public static boolean WX_LOGIN_INIT_FLAG = false;
    public static boolean QQ_LOGIN_INIT_FLAG = false;

    private static ReqPayConfig config;

    public static void initConfig(ReqPayConfig reqPayConfig) {
        config = reqPayConfig;
    }

    public static ReqPayConfig getConfig() {
        return config;
    }
}
