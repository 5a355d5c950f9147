package com.evdatix.yinjian.comm.bean;

/**
 * A server reply whose data is a single string (a task id, a transcript, an uploaded file's URL).
 */
public class CommBean {
    private String data;

    public String getData() {
        return data;
    }
}
