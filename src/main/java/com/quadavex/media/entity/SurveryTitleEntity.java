/*
 * Holds one survey: id, title and its list of questions.
 */
package com.quadavex.media.entity;

import java.util.List;

public class SurveryTitleEntity {

    private int id;
    private String surveyTitle;
    private List<QuestionListEntity> questionList;

    public int getId() {
        return id;
    }

    public String getSurveyTitle() {
        return surveyTitle;
    }

    /**
     * The getter returns the stored list itself, which is null when no questions were filled.
     */
    public List<QuestionListEntity> getQuestionList() {
        return questionList;
    }
}
