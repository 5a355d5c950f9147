package com.evdatix.yinjian.comm.config;

import com.blankj.utilcode.util.SPUtils;

/**
 * The ad and pay switches as SplashActivity stores them from the config service: on only when
 * the stored value is "0".
 */
public class InitAdConfig {

    public static boolean isOpenFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.ad.switch"));
    }

    public static boolean isOpenPayFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.pay.switch"));
    }
}
