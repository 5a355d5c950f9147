/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): the billing/sign-in setup.
 */
package com.zsxf.framework.bean.req;

public class ReqPayConfig {
    private String appProvider;
    private String appId;

    public String getAppProvider() {
        return appProvider;
    }

    public void setAppProvider(String appProvider) {
        this.appProvider = appProvider;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
