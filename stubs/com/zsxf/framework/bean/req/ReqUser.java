/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): an account request.
 */
package com.zsxf.framework.bean.req;

public class ReqUser {
    private String appId;
    private String token;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
