/*
 * Declares an empty MVP pair whose view and presenter add nothing to the base types.
 */
package app.news.contract;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

public interface PlaceholderContract {
    interface View2 extends BaseView {

    }


    abstract class Presenter extends BasePresenter<View2> {

    }
}
