/*
 * Declares two separate MVP pairs for news lists. One loads a page of articles of one type and
 * shows it as three lists (news, banner and notice). The other loads the news categories.
 */
package app.news.contract;

import com.quadavex.media.entity.NewsEntity;
import com.quadavex.media.entity.NewsItemEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

public interface NewsListContract {

    interface View2 extends BaseView {
        /**
         * All three lists come in one call, so the view refreshes the news, banner and notice
         * content together from a single reply.
         */
        void showNewsGroups(List<NewsItemEntity> newsList, List<NewsItemEntity> bannerList, List<NewsItemEntity> noticeList);

        void showNewsError(String message);
    }


    abstract class Presenter extends BasePresenter<View2> {
        abstract public void loadNewsList(int pageIndex, int pageSize, int type);
    }

    /**
     * The channel list for the tag editor.
     */
    interface NewsListView extends BaseView {
        void onNewsTypesLoaded(List<NewsEntity> newsEntityList);

        void onNewsTypesFailed(String msg);
    }


    abstract class NewsListPresenterBase extends BasePresenter<NewsListView> {
        abstract public void loadCategories();
    }
}
