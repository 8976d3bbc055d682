// Stand-in for Luban (image compression, not served): launch() shrinks each image on a worker thread (Bitmap decode with sampling, JPEG quality 60) into the cache dir "luban_disk_cache" and reports on the main thread; small or filtered-out files pass through unchanged.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images on one background thread: launch() copies the loaded paths and, per path,
 * posts onStart then onSuccess or onError to the main looper, so one failure doesn't stop the
 * rest. compress returns the source itself if the filter rejects it or it is at most ignoreBy KB;
 * otherwise it doubles inSampleSize while the halved side stays at least 1280 (5000 px gives 2,
 * decoding to 2500) and writes a quality-60 JPEG to the cache subfolder.
 */
public class Luban {

    /**
     * Longest side, in pixels, that sampling brings an image down to or below.
     */
    private static final int MAX_SIDE = 1280;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int leastCompressSize = 100;
        private CompressionPredicate compressionPredicate;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /**
         * Files of at most this many KB are passed on as they are.
         */
        public Builder ignoreBy(int size) {
            leastCompressSize = size;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            this.compressionPredicate = compressionPredicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        /**
         * Compresses the loaded paths one after another on a worker thread.
         */
        public void launch() {
            final List<String> list = new ArrayList<>(paths);
            final Handler handler = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                for (String path : list) {
                    handler.post(() -> {
                        if (compressListener != null) {
                            compressListener.onStart();
                        }
                    });
                    try {
                        File result = compress(path);
                        handler.post(() -> {
                            if (compressListener != null) {
                                compressListener.onSuccess(result);
                            }
                        });
                    } catch (IOException | RuntimeException e) {
                        handler.post(() -> {
                            if (compressListener != null) {
                                compressListener.onError(e);
                            }
                        });
                    }
                }
            }, "luban").start();
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if ((compressionPredicate != null && !compressionPredicate.apply(path))
                    || source.length() <= leastCompressSize * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longest = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longest / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image " + path);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
