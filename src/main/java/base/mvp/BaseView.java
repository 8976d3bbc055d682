package base.mvp;

/**
 * Marker for the view side of a screen's MVP pair.
 */
public interface BaseView {
}
