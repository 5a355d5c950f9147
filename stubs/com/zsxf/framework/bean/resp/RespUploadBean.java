/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): an upload log
 * reply.
 */
package com.zsxf.framework.bean.resp;

public class RespUploadBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String requestNo;

        public String getUrl() {
            return url;
        }

        public String getRequestNo() {
            return requestNo;
        }
    }
}
