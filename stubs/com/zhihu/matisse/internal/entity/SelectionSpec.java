// Stand-in for Matisse's SelectionSpec (not served): the settings of the current chooser, reset by each new request.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.CaptureType;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public CaptureType captureType;
    public boolean showSingleMediaType;
    public int orientation;
    public int maxSelectable;
    public int maxImageSelectable;
    public int maxVideoSelectable;
    public List<Filter> filters;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public boolean isCrop;
    public boolean originalable;
    public int originalMaxSize;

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
        mimeTypeSet = null;
        captureType = null;
        showSingleMediaType = false;
        orientation = 0;
        maxSelectable = 1;
        maxImageSelectable = 0;
        maxVideoSelectable = 0;
        filters = new ArrayList<>();
        thumbnailScale = 0.5f;
        imageEngine = new GlideEngine();
        isCrop = false;
        originalable = false;
        originalMaxSize = Integer.MAX_VALUE;
    }
}
