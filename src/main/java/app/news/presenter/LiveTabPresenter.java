/*
 * Loads the tab list for the live screen from ApiRepository and hands it to the inherited view.
 * Either callback returns early when isDetached() reports true.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.LiveContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LiveTabEntity;

import java.util.List;

public class LiveTabPresenter extends LiveContract.LiveTabPresenterBase {

    @Override
    public void loadLiveTabs() {
        // The tabs are passed to showTabs unchanged, and errors reach showError as their message
        // text.
        ApiRepository.getInstance().getLiveTabs(new ApiCallbacks.ApiCallback<Data<List<LiveTabEntity>>>() {

            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<List<LiveTabEntity>> data) {
                if (isDetached()) {
                    return;
                }
                // The tabs reach the view in the order the reply lists them, and this class
                // neither sorts nor filters them.
                view.showTabs(data.data);
            }
        });
    }
}
