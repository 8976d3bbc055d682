// Stand-in for Matisse's SelectionCreator (not served): collects a request and starts the platform's picker
// (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE) for a result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private final CaptureType mCaptureType;
    private final SelectionSpec mSelectionSpec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, CaptureType captureType) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
        mCaptureType = captureType;
        mSelectionSpec = SelectionSpec.getCleanInstance();
    }

    /** The platform picker offers the requested types as they are; these settings have no counterpart there. */
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    /**
     * More than one lets the picker hand back several items; obtainResult keeps at most this many.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        mSelectionSpec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    /**
     * The size of the app's own thumbnails against a grid column.
     */
    public SelectionCreator thumbnailScale(float scale) {
        mSelectionSpec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mSelectionSpec.imageEngine = imageEngine;
        return this;
    }

    /** The platform camera's photo is handed on as taken: no cropping, no original-size limit. */
    public SelectionCreator isCrop(boolean isCrop) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    /**
     * Starts the picker or the camera; the answer comes back to the Activity's onActivityResult
     * under requestCode, to be read with Matisse's obtain* methods.
     */
    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        mSelectionSpec.context = activity.getApplicationContext();
        Intent intent;
        if (mMimeTypes != null) {
            String[] mimeTypes = new String[mMimeTypes.size()];
            int i = 0;
            for (MimeType mimeType : mMimeTypes) {
                mimeTypes[i++] = mimeType.toString();
            }
            // image/* or video/* when every type is of one kind, else */*
            String kind = mimeTypes[0].substring(0, mimeTypes[0].indexOf('/') + 1);
            for (String mimeType : mimeTypes) {
                kind = mimeType.startsWith(kind) ? kind : "*/";
            }
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(kind + "*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionSpec.maxSelectable > 1);
        } else {
            File dir = new File(activity.getCacheDir(), "capture");
            dir.mkdirs();
            long now = System.currentTimeMillis();
            Intent photo = null;
            Intent video = null;
            if (mCaptureType != CaptureType.Video) {
                mSelectionSpec.captureImageFile = new File(dir, "IMG_" + now + ".jpg");
                photo = camera(activity, MediaStore.ACTION_IMAGE_CAPTURE, mSelectionSpec.captureImageFile);
            }
            if (mCaptureType != CaptureType.Image) {
                mSelectionSpec.captureVideoFile = new File(dir, "VID_" + now + ".mp4");
                video = camera(activity, MediaStore.ACTION_VIDEO_CAPTURE, mSelectionSpec.captureVideoFile);
            }
            // either: the photo camera, with the video camera offered beside it
            intent = video == null ? photo : photo == null ? video
                    : Intent.createChooser(photo, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{video});
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** A camera request that writes into file, shared through the FileProvider the app's manifest declares. */
    private static Intent camera(Context context, String action, File file) {
        String authority = null;
        try {
            for (ProviderInfo provider : context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                authority = FileProvider.class.getName().equals(provider.name) ? provider.authority : authority;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Uri output = FileProvider.getUriForFile(context, authority, file);
        return new Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
