/*
 * Extends Data<T> with two extra public fields of a second type, V.
 */
package com.quadavex.media.entity;

public class Data1<T, V> extends Data<T> {

    public V data1;
    public V data2;

}
