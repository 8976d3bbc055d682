/*
 * Submits survey answers and loads the open survey's title through ApiRepository, sending the
 * results to the inherited view. Every callback returns early when isDetached() reports true.
 */
package app.news.presenter;

import app.config.net.ApiCallbacks;
import app.news.contract.SurveyContract;
import app.store.ApiRepository;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.SurveryTitleEntity;

public class SurveyPresenter extends SurveyContract.SurveyPresenterBase {


    @Override
    public void submitAnswer(int surveyId, String answers) {
        // answers goes to the repository as one String, not parsed or validated here.
        ApiRepository.getInstance().submitSurveyAnswers(surveyId, answers, new ApiCallbacks.ApiCallback<Data<String>>() {

            @Override
            public void onFailure(int code, String msg) {
                if (isDetached())
                    return;
                view.showSubmitMessage(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isDetached())
                    return;
                // Success and failure both end in showSubmitMessage: success shows the reply's msg
                // and ignores its data string, so the view receives only text either way.
                view.showSubmitMessage(data.msg);
            }
        });
    }

    @Override
    public void loadSurveyTitle() {
        // The open survey is fetched with its title, and its payload is passed on as is.
        ApiRepository.getInstance().getOnlineSurvey(new ApiCallbacks.ApiCallback<Data<SurveryTitleEntity>>() {

            @Override
            public void onFailure(int code, String msg) {
                if (isDetached())
                    return;
                view.onSurveyTitleError(msg);
            }

            @Override
            public void onSuccess(Data<SurveryTitleEntity> data) {
                if (isDetached())
                    return;
                view.onSurveyTitleLoaded(data.data);
            }
        });
    }
}
