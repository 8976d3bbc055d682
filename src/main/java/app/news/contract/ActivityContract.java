/*
 * One view and one presenter cover the event screens. Each presenter request has its own success
 * and error callback on the view, so results from different requests never share a method.
 */
package app.news.contract;

import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

import java.util.List;

/**
 * Contract for the events: the list by status, my sign-ups, the detail and the sign-up form.
 */
public interface ActivityContract {
    interface ActivityDetailsView extends BaseView {
        void showActivityListError(String message);

        void showActivityList(List<ActivityItemmEntity> data);

        void showItemsError(String message);

        void showItems(List<ActivityItemmEntity> data);

        /**
         * Unlike the other error callbacks, this one also passes the code, so the view can react
         * to a specific failure of the sign-up form.
         */
        void showSignUpListError(int code, String message);

        /**
         * Delivers the form entries and a separate SingUpCodeEntity together in one call.
         */
        void showSignUpList(List<SingUpPopShowEntity> data, SingUpCodeEntity entity);

        void showCodeError(String message);

        void showRegisterCode(String code);

        void showDetailError(String message);

        void showDetails(ActivityDetailsEntity entity);
    }


    abstract class ActivityPresenterBase extends BasePresenter<ActivityDetailsView> {
        /**
         * pageIndex and pageSize choose one page of the user's own sign-ups.
         */
        abstract public void loadMyActivities(int pageIndex, int pageSize);

        abstract public void loadActivityItems(int delFlag);

        abstract public void loadSignUpForm(int activityId);

        abstract public void registerActivity(int activityId, String answerUser);

        abstract public void loadActivityDetails(int activityId);
    }
}
