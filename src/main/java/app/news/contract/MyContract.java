package app.news.contract;

import com.quadavex.media.entity.NewsEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

/**
 * Contract shared by the home and "my" tabs: channel list and app settings.
 */
public interface MyContract {
    interface HomeView extends BaseView {
        void onNewsTypesLoaded(List<NewsEntity> newsTypes);

        void onNewsTypesFailed(String message);

        void onShowAppServiceLibrary(int state);
    }


    abstract class HomePresenterBase extends BasePresenter<HomeView> {
        abstract public void loadCategories();

        abstract public void loadSetting();
    }
}
