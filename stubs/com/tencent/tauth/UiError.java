// Stand-in for Tencent QQ SDK UiError: the error code of a failed QQ action.
package com.tencent.tauth;

public class UiError {
    public int errorCode;

    public UiError(int errorCode) {
        this.errorCode = errorCode;
    }
}
