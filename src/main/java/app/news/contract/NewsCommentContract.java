package app.news.contract;

import com.quadavex.media.entity.NewsCommentEntity;
import base.mvp.BasePresenter;

import java.util.List;

/**
 * Comment screens reuse the news detail view contract and add the comment list on top of it.
 */
public interface NewsCommentContract {
    /**
     * Anything that implements this view must also implement every NewsDetailContract.View2
     * callback.
     */
    interface View2 extends NewsDetailContract.View2 {
        void showComments(List<NewsCommentEntity> data, int status);

        void showCommentError(String message);
    }


    abstract class Presenter extends BasePresenter<NewsCommentContract.View2> {
        //点赞评论
        abstract public void likeComment(int newsId, int channelId);

        //回复评论
        abstract public void replyComment(int newsId, int channelId, int newsType);

        //加载新闻评论
        abstract public void loadComments(int newsId, String channelId);

        abstract public void deleteComment(int newsId);

        //举报评论
        abstract public void reportComment(int newsId, int channelId);
    }
}
