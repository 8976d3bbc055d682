/*
 * Loads one page of the user's comment records through ApiRepository and forwards the list or the
 * failure text to the attached view.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.CommentContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.CommentEntity;
import com.quadavex.media.entity.Data;

import java.util.List;

/**
 * Presenter for the user's comment records.
 */
public class CommentPresenter extends CommentContract.Presenter {

    @Override
    public void getCommentList(int page, int pageSize) {
        ApiRepository.getInstance().getCommentRecords(page, pageSize, new ApiCallbacks.ApiCallback<Data<List<CommentEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                // Returns without touching view when isDetached() reports true, since the response
                // can arrive after the screen is gone. The failure code is dropped and only msg is
                // shown.
                if (isDetached()) {
                    return;
                }
                view.onRequestError(msg);
            }

            @Override
            public void onSuccess(Data<List<CommentEntity>> data) {
                if (isDetached()) {
                    return;
                }
                // Only the inner data list is passed on; the wrapper's code and msg stay here.
                view.onCommentListLoaded(data.data);
            }
        });
    }
}
