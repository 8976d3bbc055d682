// Stand-in for Matisse's SelectionCreator (not served): collects a request's settings into SelectionSpec and starts the chooser for a result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.Set;

public final class SelectionCreator {

    /**
     * The in-app chooser a request starts; tests answer it through the Activity's result.
     */
    public static final String CHOOSER_ACTIVITY = "com.zhihu.matisse.ui.MatisseActivity";
    public static final String EXTRA_CAPTURE_TYPE = "extra_capture_type";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";

    private final Matisse mMatisse;
    private final SelectionSpec mSelectionSpec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, CaptureType captureType) {
        mMatisse = matisse;
        mSelectionSpec = SelectionSpec.getCleanInstance();
        mSelectionSpec.mimeTypeSet = mimeTypes;
        mSelectionSpec.captureType = captureType;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        mSelectionSpec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mSelectionSpec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
        mSelectionSpec.maxImageSelectable = maxImageSelectable;
        mSelectionSpec.maxVideoSelectable = maxVideoSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        mSelectionSpec.filters.add(filter);
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mSelectionSpec.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        mSelectionSpec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mSelectionSpec.imageEngine = imageEngine;
        return this;
    }

    /**
     * Whether a taken photo goes through cropping.
     */
    public SelectionCreator isCrop(boolean isCrop) {
        mSelectionSpec.isCrop = isCrop;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        mSelectionSpec.originalable = enable;
        return this;
    }

    /**
     * Largest original file, in MB.
     */
    public SelectionCreator maxOriginalSize(int size) {
        mSelectionSpec.originalMaxSize = size;
        return this;
    }

    /**
     * Starts the chooser; its answer comes back to the Activity's onActivityResult under
     * requestCode, with the Matisse.EXTRA_RESULT_* extras.
     */
    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent().setClassName(activity, CHOOSER_ACTIVITY);
        if (mSelectionSpec.mimeTypeSet != null) {
            String[] mimeTypes = new String[mSelectionSpec.mimeTypeSet.size()];
            int i = 0;
            for (MimeType mimeType : mSelectionSpec.mimeTypeSet) {
                mimeTypes[i++] = mimeType.toString();
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        if (mSelectionSpec.captureType != null) {
            intent.putExtra(EXTRA_CAPTURE_TYPE, mSelectionSpec.captureType.name());
        }
        intent.putExtra(EXTRA_MAX_SELECTABLE, mSelectionSpec.maxSelectable);
        activity.startActivityForResult(intent, requestCode);
    }
}
