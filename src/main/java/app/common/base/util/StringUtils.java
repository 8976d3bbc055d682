/*
 * Small static helpers for empty-text checks and for converting density-independent sizes to whole
 * pixels.
 */
package app.common.base.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Text checks and dp to pixel conversion.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
