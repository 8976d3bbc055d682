/*
 * Loads the open survey through SurveyPresenter, lists its questions in a RecyclerView, and
 * gathers answers into the questions list as the adapter reports text edits and option checks.
 * initData starts the load. onSurveyTitleLoaded stores the survey id and refills the list in
 * place, because the adapter was built over this same list object. submit reads every question
 * back from that list, stops at the first blank one, and otherwise sends the joined answer string
 * to the presenter. The presenter's reply comes back through showSubmitMessage.
 */
package com.quadavex.media.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.QuestionListEntity;
import com.quadavex.media.entity.SurveryTitleEntity;
import com.quadavex.media.ui.adapter.SurveryTitleAdapter;

import base.mvp.BaseView;
import app.news.contract.SurveyContract;
import app.news.presenter.SurveyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Online survey: the open survey's questions, answered and submitted as
 * "questionId:answer" entries joined by "--!1--", the form the sign-up answers use.
 */
public class SurveyActivity extends AppMVPActivity<SurveyPresenter> implements SurveyContract.SurveyView, SurveryTitleAdapter.OnQuestionChangeListener {

    private TextView tvSurveyTitle;
    private View emptyLayout;
    private TextView emptyText;
    private SurveryTitleAdapter adapter;
    /**
     * Handed to the adapter at construction, then only cleared and refilled, never reassigned, so
     * the activity and the adapter keep working on one list.
     */
    private List<QuestionListEntity> questions = new ArrayList<>();
    /**
     * Stays 0 until onSurveyTitleLoaded runs, and submit does nothing while it is 0.
     */
    private int surveyId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public int initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvSurveyTitle = findViewById(R.id.tv_survey_title);
        emptyLayout = findViewById(R.id.emptyLayout);
        emptyText = findViewById(R.id.emptyText);
        RecyclerView rvSurvey = findViewById(R.id.rv_survey);
        rvSurvey.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SurveryTitleAdapter(questions, this);
        rvSurvey.setAdapter(adapter);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        return 0;
    }

    @Override
    public void initData() {
        showLoadingFor(getHostContext());
        presenter.loadSurveyTitle();
    }

    private void submit() {
        // Nothing is sent if no survey has loaded (including after a load error) or if checkLogin
        // returns false.
        if (surveyId == 0 || !checkLogin()) {
            return;
        }
        List<String> answers = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            QuestionListEntity question = questions.get(i);
            String answer;
            // Type 3 questions take free text. Every other type answers with its checked options
            // joined by commas: options A and C checked gives "A,C", and nothing checked gives an
            // empty string.
            if (question.getQuestionType() == 3) {
                answer = question.getInputContnet();
            } else {
                List<String> checked = new ArrayList<>();
                for (int j = 0; j < question.getQuestionOptions().size(); j++) {
                    if (question.getQuestionOptions().get(j).isChecked()) {
                        checked.add(question.getQuestionOptions().get(j).getQuestionOption());
                    }
                }
                answer = TextUtils.join(",", checked);
            }
            // A null or empty answer stops the whole submit with a toast naming the question by
            // its 1-based number, so the third question (i = 2) is shown as 3. Nothing is sent in
            // that case.
            if (TextUtils.isEmpty(answer)) {
                showToast("第" + (i + 1) + "题不能为空");
                return;
            }
            // Question id 12 with answer "A,C" becomes "12:A,C". The entries keep question order
            // when they are joined below.
            answers.add(question.getId() + ":" + answer);
        }
        showLoadingFor(getHostContext());
        presenter.submitAnswer(surveyId, TextUtils.join("--!1--", answers));
    }

    @Override
    public void showSubmitMessage(String message) {
        hideLoading();
        showToast(message);
    }

    @Override
    public void onSurveyTitleError(String message) {
        hideLoading();
        emptyText.setText(message);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSurveyTitleLoaded(SurveryTitleEntity entity) {
        hideLoading();
        surveyId = entity.getId();
        tvSurveyTitle.setText(entity.getSurveyTitle());
        questions.clear();
        questions.addAll(entity.getQuestionList());
        adapter.notifyDataSetChanged();
        // An empty question list shows the empty layout instead of a blank list.
        emptyLayout.setVisibility(questions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onQuestionTextChanged(int position, String content) {
        // position indexes questions directly, so it must match the adapter's row order.
        questions.get(position).setInputContnet(content);
    }

    @Override
    public void onQuestionOptionChecked(int questionPosition, int optionPosition, QuestionListEntity questionListEntity) {
        // Stores the entity the adapter passes, carrying its option check states, at
        // questionPosition. optionPosition is not used here.
        questions.set(questionPosition, questionListEntity);
    }
}
