// Stand-in for Matisse with camera capture (not served): hands on to the platform. A request starts the platform's
// picker or camera for a result (see SelectionCreator), and the obtain* methods read what that result returns.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final WeakReference<Activity> mContext;

    private Matisse(Activity activity) {
        mContext = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * The picked Uris: the result's ClipData when the picker handed back several, else its data;
     * at most the request's maxSelectable.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            result.add(clip.getItemAt(i).getUri());
        }
        if (clip == null && data.getData() != null) {
            result.add(data.getData());
        }
        int max = SelectionSpec.getInstance().maxSelectable;
        return result.size() > max ? new ArrayList<>(result.subList(0, max)) : result;
    }

    /**
     * A file path for each picked Uri: a file: Uri's own, a content: Uri's content copied into
     * the cache first (null when it cannot be read).
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            paths.add(ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : copy(uri));
        }
        return paths;
    }

    /** The path of the photo the camera took, null when it took none. */
    public static String obtainCaptureImageResult(Intent data) {
        return written(SelectionSpec.getInstance().captureImageFile);
    }

    /** The path of the video the camera recorded, null when it recorded none. */
    public static String obtainCaptureVideoResult(Intent data) {
        return written(SelectionSpec.getInstance().captureVideoFile);
    }

    private static String written(File file) {
        return file != null && file.length() > 0 ? file.getPath() : null;
    }

    private static String copy(Uri uri) {
        Context context = SelectionSpec.getInstance().context;
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(context.getCacheDir(), "picked_" + System.nanoTime() + (extension == null ? "" : "." + extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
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
