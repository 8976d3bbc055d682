/*
 * The entity is also the adapter row item.
 */
package com.quadavex.media.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One sign-up field; the item type is the field type (1 single, 2 multiple, 3 text, 4 number).
 */
public class SingUpPopShowEntity implements MultiItemEntity {

    private int id;
    private String fieldName;
    private int fieldType;
    private String inputContnet;
    /**
     * The option list is null when none were filled, for example on text fields.
     */
    private List<FieldOptionsEntity> fieldOptions;

    public int getId() {
        return id;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getFieldType() {
        return fieldType;
    }

    /**
     * This field holds the user's answer, and its setter is the only one in the class.
     */
    public String getInputContnet() {
        return inputContnet;
    }

    public List<FieldOptionsEntity> getFieldOptions() {
        return fieldOptions;
    }

    public void setInputContnet(String inputContnet) {
        this.inputContnet = inputContnet;
    }

    @Override
    public int getItemType() {
        // The field type is returned unchanged, so a type outside the listed values passes
        // straight through.
        return fieldType;
    }
}
