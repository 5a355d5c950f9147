/*
 * Plain stand-in for the speech SDK's InitListener (not rebuilt): the engine reports the end of
 * its start-up with a code, 0 meaning success.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
