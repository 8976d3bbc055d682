package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.LiveContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.LiveEntity;

import java.util.List;

public class LivePresenter extends LiveContract.LivePresenterBase {

    @Override
    public void loadLives(int typeId, int page, int pageSize) {
        // Data1 carries two lists. data and data1 are passed to showLiveData in that order,
        // so swapping them changes which list the view receives.
        ApiRepository.getInstance().getLivesByType(typeId, page, pageSize, new ApiCallbacks.ApiCallback<Data1<List<LiveEntity>, List<LiveEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.onError(msg);
            }

            @Override
            public void onSuccess(Data1<List<LiveEntity>, List<LiveEntity>> data) {
                if (isDetached()) {
                    return;
                }
                view.showLiveData(data.data, data.data1);
            }
        });
    }


}
