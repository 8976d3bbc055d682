/*
 * Holds one answer option for a question: its option string, its content text and a checked flag
 * that setChecked changes.
 */
package com.quadavex.media.entity;

public class QuestionOptionsEntity {

    private String questionOption;
    private String questionOptionContent;
    /**
     * Starts false, so a new option is unchecked. The flag is stored on the option object itself,
     * so every list that holds the same object sees the same checked state.
     */
    private boolean isChecked = false;

    public String getQuestionOption() {
        return questionOption;
    }

    public String getQuestionOptionContent() {
        return questionOptionContent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setQuestionOption(String questionOption) {
        this.questionOption = questionOption;
    }

    public void setQuestionOptionContent(String questionOptionContent) {
        this.questionOptionContent = questionOptionContent;
    }
}
