// Stand-in for Luban's OnCompressListener (not served): told on the main thread when each image starts, is done, or fails.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
