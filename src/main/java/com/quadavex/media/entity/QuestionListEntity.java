/*
 * Holds one question: its id, name, input text, an int type and a list of QuestionOptionsEntity
 * choices. getItemType returns questionType, so each question's row layout is chosen by its type.
 * All other members are plain getters and setters with no checks.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class QuestionListEntity implements MultiItemEntity {

    private int id;
    private String inputContnet;
    private String questionName;
    /**
     * questionType doubles as the item type and reads 0 when never set, and 0 then becomes the row
     * type.
     */
    private int questionType;
    /**
     * questionOptions stays null until set; no empty list is created here. The getter returns the
     * stored list itself, so callers that change it change this question's options.
     */
    private List<QuestionOptionsEntity> questionOptions;

    public int getId() {
        return id;
    }

    public String getInputContnet() {
        return inputContnet;
    }

    public String getQuestionName() {
        return questionName;
    }

    public List<QuestionOptionsEntity> getQuestionOptions() {
        return questionOptions;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInputContnet(String inputContnet) {
        this.inputContnet = inputContnet;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setQuestionOptions(List<QuestionOptionsEntity> questionOptions) {
        this.questionOptions = questionOptions;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    @Override
    public int getItemType() {
        return getQuestionType();
    }
}
