/*
 * Implements the exposure-news presenter with two paged requests: exposures of one type and the
 * user's own exposures. Both send their list to the same showNewsExItems method and their failure
 * to the same showError method. The view therefore renders either source the same way and has to
 * track for itself which one it asked for.
 */
package app.news.presenter;

import app.news.contract.ExposureNewsContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsExItemEntity;
import app.config.net.ApiCallbacks;

import java.util.List;

/*
 *曝光 的Presenter实现类
 */
public class NewsExPresenterImpl extends ExposureNewsContract.NewsExPresenter {

    /**
     * Loads one page of exposure news items of one type; the third argument is the type id.
     */
    @Override
    public void loadNewsEx(int pageIndex, int pageSize, long typeId) {
        // typeId is a long, unlike the int ids used elsewhere, and it goes to the repository after
        // the page arguments.
        ApiRepository.getInstance().getExposures(pageIndex, pageSize, typeId, new ApiCallbacks.ApiCallback<Data<List<NewsExItemEntity>>>() {
            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showError(message);
            }

            @Override
            public void onSuccess(Data<List<NewsExItemEntity>> data) {
                if (isDetached())
                    return;
                view.showNewsExItems(data.data);
            }
        });
    }

    /**
     * Loads one page of the signed-in user's own exposure items.
     */
    @Override
    public void loadMyExposures(int pageIndex, int pageSize) {
        // This has the same success and failure targets as loadNewsEx; only the request differs,
        // and it takes no type id.
        ApiRepository.getInstance().getMyExposures(pageIndex, pageSize, new ApiCallbacks.ApiCallback<Data<List<NewsExItemEntity>>>() {
            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showError(message);
            }

            @Override
            public void onSuccess(Data<List<NewsExItemEntity>> data) {
                if (isDetached())
                    return;
                // The reply's list replaces nothing by itself; what showNewsExItems does with
                // earlier pages is up to the view.
                view.showNewsExItems(data.data);
            }
        });
    }
}
