/*
 * Drives the article screen through five independent ApiRepository requests: the article itself,
 * adding or removing a favourite, a praise, a new comment and the read-aloud settings. Each
 * callback ends in exactly one view call, a method for failure or one for success per action, so
 * the view can tell the outcome of each action apart. Nothing is shared between the requests
 * except the view, and every callback checks isDetached before touching it.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.NewsDetailContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.NewsDetailEntity;

/*
 * 新闻详情 的Presenter实现类
 */
public class NewsDetailPresenterImpl extends NewsDetailContract.Presenter {

    /**
     * A failed load goes to showNewsDetailError, which closes the screen.
     */
    @Override
    public void loadNewsDetail(int newsId) {
        ApiRepository.getInstance().getArticleDetail(newsId, new ApiCallbacks.ApiCallback<Data<NewsDetailEntity>>() {
            @Override
            public void onFailure(int code, String message) {
                // The answer may come after the activity is gone and detachView has left view
                // null.
                if (isDetached())
                    return;
                view.showNewsDetailError(message);
            }

            @Override
            public void onSuccess(Data<NewsDetailEntity> data) {
                if (isDetached())
                    return;
                view.showNewsDetail(data.data);
            }
        });
    }

    /**
     * Favourite (type 0 adds, 1 removes); success flips the state in showCollectResult.
     */
    @Override
    public void collectNews(int newsId, int type) {
        // type is sent as given, so the caller decides between adding and removing. The view gets
        // only the server's msg text, not the new favourite state.
        ApiRepository.getInstance().addFavorite(newsId, type, new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showCollectFailed(message);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached())
                    return;
                view.showCollectResult(data.msg);
            }
        });
    }

    @Override
    public void praiseNews(int newsId, int type) {
        // Works like collectNews: type goes to the server unchanged, and success carries only the
        // msg text to showPraiseResult.
        ApiRepository.getInstance().addPraise(newsId, type, new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showPraiseFailed(message);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached())
                    return;
                view.showPraiseResult(data.msg);
            }
        });
    }

    @Override
    public void commentNews(int newsId, String content) {
        // The content is posted exactly as passed. Success hands back the server's msg and not the
        // new comment, and the comment list is not reloaded here.
        ApiRepository.getInstance().addComment(newsId, content, new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showCommentFailed(message);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached())
                    return;
                view.showCommentResult(data.msg);
            }
        });
    }

    /**
     * Reads the read-aloud settings: whether the play button shows ("0") and the voice.
     */
    @Override
    public void loadAudioSettings() {
        ApiRepository.getInstance().getSetting(new ApiCallbacks.ApiCallback<Data<GetAllSetEntity>>() {
            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showAudioSettingsError(message);
            }

            @Override
            public void onSuccess(Data<GetAllSetEntity> data) {
                if (isDetached())
                    return;
                // The two settings go over as separate arguments, so the view never holds the
                // whole settings object.
                view.showAudioSettings(data.data.getShowArticleAudio(), data.data.getArticleAudioVcn());
            }
        });
    }
}
