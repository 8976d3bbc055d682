/*
 * Three view and presenter pairs: submitting a tip after loading its types, paged lists of tips,
 * and one tip's detail. Each view declares its own showError, so a screen only gets errors from
 * its own presenter.
 */
package app.news.contract;

import com.quadavex.media.entity.AddExposureData;
import com.quadavex.media.entity.ExDetailsEntity;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.entity.NewsExItemEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

/**
 * Contract for news tips: the types and the submission, the lists (by type and the user's
 * own) and one tip's details.
 */
public interface ExposureNewsContract {
    interface ExposureView extends BaseView {
        void showError(String message);

        void showExposureTypes(List<ExposureTypeEntity> exposureTypes);

        void showExposureResult(String message);
    }


    /**
     * loadExposureTypes fills the type choices that the submission screen needs before
     * addExposure. Both report back through the same ExposureView.
     */
    abstract class ExposurePresenter extends BasePresenter<ExposureView> {
        abstract public void loadExposureTypes();

        abstract public void addExposure(AddExposureData addExposureData);
    }


    interface NewsExView extends BaseView {
        void showError(String message);

        void showNewsExItems(List<NewsExItemEntity> items);
    }


    abstract class NewsExPresenter extends BasePresenter<NewsExView> {
        /**
         * typeId is a long here, while the other paging arguments are ints; pageIndex and pageSize
         * choose the page.
         */
        abstract public void loadNewsEx(int pageIndex, int pageSize, long typeId);

        abstract public void loadMyExposures(int pageIndex, int pageSize);
    }


    interface ExposureDetailView extends BaseView {
        void showError(String message);

        void showExposureDetail(ExDetailsEntity entity);
    }


    abstract class ExposureDetailPresenter extends BasePresenter<ExposureDetailView> {
        /**
         * The id is a long, matching typeId in the list presenter.
         */
        abstract public void loadExposureDetail(long id);
    }
}
