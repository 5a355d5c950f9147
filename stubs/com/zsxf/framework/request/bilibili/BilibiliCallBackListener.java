/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): the reply of a
 * play-address request.
 */
package com.zsxf.framework.request.bilibili;

public interface BilibiliCallBackListener {
    void success(String response);

    void fail(String message);
}
