/*
 * Pairs the feedback screen with a presenter that submits the text, a contact and images, then
 * reports a result for a dialog or an error message.
 */
package app.news.contract;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

/**
 * Contract for the feedback screen.
 */
public interface FeedBackContract {
    interface FeedBackView extends BaseView {
        void showError(String message);

        void showResultDialog(String info);
    }


    abstract class FeedBackPresenterBase extends BasePresenter<FeedBackView> {
        /**
         * images is one String, so several images must be packed into a single value by the
         * caller.
         */
        abstract public void submitFeedback(String content, String contact, String images);
    }
}
