// Stand-in for iFlytek MSC InitListener: engine initialisation result.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
