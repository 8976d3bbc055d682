/*
 * Sends one feedback submission through the ApiRepository singleton and routes the answer to the
 * view: the failure message goes to showError, and the reply's msg goes to showResultDialog.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.FeedBackContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;

/**
 * Presenter for the feedback screen. Success shows the server's msg in the result dialog.
 */
public class FeedBackPresenter extends FeedBackContract.FeedBackPresenterBase {

    @Override
    public void submitFeedback(String content, String contact, String images) {
        ApiRepository.getInstance().submitFeedback(content, contact, images, new ApiCallbacks.ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                // The reply can arrive after the screen is destroyed, when detachView has set view
                // to null, so returning here keeps the callback from calling into it.
                if (isDetached()) {
                    return;
                }
                view.showError(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached()) {
                    return;
                }
                view.showResultDialog(data.msg);
            }
        });
    }
}
