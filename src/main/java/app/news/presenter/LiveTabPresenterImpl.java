/*
 * Implements the live-tab presenter. One request loads the tab list for the live filter and passes
 * the list, or the failure message, to the view.
 */
package app.news.presenter;

import app.news.contract.LiveContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LiveTabEntity;
import app.config.net.ApiCallbacks;

import java.util.List;

/*
 *直播筛选框 的Presenter实现类
 */
public class LiveTabPresenterImpl extends LiveContract.LiveTabPresenterBase {

    @Override
    public void loadLiveTabs() {
        ApiRepository.getInstance().getLiveTabs(new ApiCallbacks.ApiCallback<Data<List<LiveTabEntity>>>() {

            @Override
            public void onFailure(int code, String message) {
                // Both handlers return early once the presenter is detached, so a late reply does
                // not touch a view that has gone.
                if (isDetached()) {
                    return;
                }
                view.showError(message);
            }

            @Override
            public void onSuccess(Data<List<LiveTabEntity>> data) {
                if (isDetached()) {
                    return;
                }
                // Only the list inside the Data wrapper is passed on.
                view.showTabs(data.data);
            }
        });
    }

}
