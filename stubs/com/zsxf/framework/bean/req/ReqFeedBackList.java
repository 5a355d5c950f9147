/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): a feedback list request.
 */
package com.zsxf.framework.bean.req;

public class ReqFeedBackList {
    private String imei;
    private String appId;
    private String pageSize;
    private String pageIndex;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }
}
