/*
 * Declares the MVP pair for a news detail screen. The presenter has five actions: loading the
 * article, collecting, praising, commenting and loading the read-aloud settings. For each action
 * the view has a success method and a failure method that take the reply or the message.
 */
package app.news.contract;

import com.quadavex.media.entity.NewsDetailEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

public interface NewsDetailContract {
    interface View2 extends BaseView {
        void showNewsDetail(NewsDetailEntity data);

        void showAudioSettingsError(String message);

        void showCollectFailed(String message);

        /**
         * Both values come as strings, including showArticleAudio, so the view has to read the
         * setting from the string itself.
         */
        void showAudioSettings(String showArticleAudio, String voiceName);

        void showPraiseResult(String message);

        void showCommentResult(String message);

        void showPraiseFailed(String message);

        void showCommentFailed(String message);

        void showCollectResult(String message);

        void showNewsDetailError(String message);
    }


    /**
     * NewsCommentContract.View2 extends this View2, so a comment-list view also fits this
     * presenter's view type.
     */
    abstract class Presenter extends BasePresenter<NewsDetailContract.View2> {

        //加载
        abstract public void loadNewsDetail(int newsId);

        //收藏
        abstract public void collectNews(int newsId, int type);

        //点赞
        abstract public void praiseNews(int newsId, int type);

        //评论
        abstract public void commentNews(int newsId, String content);

        //朗读设置
        abstract public void loadAudioSettings();
    }

}
