/*
 * Posts comments, favourites and praise for a video and loads its detail, each as one
 * ApiRepository request with its own success and error view callbacks. The three write actions
 * report the reply's msg text on success, while loadVideoDetail passes the VideoEntity payload.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.VideoContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.VideoEntity;

/**
 * Presenter for the video screen. Every callback returns early once the view has detached.
 */
public class VideoPresenter extends VideoContract.VideoPresenterBase {

    @Override
    public void commentVideo(int videoId, String content) {
        // content is sent as given; this presenter neither trims it nor checks it for empty text.
        ApiRepository.getInstance().addComment(videoId, content, new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.onCommentError(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached()) {
                    return;
                }
                view.onCommentSuccess(data.msg);
            }
        });
    }

    @Override
    public void collectVideo(int videoId, int favoriteType) {
        // As with commenting, success passes msg and ignores the data string. videoId is
        // forwarded as given.
        ApiRepository.getInstance().addFavorite(videoId, favoriteType, new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                // A failed favourite reports through onCollectError, separate from the comment and
                // praise error callbacks, so each action can show its own message.
                view.onCollectError(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached()) {
                    return;
                }
                view.onCollectSuccess(data.msg);
            }
        });
    }

    @Override
    public void loadVideoDetail(int videoId) {
        ApiRepository.getInstance().getVideoArticleDetail(videoId, new ApiCallbacks.ApiCallback<Data<VideoEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.onVideoDetailError(msg);
            }

            @Override
            public void onSuccess(Data<VideoEntity> data) {
                if (isDetached()) {
                    return;
                }
                // data.data goes to the view without a null check, so a success reply without a
                // payload reaches onVideoDetailLoaded as null.
                view.onVideoDetailLoaded(data.data);
            }
        });
    }

    @Override
    public void praiseVideo(int videoId, int praiseType) {
        // Success passes msg, not the data string. videoId and praiseType are forwarded
        // unchanged.
        ApiRepository.getInstance().addPraise(videoId, praiseType, new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                // Errors carry only msg; the int code is not forwarded to the view.
                view.onPraiseError(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached()) {
                    return;
                }
                view.onPraiseSuccess(data.msg);
            }
        });
    }
}
