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
     * Loads the picture news content.
     */
    @Override
    public void loadPicContent(int newsId, String channelId) {
        ApiRepository.getInstance().addComment(newsId, channelId, new ApiCallbacks.ApiCallback<Data<String>>() {

            // Each callback in this class reports through its own view method, so the view must
            // implement all of them.
            @Override
            public void onFailure(int code, String message) {
                view.showFollowPicResult(message);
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
    public void likePic(int newsId, int channelId) {
        ApiRepository.getInstance().addFavorite(newsId, channelId, new ApiCallbacks.ApiCallback<Data<String>>() {

            @Override
            public void onFailure(int code, String message) {
                view.showUnfollowPicResult(message);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached())
                    return;
                view.showDeletePicResult(data.msg);
            }
        });

    }

    /**
     * Loads the full picture news entity.
     */
    @Override
    public void loadPicInfo(int newsId) {

        ApiRepository.getInstance().getPictureArticleDetail(newsId, new ApiCallbacks.ApiCallback<Data<NewsPicEntity>>() {
            @Override
            public void onFailure(int code, String message) {
                // Both paths check for detachment here, because either can complete after the
                // screen closes.
                if (isDetached())
                    return;
                view.showPicError(message);
            }

            @Override
            public void onSuccess(Data<NewsPicEntity> data) {
                if (isDetached())
                    return;
                // The view gets the payload entity, not the response wrapper.
                view.showPicDetail(data.data);
            }
        });
    }

    /**
     * Comments on a picture item.
     */
    @Override
    public void commentPic(int newsId, int channelId) {
        ApiRepository.getInstance().addPraise(newsId, channelId, new ApiCallbacks.ApiCallback<Data<String>>() {

            @Override
            public void onFailure(int code, String message) {
                view.showCommentPicResult(message);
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
