/*
 * Declares the MVP pair for a picture-article detail screen. The presenter loads the article and
 * sends comment, collect and praise requests, and the view has a result method and an error method
 * for each of these four.
 */
package app.news.contract;

import com.quadavex.media.entity.NewsPicEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

public interface NewsPicContract {
    interface View2 extends BaseView {
        void showCommentPicResult(String message);

        void showPraisePicResult(String message);

        void showPraisePicError(String message);

        void showCommentPicError(String message);

        void showCollectPicError(String message);

        void showCollectPicResult(String message);

        void showPicError(String message);

        void showPicDetail(NewsPicEntity data);
    }


    abstract class Presenter extends BasePresenter<View2> {
        //评论
        abstract public void commentPic(int newsId, String content);

        /**
         * favoriteType is passed through with the article id. The implementation shows the
         * server's message on success rather than a payload.
         */
        abstract public void collectPic(int newsId, int favoriteType);

        abstract public void loadPicInfo(int newsId);

        abstract public void praisePic(int newsId, int praiseType);
    }

}
