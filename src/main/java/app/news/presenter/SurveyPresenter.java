package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.SurveyContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.SurveryTitleEntity;

/**
 * Submit has one view call for both outcomes, showSubmitMessage, so that method alone does not
 * tell the view whether the submit worked.
 */
public class SurveyPresenter extends SurveyContract.SurveyPresenterBase {


    /**
     * On success the view shows the server's msg, not the data payload. On failure it shows the
     * error text.
     */
    @Override
    public void submitAnswer(int id, String anser) {
        ApiRepository.getInstance().submitSurveyAnswers(id, anser, new ApiCallbacks.ApiCallback<Data<String>>() {

            @Override
            public void onFailure(int code, String msg) {
                if (isDetached())
                    return;
                ((SurveyContract.SurveyView) view).showSubmitMessage(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached())
                    return;
                ((SurveyContract.SurveyView) view).showSubmitMessage(data.msg);
            }
        });
    }

    @Override
    public void loadSurveyTitle() {
        // The survey title is fetched through getOnlineSurvey, and its payload is passed on as is.
        ApiRepository.getInstance().getOnlineSurvey(new ApiCallbacks.ApiCallback<Data<SurveryTitleEntity>>() {

            @Override
            public void onFailure(int code, String msg) {
                if (isDetached())
                    return;
                ((SurveyContract.SurveyView) view).onSurveyTitleError(msg);
            }

            @Override
            public void onSuccess(Data<SurveryTitleEntity> data) {
                if (isDetached())
                    return;
                ((SurveyContract.SurveyView) view).onSurveyTitleLoaded(data.data);
            }
        });
    }
}
