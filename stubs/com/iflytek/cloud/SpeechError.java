// Stand-in for iFlytek MSC SpeechError: an error code with its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** No network connection to the speech cloud. */
    public static final int ERROR_NO_NETWORK = 20001;
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }
}
