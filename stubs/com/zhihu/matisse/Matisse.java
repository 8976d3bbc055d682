// Stand-in for Matisse with camera capture (not served): a request starts the in-app chooser activity (com.zhihu.matisse.ui.MatisseActivity, not part of this build) for a result, and the obtain* methods read what that result Intent carries.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /**
     * Result extras: picked media as Uris and as file paths, and the file path of a taken photo
     * or a recorded video.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_CAPTURE_IMAGE_PATH = "extra_result_capture_image_path";
    public static final String EXTRA_RESULT_CAPTURE_VIDEO_PATH = "extra_result_capture_video_path";

    private final WeakReference<Activity> mContext;

    private Matisse(Activity activity) {
        mContext = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return result != null ? result : new ArrayList<>();
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> result = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return result != null ? result : new ArrayList<>();
    }

    public static String obtainCaptureImageResult(Intent data) {
        return data.getStringExtra(EXTRA_RESULT_CAPTURE_IMAGE_PATH);
    }

    public static String obtainCaptureVideoResult(Intent data) {
        return data.getStringExtra(EXTRA_RESULT_CAPTURE_VIDEO_PATH);
    }

    /**
     * Pick existing media of these types.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes, null);
    }

    /**
     * Take a photo or record a video instead of picking.
     */
    public SelectionCreator capture(CaptureType captureType) {
        return new SelectionCreator(this, null, captureType);
    }

    Activity getActivity() {
        return mContext.get();
    }
}
