/*
 * Loads the news category list from ApiRepository and passes it, or the failure message, to the
 * inherited view. Both callbacks return early when isDetached() reports true. The request and the
 * view calls are the same as in HomePresenter.loadCategories.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.NewsListContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsEntity;

import java.util.List;

public class NewsListPresenter extends NewsListContract.NewsListPresenterBase {

    @Override
    public void loadCategories() {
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
}
