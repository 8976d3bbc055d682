// Stand-in for Tencent X5 SslError: the certificate error of a page load (the app reads nothing from it).
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
