package lib.common.core.callback;

/**
 * Asks for runtime permissions; the result goes to the implementer's onPermissionResult.
 */
public interface PermissionRequester {

    void requestPermissions(String[] permissions);
}
