/*
 * Pairs the favourites screen with a presenter that loads one page of CollectionEntity at a time,
 * reporting either the list or a failure message.
 */
package app.news.contract;

import com.quadavex.media.entity.CollectionEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

/**
 * Contract for the user's favourites list.
 */
public interface CollectionContract {
    interface CollectionView extends BaseView {
        void onCollectionList(List<CollectionEntity> data);

        void onCollectionListFailed(String message);
    }


    abstract class CollectionPresenter extends BasePresenter<CollectionView> {
        /**
         * pageIndex and pageSize select the page; appending or replacing rows is up to the view.
         */
        abstract public void loadCollections(int pageIndex, int pageSize);
    }
}
