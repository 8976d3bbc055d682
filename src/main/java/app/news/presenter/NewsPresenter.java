/*
 * Loads the video type list from ApiRepository for the news screen's view. Either callback returns
 * early when isDetached() reports true.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.NewsContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsEntity;

import java.util.List;

public class NewsPresenter extends NewsContract.NewsPresenterBase {

    @Override
    public void loadVideoTypes() {
        // The video types use the same NewsEntity list type as the category loads; they reach the
        // view through showVideoTypes/showVideoTypesError.
        ApiRepository.getInstance().getVideoTypes(new ApiCallbacks.ApiCallback<Data<List<NewsEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                // Failures carry only the message text, so the view has no error code to branch
                // on.
                view.showVideoTypesError(msg);
            }

            @Override
            public void onSuccess(Data<List<NewsEntity>> data) {
                if (isDetached()) {
                    return;
                }
                view.showVideoTypes(data.data);
            }
        });
    }
}
