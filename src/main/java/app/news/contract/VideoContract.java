package app.news.contract;

import com.quadavex.media.entity.VideoEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

/**
 * Contract for the video detail screen. The names are the presenter's own: schedule = comment,
 * live history = favourite, sign-up info = detail, news page = praise.
 */
public interface VideoContract {
    interface VideoView extends BaseView {
        void onScheduleError(String msg);

        void onScheduleSuccess(String msg);

        void onLiveHistoryError(String msg);

        void onLiveHistorySuccess(String msg);

        void onSignUpInfoError(String msg);

        void onSignUpInfoLoaded(VideoEntity entity);

        void onNewsPageError(String msg);

        void onNewsPageSuccess(String msg);
    }


    abstract class VideoPresenterBase extends BasePresenter<VideoView> {
        abstract public void loadSchedule(int videoId, String content);

        abstract public void loadLiveHistory(int videoId, int favoriteType);

        abstract public void loadSignUpInfo(int videoId);

        abstract public void loadNewsPage(int videoId, int praiseType);
    }
}
