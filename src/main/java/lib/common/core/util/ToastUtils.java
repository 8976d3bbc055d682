/*
 * Shows toasts with Toast.makeText and displays each at once; the Short variants use LENGTH_SHORT
 * and the Long ones LENGTH_LONG.
 */
package lib.common.core.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts from a text or a string resource.
 */
public class ToastUtils {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The Res variants hand makeText a string resource id, resolved through the context; an
     * unknown id throws Resources.NotFoundException.
     */
    public static void showShortRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLongRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
