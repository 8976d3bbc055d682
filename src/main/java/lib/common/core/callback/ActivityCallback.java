package lib.common.core.callback;

/**
 * Called by BaseActivity once its content view is set and bound.
 */
public interface ActivityCallback {

    void onActivityCreated();
}
