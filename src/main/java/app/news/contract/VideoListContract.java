/*
 * Pairs a video type's list screen with a presenter that loads one page for that type.
 */
package app.news.contract;

import com.quadavex.media.entity.VideoListEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

/**
 * Contract for one video type's paged list.
 */
public interface VideoListContract {
    interface VideoListView extends BaseView {
        void showVideoList(List<VideoListEntity> list);

        void showError(String message);
    }


    abstract class VideoListPresenterBase extends BasePresenter<VideoListView> {
        /**
         * typeId picks the video type, and page with pageSize selects the page.
         */
        abstract public void loadVideos(int page, int pageSize, int typeId);
    }
}
