/*
 * Measures and empties the app's internal and external cache folders by walking their file trees
 * recursively. getCacheSize sums both trees and formats the total with one decimal in binary
 * units. clearCache removes everything below both folders but keeps the folders themselves.
 */
package app.core.news.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and removal of the app's cache folders (internal and external).
 */
public class CacheUtils {

    /**
     * Total size as text, e.g. "0B", "12.5KB", "3.2MB".
     */
    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null when shared storage is unavailable, and sizeOf
        // counts that as 0. For example, 12800 bytes is below 1024 * 1024, so it prints 12800 /
        // 1024.0 as "12.5KB". Locale.US keeps the decimal point a dot.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.1fGB", size / (1024.0 * 1024 * 1024));
    }

    /**
     * Deletes everything inside both cache folders; the folders themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null if the folder cannot be read; that branch then adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // For a plain file or a missing folder, listFiles returns null, which ends the recursion
        // at that point.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Each child is emptied first because File.delete fails on a non-empty folder. The
            // delete result is not checked, so anything that can't be removed stays and the loop
            // moves on.
            deleteContents(child);
            child.delete();
        }
    }
}
