/*
 * Implements the exposure presenter with two requests: loading the exposure types and submitting a
 * new exposure. Both failures go to the same showError method, so the call alone does not tell the
 * view which request failed. On success the reply goes to showExposureTypes or showExposureResult.
 */
package app.news.presenter;

import app.news.contract.ExposureNewsContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.AddExposureData;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.ExposureTypeEntity;
import app.config.net.ApiCallbacks;

import java.util.List;

/*
 *曝光 的Presenter实现类
 */
public class ExposurePresenterImpl extends ExposureNewsContract.ExposurePresenter {
    @Override
    public void loadExposureTypes() {
        // No arguments are sent, and the list inside the reply goes straight to showExposureTypes.
        ApiRepository.getInstance().getExposureTypes(new ApiCallbacks.ApiCallback<Data<List<ExposureTypeEntity>>>() {
            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showError(message);
            }

            @Override
            public void onSuccess(Data<List<ExposureTypeEntity>> data) {
                if (isDetached())
                    return;
                view.showExposureTypes(data.data);
            }
        });
    }

    @Override
    public void addExposure(AddExposureData addExposureData) {
        // The caller builds the whole AddExposureData, which is passed straight to the repository.
        ApiRepository.getInstance().addExposure(addExposureData, new ApiCallbacks.ApiCallback<Data<String>>() {

            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showError(message);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached())
                    return;
                // On success the view gets the wrapper's msg text rather than its data.
                view.showExposureResult(data.msg);
            }
        });
    }
}
