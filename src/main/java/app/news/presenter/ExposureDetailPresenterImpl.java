/*
 * Requests one tip's details by id through ApiRepository and forwards the ExDetailsEntity or the
 * failure text to the attached view.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.ExposureNewsContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.ExDetailsEntity;

/**
 * Presenter for one news tip's details.
 */
public class ExposureDetailPresenterImpl extends ExposureNewsContract.ExposureDetailPresenter {

    @Override
    public void loadExposureDetail(long id) {
        ApiRepository.getInstance().getExposureDetail(id, new ApiCallbacks.ApiCallback<Data<ExDetailsEntity>>() {
            @Override
            public void onFailure(int code, String message) {
                // If isDetached() is true, the callback returns before using view, so a late
                // response does nothing.
                if (isDetached())
                    return;
                view.showError(message);
            }

            @Override
            public void onSuccess(Data<ExDetailsEntity> data) {
                if (isDetached())
                    return;
                // Only the wrapped ExDetailsEntity reaches the view; the wrapper's code and msg
                // are dropped.
                view.showExposureDetail(data.data);
            }
        });
    }
}
