// Stand-in for Tencent X5 IX5WebViewExtension: X5-core extras; never handed out here (no X5 core).
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle params);
}
