package app.news.contract;

import com.quadavex.media.entity.NewsEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

/**
 * Contract for the video tab: the list of video types, one tab each.
 */
public interface NewsContract {
    interface NewsView extends BaseView {
        void showVideoTypes(List<NewsEntity> list);

        void showVideoTypesError(String error);
    }


    abstract class NewsPresenterBase extends BasePresenter<NewsView> {
        abstract public void loadVideoTypes();
    }
}
