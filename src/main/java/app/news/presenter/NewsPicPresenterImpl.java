/*
 * Implements the picture-article presenter over four repository requests: adding a comment, adding
 * a favorite, loading the article detail and adding a praise. The three write requests report the
 * server's msg text on success, while the detail request passes on the NewsPicEntity from the
 * reply. Each success handler returns early when the presenter is detached.
 */
package app.news.presenter;

import app.news.contract.NewsPicContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsPicEntity;
import app.config.net.ApiCallbacks;

/*
 *图文新闻详情 的Presenter实现类
 */
public class NewsPicPresenterImpl extends NewsPicContract.Presenter {


    /**
     * Comments on a picture article.
     */
    @Override
    public void commentPic(int newsId, String content) {
        // This uses the general addComment request, passing the article id and text unchanged. The
        // view gets the reply message, not a payload.
        ApiRepository.getInstance().addComment(newsId, content, new ApiCallbacks.ApiCallback<Data<String>>() {

            @Override
            public void onFailure(int code, String message) {
                view.showCommentPicError(message);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached())
                    return;
                view.showCommentPicResult(data.msg);
            }
        });
    }

    @Override
    public void collectPic(int newsId, int favoriteType) {
        // favoriteType is passed through unchanged alongside the article id.
        ApiRepository.getInstance().addFavorite(newsId, favoriteType, new ApiCallbacks.ApiCallback<Data<String>>() {

            @Override
            public void onFailure(int code, String message) {
                view.showCollectPicError(message);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached())
                    return;
                view.showCollectPicResult(data.msg);
            }
        });

    }

    @Override
    public void loadPicInfo(int newsId) {

        // The detail load is the only read request here, and both of its handlers check
        // isDetached() before using the view.
        ApiRepository.getInstance().getPictureArticleDetail(newsId, new ApiCallbacks.ApiCallback<Data<NewsPicEntity>>() {
            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showPicError(message);
            }

            @Override
            public void onSuccess(Data<NewsPicEntity> data) {
                if (isDetached())
                    return;
                view.showPicDetail(data.data);
            }
        });
    }

    /**
     * Praises a picture article.
     */
    @Override
    public void praisePic(int newsId, int praiseType) {
        // praiseType is passed through unchanged. As with comment and collect, the success text
        // comes from data.msg.
        ApiRepository.getInstance().addPraise(newsId, praiseType, new ApiCallbacks.ApiCallback<Data<String>>() {

            @Override
            public void onFailure(int code, String message) {
                view.showPraisePicError(message);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached())
                    return;
                view.showPraisePicResult(data.msg);
            }
        });
    }

}
