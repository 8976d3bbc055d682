/*
 * Implements the collection presenter. It requests one page of the user's favorite records and
 * hands the resulting list, or the failure message, to the view.
 */
package app.news.presenter;

import app.news.contract.CollectionContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.entity.Data;
import app.config.net.ApiCallbacks;

import java.util.List;

/*
 * 收藏 的Presenter实现类
 */
public class CollectionPresenterImpl extends CollectionContract.CollectionPresenter {

    @Override
    public void loadCollections(int pageIndex, int pageSize) {
        ApiRepository.getInstance().getFavoriteRecords(pageIndex, pageSize, new ApiCallbacks.ApiCallback<Data<List<CollectionEntity>>>() {
            @Override
            public void onFailure(int code, String message) {
                // Both handlers check isDetached() first, so neither a success nor a failure
                // reaches a view that has been detached.
                if (isDetached())
                    return;
                view.onCollectionListFailed(message);
            }

            @Override
            public void onSuccess(Data<List<CollectionEntity>> data) {
                if (isDetached())
                    return;
                // Only the list inside the Data wrapper is passed; an empty page reaches the view
                // as an ordinary list.
                view.onCollectionList(data.data);
            }
        });
    }
}
