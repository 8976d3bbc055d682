/*
 * Declares the MVP pair for the square screen. One presenter call with no paging arguments loads
 * the whole list, and the view shows that list or an error.
 */
package app.news.contract;

import com.quadavex.media.entity.SquareEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

public interface SquareContract {
    interface View2 extends BaseView {
        void showSquare(List<SquareEntity> data);

        void showSquareError(String message);
    }


    abstract class Presenter extends BasePresenter<SquareContract.View2> {

        abstract public void loadSquare();
    }
}
