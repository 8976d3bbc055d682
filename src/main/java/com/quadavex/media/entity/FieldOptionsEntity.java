/*
 * Holds one selectable option: an option string, its content text and a checked flag.
 */
package com.quadavex.media.entity;

public class FieldOptionsEntity {

    private String option;
    private String optionContent;
    /**
     * Starts false, so a freshly built or parsed option is unchecked. Only setChecked changes it.
     */
    private boolean isChecked = false;

    public String getOption() {
        return option;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }
}
