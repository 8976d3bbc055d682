/*
 * Pairs the video detail screen with a presenter covering four actions: detail, comment, favourite
 * and praise. Each action has its own success and error callback, so one failure doesn't hide
 * another.
 */
package app.news.contract;

import com.quadavex.media.entity.VideoEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

/**
 * Contract for the video detail screen: the video article's detail, and the comment, favourite
 * and praise on it.
 */
public interface VideoContract {
    interface VideoView extends BaseView {
        void onCommentError(String msg);

        void onCommentSuccess(String msg);

        void onCollectError(String msg);

        void onCollectSuccess(String msg);

        void onVideoDetailError(String msg);

        void onVideoDetailLoaded(VideoEntity entity);

        void onPraiseError(String msg);

        void onPraiseSuccess(String msg);
    }


    abstract class VideoPresenterBase extends BasePresenter<VideoView> {
        abstract public void commentVideo(int videoId, String content);

        /**
         * favoriteType and praiseType are passed through as plain ints.
         */
        abstract public void collectVideo(int videoId, int favoriteType);

        abstract public void loadVideoDetail(int videoId);

        abstract public void praiseVideo(int videoId, int praiseType);
    }
}
