package app.news.contract;

import com.quadavex.media.entity.NavBarEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

/**
 * Contract for the main screen, whose tabs come from the server's module list.
 */
public interface MainContract {
    interface MainView extends BaseView {
        void showNavBar(List<NavBarEntity> navBarEntities);

        void showError(String errorMsg);
    }


    abstract class MainPresenterBase extends BasePresenter<MainView> {
        abstract public void loadNavBar();
    }
}
