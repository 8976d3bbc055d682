package base.mvp;

/**
 * Presenter side of MVP; MvpActivity and MvpFragment attach the screen as its view and detach it
 * when the screen is destroyed.
 */
public class BasePresenter<V extends BaseView> {

    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isDetached() {
        return view == null;
    }
}
