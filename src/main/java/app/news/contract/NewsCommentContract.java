/*
 * Declares the MVP pair for a news comment list. The view extends the news detail view with
 * methods to show comments or an error, and the presenter loads comment pages into it.
 */
package app.news.contract;

import com.quadavex.media.entity.NewsCommentEntity;
import base.mvp.BasePresenter;

import java.util.List;

public interface NewsCommentContract {
    interface View2 extends NewsDetailContract.View2 {
        /**
         * totalCount comes with the page, so the view can tell how many comments exist beyond the
         * list it is given.
         */
        void showComments(List<NewsCommentEntity> data, int totalCount);

        void showCommentError(String message);
    }


    abstract class Presenter extends BasePresenter<NewsCommentContract.View2> {
        //加载新闻评论
        abstract public void loadComments(int newsId, int page, int pageSize);
    }
}
