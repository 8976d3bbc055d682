package lib.common.core.callback;

import android.content.Context;

/**
 * Loading indicator shown while work is in progress.
 */
public interface LoadingView {

    void showLoadingWithMessage(Context context, String message);

    void showLoadingFor(Context context);

    void hideLoading();
}
