/*
 * Loads one page of videos of one type from ApiRepository and passes the list or the failure
 * message to the inherited view. Both callbacks return early when isDetached() reports true.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.VideoListContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.VideoListEntity;

import java.util.List;

public class VideoListPresenter extends VideoListContract.VideoListPresenterBase {

    @Override
    public void loadVideos(int page, int pageSize, int typeId) {
        // All three ints go to the repository in this order. The returned list is handed to
        // showVideoList unchanged.
        ApiRepository.getInstance().getVideosByType(page, pageSize, typeId, new ApiCallbacks.ApiCallback<Data<List<VideoListEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                // Only msg reaches showError; the int code is dropped.
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<VideoListEntity>> data) {
                if (isDetached()) {
                    return;
                }
                view.showVideoList(data.data);
            }
        });
    }
}
