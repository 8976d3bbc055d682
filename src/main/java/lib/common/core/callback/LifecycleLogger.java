package lib.common.core.callback;

/**
 * Lifecycle log hooks; the defaults log nothing, BaseActivity writes one line for each.
 */
public interface LifecycleLogger {

    default void logStart() {
    }

    default void logStop() {
    }

    default void logResume() {
    }

    default void logRestart() {
    }

    default void logNewIntent() {
    }

    default void logDestroy() {
    }
}
