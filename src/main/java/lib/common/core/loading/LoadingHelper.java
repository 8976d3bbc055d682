package lib.common.core.loading;

import android.content.Context;

import com.quadavex.common.widget.LoadingDialog;

/**
 * One loading dialog for the whole app; a new show replaces the one still open.
 */
public class LoadingHelper {

    private static LoadingDialog dialog;

    public static void show(Context context) {
        showWithMessage(context, null);
    }

    public static void showWithMessage(Context context, String message) {
        dismiss();
        dialog = new LoadingDialog.Builder(context).setMessage(message).setShowMessage(message != null).create();
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
