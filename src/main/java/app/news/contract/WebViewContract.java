package app.news.contract;

import com.quadavex.media.entity.WebViewEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

/**
 * Contract for the agreement pages: the user agreement and the privacy policy as HTML.
 */
public interface WebViewContract {
    interface View2 extends BaseView {
        void showPage(WebViewEntity entity);

        void showPageError(String message);
    }


    abstract class Presenter extends BasePresenter<WebViewContract.View2> {
        abstract public void loadUserAgreement();

        abstract public void loadPrivacyPolicy();
    }
}
