/*
 * Implements the activity presenter. Each method sends one repository request and passes the reply
 * to a matching pair of view methods, one for success and one for failure. Five requests are
 * covered: the user's own registrations, registrations selected by a delete flag, the sign-up form
 * fields, a sign-up submission and the activity details. On success the reply is ignored once the
 * presenter is detached.
 */
package app.news.presenter;

import app.news.contract.ActivityContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.ActivityDetailsEntity;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.SingUpCodeEntity;
import com.quadavex.media.entity.SingUpPopShowEntity;
import app.config.net.ApiCallbacks;

import java.util.List;

/*
 * 活动 的Presenter实现类
 */
public class ActivityPresenterImpl extends ActivityContract.ActivityPresenterBase {

    /**
     * Loads one page of the activities the user has signed up for.
     */
    @Override
    public void loadMyActivities(int pageIndex, int pageSize) {
        // The page index and size are passed through unchanged, and the list inside the Data
        // wrapper goes to showActivityList.
        ApiRepository.getInstance().getMyEventRegistrations(pageIndex, pageSize, new ApiCallbacks.ApiCallback<Data<List<ActivityItemmEntity>>>() {
            @Override
            public void onFailure(int code, String message) {
                view.showActivityListError(message);
            }

            @Override
            public void onSuccess(Data<List<ActivityItemmEntity>> data) {
                if (isDetached())
                    return;
                view.showActivityList(data.data);
            }
        });
    }

    @Override
    public void loadActivityItems(int delFlag) {
        // delFlag is the only argument sent with this request. The list that comes back goes to
        // showItems.
        ApiRepository.getInstance().getEventRegistrations(delFlag, new ApiCallbacks.ApiCallback<Data<List<ActivityItemmEntity>>>() {
            @Override
            public void onFailure(int code, String message) {
                view.showItemsError(message);
            }

            @Override
            public void onSuccess(Data<List<ActivityItemmEntity>> data) {
                if (isDetached())
                    return;
                view.showItems(data.data);
            }
        });
    }

    @Override
    public void loadSignUpForm(int activityId) {
        // The Data1 reply carries two payloads: the list of form fields in data and a
        // registration-code entity in data1. Both are passed together to showSignUpList.
        ApiRepository.getInstance().getEventRegistrationFields(activityId, new ApiCallbacks.ApiCallback<Data1<List<SingUpPopShowEntity>, SingUpCodeEntity>>() {
            @Override
            public void onFailure(int code, String message) {
                // This is the only failure in this class that passes the error code along with the
                // message, so the view can react to particular codes.
                view.showSignUpListError(code, message);
            }

            @Override
            public void onSuccess(Data1<List<SingUpPopShowEntity>, SingUpCodeEntity> data) {
                if (isDetached())
                    return;
                view.showSignUpList(data.data, data.data1);
            }
        });
    }

    /**
     * Submits the sign-up form's answers for the activity.
     */
    @Override
    public void registerActivity(int activityId, String answerUser) {
        // The activity id and answerUser are sent as they are; answerUser goes as a single string.
        ApiRepository.getInstance().submitEventRegistration(activityId, answerUser, new ApiCallbacks.ApiCallback<Data<SingUpCodeEntity>>() {

            @Override
            public void onFailure(int code, String message) {
                view.showCodeError(message);
            }

            @Override
            public void onSuccess(Data<SingUpCodeEntity> data) {
                if (isDetached())
                    return;
                // The reply's code entity is unwrapped here, and only its registration code string
                // reaches the view.
                view.showRegisterCode(data.data.getEventRegistrationCode());
            }
        });
    }


    @Override
    public void loadActivityDetails(int activityId) {
        // This fetches the details for one activity id, and the entity inside the reply goes to
        // showDetails.
        ApiRepository.getInstance().getActivityDetails(activityId, new ApiCallbacks.ApiCallback<Data<ActivityDetailsEntity>>() {
            @Override
            public void onFailure(int code, String message) {
                view.showDetailError(message);
            }

            @Override
            public void onSuccess(Data<ActivityDetailsEntity> data) {
                if (isDetached())
                    return;
                view.showDetails(data.data);
            }
        });
    }
}
