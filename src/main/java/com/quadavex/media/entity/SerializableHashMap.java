/*
 * Wraps a String-to-String HashMap in a Serializable holder so the whole map can travel as one
 * extra.
 */
package com.quadavex.media.entity;

import java.io.Serializable;
import java.util.HashMap;

public class SerializableHashMap implements Serializable {

    /**
     * It is null until setMap is called, and the getter hands back that same instance rather than
     * a copy.
     */
    private HashMap<String,String> map;

    public HashMap<String,String> getMap() {
        return map;
    }

    public void setMap(HashMap<String,String> map) {
        this.map = map;
    }
}
