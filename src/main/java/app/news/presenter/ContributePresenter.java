/*
 * Submits a contribution through ApiRepository and reports the outcome to the view as text, on
 * success as well as on failure.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.ContributeContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.RequestContributeEntity;

/**
 * Presenter for the contribution screen. Success shows the server's msg.
 */
public class ContributePresenter extends ContributeContract.Presenter {

    @Override
    public void submitContribute(RequestContributeEntity entity) {
        ApiRepository.getInstance().submitContribution(entity, new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                // The view is not used once isDetached() reports true. The failure code is ignored
                // and only msg is passed on.
                if (isDetached()) {
                    return;
                }
                view.onContributeFailed(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached()) {
                    return;
                }
                // data.msg is shown rather than data.data, so the confirmation text comes from the
                // server.
                view.onContributeSuccess(data.msg);
            }
        });
    }
}
