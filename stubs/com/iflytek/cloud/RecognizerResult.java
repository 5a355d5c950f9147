/*
 * Plain stand-in for the speech SDK's RecognizerResult (not rebuilt): the text of one
 * recognition result, as the "result_type" parameter asked for it.
 */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
