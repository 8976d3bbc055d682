/*
 * Fetches one page of content for a live item through ApiRepository and forwards the list or the
 * error message to the inherited view. Both callbacks return early when isDetached() reports true.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.LiveContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LiveContentEntity;

import java.util.List;

public class LiveContentPresenter extends LiveContract.LiveContentPresenterBase {

    @Override
    public void loadLiveContents(int liveId, int page, int pageSize) {
        // liveId, page and pageSize are forwarded as plain ints. The content list reaches
        // showLiveContent as it came.
        ApiRepository.getInstance().getLiveContents(liveId, page, pageSize, new ApiCallbacks.ApiCallback<Data<List<LiveContentEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                // Only msg reaches showMessage; the int code is discarded.
                view.showMessage(msg);
            }

            @Override
            public void onSuccess(Data<List<LiveContentEntity>> data) {
                if (isDetached()) {
                    return;
                }
                view.showLiveContent(data.data);
            }
        });
    }
}
