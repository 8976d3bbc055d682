/*
 * Three view and presenter pairs drive live: the type tabs, the lives of one type, and the
 * contents of one live. Each level takes the id picked at the level above, typeId and then liveId.
 */
package app.news.contract;

import com.quadavex.media.entity.LiveContentEntity;
import com.quadavex.media.entity.LiveEntity;
import com.quadavex.media.entity.LiveTabEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

/**
 * Contract for live: the live types (tabs), the lives of one type with their banners, and the
 * contents of one live.
 */
public interface LiveContract {
    interface LiveTabView extends BaseView {
        void showError(String message);

        void showTabs(List<LiveTabEntity> data);
    }


    abstract class LiveTabPresenterBase extends BasePresenter<LiveTabView> {
        abstract public void loadLiveTabs();
    }

    interface LiveView extends BaseView {
        /**
         * The live list and the banner list arrive together from one request, so both update at
         * once.
         */
        void showLiveData(List<LiveEntity> liveList, List<LiveEntity> bannerList);

        void onError(String errorMsg);
    }


    abstract class LivePresenterBase extends BasePresenter<LiveView> {
        /**
         * typeId picks the tab, and page with pageSize selects the page of lives.
         */
        abstract public void loadLives(int typeId, int page, int pageSize);
    }

    interface LiveContentView extends BaseView {
        void showLiveContent(List<LiveContentEntity> entities);

        void showMessage(String message);
    }


    abstract class LiveContentPresenterBase extends BasePresenter<LiveContentView> {
        /**
         * Contents are paged like the lives; both success and failure of this call reach the view.
         */
        abstract public void loadLiveContents(int liveId, int page, int pageSize);
    }
}
