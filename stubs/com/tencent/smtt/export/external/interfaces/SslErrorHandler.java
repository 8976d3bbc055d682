// Stand-in for Tencent X5 SslErrorHandler: decides a page load with a certificate error (only cancel is used).
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
