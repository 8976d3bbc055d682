/*
 * Implements the news list presenter. One request for a page of articles of one type returns three
 * lists, and all three are handed to the view in one call.
 */
package app.news.presenter;

import app.news.contract.NewsListContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.NewsItemEntity;
import app.config.net.ApiCallbacks;

import java.util.List;

/*
 *文章列表 的Presenter实现类
 */
public class NewsListPresenterImpl extends NewsListContract.Presenter {

    @Override
    public void loadNewsList(int pageIndex, int pageSize, int type) {
        // The repository takes the type first and then the page index and size, which is a
        // different order from this method's own parameters.
        ApiRepository.getInstance().getArticlesByType(type, pageIndex, pageSize, new ApiCallbacks.ApiCallback<Data1<List<NewsItemEntity>, List<NewsItemEntity>>>() {

            @Override
            public void onFailure(int code, String message) {
                if (isDetached())
                    return;
                view.showNewsError(message);
            }

            @Override
            public void onSuccess(Data1<List<NewsItemEntity>, List<NewsItemEntity>> data) {
                if (isDetached())
                    return;
                // data, data1 and data2 map in order to the news, banner and notice parameters of
                // showNewsGroups.
                view.showNewsGroups(data.data, data.data1, data.data2);
            }
        });
    }
}
