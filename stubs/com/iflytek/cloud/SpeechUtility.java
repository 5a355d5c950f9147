/*
 * Plain stand-in for the speech SDK's SpeechUtility (not rebuilt): the SDK's start with the
 * app's "appid=..." parameters. No cloud is reached, so there is nothing to register.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
