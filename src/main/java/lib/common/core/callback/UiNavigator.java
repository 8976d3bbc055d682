/*
 * Opens screens by class or Uri, with extras or a request code as the method names say, and shows
 * short or long toasts from text or a string resource id.
 */
package lib.common.core.callback;

import android.net.Uri;
import android.os.Bundle;

/**
 * Screen navigation and toast helpers shared by BaseActivity and BaseFragment.
 */
public interface UiNavigator {

    void navigateTo(Class clazz);

    void navigateForResult(Class clazz, int requestCode);

    void navigateWithExtras(Class clazz, Bundle extras);

    void navigateForResultWithExtras(Class clazz, Bundle extras, int requestCode);

    void openUri(Uri uri);

    void openUriForResult(Uri uri, int requestCode);

    void showToast(String message);

    void showToastRes(int resId);

    void showLongToast(String message);

    void showLongToastRes(int resId);
}
