package com.quadavex.media.entity;

/**
 * Reply envelope: code/msg from BaseEntity plus the payload.
 */
public class Data<T> extends BaseEntity {

    public T data;

}
