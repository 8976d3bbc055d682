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
    public void loadSchedule(int member_id, String live_content_id) {
        // Success reports the server's msg, so the data string in the reply is never read here.
        ApiRepository.getInstance().getSchedule(member_id, live_content_id, new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.onScheduleError(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached()) {
                    return;
                }
                view.onScheduleSuccess(data.msg);
            }
        });
    }

    @Override
    public void loadLiveHistory(int menber_id, int live_content_id) {
        // As with scheduling, success passes msg and ignores the data string. menber_id is
        // forwarded as given.
        ApiRepository.getInstance().getLiveHistory(menber_id, live_content_id, new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.onLiveHistoryError(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached()) {
                    return;
                }
                view.onLiveHistorySuccess(data.msg);
            }
        });
    }

    @Override
    public void loadSignUpInfo(int live_content_id) {
        // This is the only call in this class that forwards a payload, the VideoEntity, to the
        // view.
        ApiRepository.getInstance().getSignUpInfo(live_content_id, new ApiCallbacks.ApiCallback<Data<VideoEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.onSignUpInfoError(msg);
            }

            @Override
            public void onSuccess(Data<VideoEntity> data) {
                if (isDetached()) {
                    return;
                }
                view.onSignUpInfoLoaded(data.data);
            }
        });
    }

    @Override
    public void loadNewsPage(int menber_id, int content_id) {
        // Success passes msg, not the data string. menber_id and content_id are forwarded
        // unchanged.
        ApiRepository.getInstance().getNewsPage(menber_id, content_id, new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.onNewsPageError(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached()) {
                    return;
                }
                view.onNewsPageSuccess(data.msg);
            }
        });
    }
}
