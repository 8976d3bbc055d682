/*
 * Loads the news categories and the app settings for the home screen through ApiRepository, and
 * forwards the results to the inherited view. Each callback checks isDetached() first and returns
 * when it reports true, so a reply that arrives after that point changes nothing on screen.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.MyContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.NewsEntity;

import java.util.List;

public class HomePresenter extends MyContract.HomePresenterBase {

    @Override
    public void loadCategories() {
        // The category list is passed to the view unchanged, and an error goes to
        // onNewsTypesFailed as its message text.
        ApiRepository.getInstance().getArticleTypes(new ApiCallbacks.ApiCallback<Data<List<NewsEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.onNewsTypesFailed(msg);
            }

            @Override
            public void onSuccess(Data<List<NewsEntity>> data) {
                if (isDetached()) {
                    return;
                }
                view.onNewsTypesLoaded(data.data);
            }
        });
    }

    @Override
    public void loadSetting() {
        ApiRepository.getInstance().getSetting(new ApiCallbacks.ApiCallback<Data<GetAllSetEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
            }

            @Override
            public void onSuccess(Data<GetAllSetEntity> data) {
                if (isDetached()) {
                    return;
                }
                // Only the service-library flag is taken from the settings. data.data is read
                // without a check, so a success reply with no payload throws here.
                view.onShowAppServiceLibrary(data.data.getShowAppServiceLibrary());
            }
        });
    }
}
