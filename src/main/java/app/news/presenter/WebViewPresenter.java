/*
 * Loads the user agreement or the privacy policy and shows either page through one callback object
 * that both requests use.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.WebViewContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.WebViewEntity;

/**
 * Presenter for the agreement pages.
 */
public class WebViewPresenter extends WebViewContract.Presenter {

    @Override
    public void loadUserAgreement() {
        ApiRepository.getInstance().getUserAgreement(pageCallback);
    }

    @Override
    public void loadPrivacyPolicy() {
        ApiRepository.getInstance().getPrivacyPolicy(pageCallback);
    }

    /**
     * Created with the presenter and shared by both requests, so if both are in flight their
     * replies cannot be told apart. It reads view and isDetached when each reply arrives, so a
     * later detach still takes effect.
     */
    private final ApiCallbacks.ApiCallback<Data<WebViewEntity>> pageCallback = new ApiCallbacks.ApiCallback<Data<WebViewEntity>>() {
        @Override
        public void onFailure(int code, String msg) {
            if (isDetached()) {
                return;
            }
            view.showPageError(msg);
        }

        @Override
        public void onSuccess(Data<WebViewEntity> data) {
            if (isDetached()) {
                return;
            }
            view.showPage(data.data);
        }
    };
}
