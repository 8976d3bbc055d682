/*
 * Pairs the survey screen with a presenter that first loads the open survey, then submits the
 * answers for that survey's id.
 */
package app.news.contract;

import com.quadavex.media.entity.SurveryTitleEntity;
import base.mvp.BasePresenter;
import base.mvp.BaseView;

/**
 * Contract for the online survey: load the open survey, submit the answers.
 */
public interface SurveyContract {
    interface SurveyView extends BaseView {
        void showSubmitMessage(String message);

        void onSurveyTitleError(String message);

        void onSurveyTitleLoaded(SurveryTitleEntity entity);
    }


    abstract class SurveyPresenterBase extends BasePresenter<SurveyView> {
        /**
         * surveyId should come from the loaded SurveryTitleEntity. The answers are packed into one
         * String by the caller.
         */
        abstract public void submitAnswer(int surveyId, String answers);

        abstract public void loadSurveyTitle();
    }
}
