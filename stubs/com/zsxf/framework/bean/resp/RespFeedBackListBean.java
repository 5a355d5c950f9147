/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): a feedback list
 * reply.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.FeedBackBean;

import java.util.List;

public class RespFeedBackListBean {
    private String code;
    private String msg;
    private int total;
    private List<FeedBackBean> rows;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<FeedBackBean> getRows() {
        return rows;
    }
}
