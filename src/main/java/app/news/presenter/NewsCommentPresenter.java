package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.NewsCommentContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.NewsCommentEntity;

import java.util.List;

/**
 * Presenter for an article's approved comments, one page at a time.
 */
public class NewsCommentPresenter extends NewsCommentContract.Presenter {

    /**
     * The page arrives with the total number of comments, so the view knows when all are shown.
     */
    @Override
    public void loadComments(int newsId, int page, int pageSize) {
        ApiRepository.getInstance().getApprovedComments(page, newsId, pageSize, new ApiCallbacks.ApiCallback<Data<List<NewsCommentEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (isDetached()) {
                    return;
                }
                view.showCommentError(msg);
            }

            @Override
            public void onSuccess(Data<List<NewsCommentEntity>> data) {
                if (isDetached()) {
                    return;
                }
                view.showComments(data.data, data.count);
            }
        });
    }
}
