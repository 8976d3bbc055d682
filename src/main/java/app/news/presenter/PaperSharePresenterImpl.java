/*
 * Implements the paper-share presenter with two separate requests: loading the paper and fetching
 * share information for a paper URL. Each passes the entity inside the reply to its success method
 * and the failure message to its error method. Both handlers skip the view once the presenter is
 * detached.
 */
package app.news.presenter;

import app.news.contract.PaperShareContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.PaperEntity;
import com.quadavex.media.entity.ShareEntity;
import app.config.net.ApiCallbacks;

/*
 * 报纸分享 的Presenter实现类
 */
public class PaperSharePresenterImpl extends PaperShareContract.Presenter {

    @Override
    public void loadPaper() {
        // No arguments are sent, so the caller has no say in which paper comes back.
        ApiRepository.getInstance().getNewPaper(new ApiCallbacks.ApiCallback<Data<PaperEntity>>() {

            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showPaperError(message);
            }

            @Override
            public void onSuccess(Data<PaperEntity> data) {
                if (isDetached())
                    return;
                view.showPaper(data.data);
            }
        });
    }

    /**
     * The argument is sent as the paper URL when requesting share info.
     */
    @Override
    public void sharePaper(String paperUrl) {
        // paperUrl is passed unchanged, and nothing here checks it for null or empty before the
        // request.
        ApiRepository.getInstance().getShareInfo(paperUrl, new ApiCallbacks.ApiCallback<Data<ShareEntity>>() {
            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showShareError(message);
            }

            @Override
            public void onSuccess(Data<ShareEntity> data) {
                if (isDetached())
                    return;
                // The ShareEntity inside the reply goes to the view, and the wrapper's msg is not
                // used.
                view.showShareInfo(data.data);
            }
        });
    }
}
