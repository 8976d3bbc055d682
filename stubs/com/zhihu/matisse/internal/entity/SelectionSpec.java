// Stand-in for Matisse's SelectionSpec (not served): the current request, reset by each new one; its results are read against it.
package com.zhihu.matisse.internal.entity;

import android.content.Context;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;

public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public int maxSelectable;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    /** Where the platform camera writes the photo and the video of the current capture request. */
    public File captureImageFile;
    public File captureVideoFile;
    /** The application, whose cache dir takes picked content that needs a file path. */
    public Context context;

    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        INSTANCE.reset();
        return INSTANCE;
    }

    private void reset() {
        maxSelectable = 1;
        thumbnailScale = 0.5f;
        imageEngine = new GlideEngine();
        captureImageFile = null;
        captureVideoFile = null;
    }
}
