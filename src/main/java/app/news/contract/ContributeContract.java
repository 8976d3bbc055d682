/*
 * Pairs the contribution screen with a presenter that submits a RequestContributeEntity. Both
 * outcomes reach the view as plain message text.
 */
package app.news.contract;

import com.quadavex.media.entity.RequestContributeEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

/**
 * Contract for the public contribution screen.
 */
public interface ContributeContract {
    interface View extends BaseView {
        void onContributeSuccess(String message);

        void onContributeFailed(String message);
    }


    abstract class Presenter extends BasePresenter<ContributeContract.View> {
        abstract public void submitContribute(RequestContributeEntity entity);
    }
}
