/*
 * Plain stand-in for the speech SDK's SpeechError (not rebuilt): an error code and its
 * description, handed to the listeners' onCompleted / onError.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return getMessage() + " (" + errorCode + ")";
    }
}
