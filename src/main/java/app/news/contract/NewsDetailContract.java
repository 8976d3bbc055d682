package app.news.contract;

import com.quadavex.media.entity.NewsDetailEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

/**
 * Contract for the news detail screen, covering loading and the actions taken on one article.
 */
public interface NewsDetailContract {
    /**
     * Each action reports back through its own result method, so the screen can handle them
     * separately.
     */
    interface View2 extends BaseView {
        void showNewsDetail(NewsDetailEntity data);

        void showNewsError(String message);

        void showCollectResult(String message);

        void showShareDialog(String title, String url);

        void showPraiseResult(String message);

        void showCommentResult(String message);

        void showFollowResult(String message);

        void showUnfollowResult(String message);

        void showSubscribeResult(String message);

        void showDeleteResult(String message);
    }


    abstract class Presenter extends BasePresenter<NewsDetailContract.View2> {

        //加载
        abstract public void loadNewsDetail(int newsId);

        //收藏
        abstract public void collectNews(int newsId, int type);

        //点赞
        abstract public void praiseNews(int newsId, int type);

        //评论
        abstract public void commentNews(int newsId, String content);

        //分享
        abstract public void shareNews();
    }

}
