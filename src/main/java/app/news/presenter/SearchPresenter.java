/*
 * Runs one page of a keyword search and forwards the hits to showSearchItems or the failure
 * message to showSearchError, in each case only while the view is attached.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.SearchContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.SearchEntity;

import java.util.List;

/**
 * Presenter for the keyword search; the answer carries the keyword in data and the hits in data1.
 */
public class SearchPresenter extends SearchContract.Presenter {

    @Override
    public void loadSearchResult(int page, int pageSize, String keyword, String type) {
        // keyword and type go to the server as given, and page and pageSize pick which slice of
        // the hits comes back.
        ApiRepository.getInstance().searchArticlesByKeyword(page, pageSize, keyword, type, new ApiCallbacks.ApiCallback<Data1<String, List<SearchEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.showSearchError(msg);
            }

            @Override
            public void onSuccess(Data1<String, List<SearchEntity>> data) {
                if (isDetached()) {
                    return;
                }
                // data1 holds the hit list, and the echoed keyword in data is not passed on.
                view.showSearchItems(data.data1);
            }
        });
    }
}
