/*
 * Holds a splash screen entry, an id and a cover picture. It is Serializable so it can be passed
 * whole as an extra.
 */
package com.quadavex.media.entity;

import java.io.Serializable;

public class SplashEntity implements Serializable {

    private int id;
    private String coverPicture;

    public int getId() {
        return id;
    }

    public String getCoverPicture() {
        return coverPicture;
    }
}
