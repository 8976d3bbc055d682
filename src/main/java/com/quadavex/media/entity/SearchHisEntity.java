/*
 * Wraps one search keyword for the history list.
 */
package com.quadavex.media.entity;

/**
 * One search history keyword.
 */
public class SearchHisEntity {

    /**
     * The keyword is set only in the constructor and has no setter, so an entry never changes.
     */
    private String keyWord;

    public SearchHisEntity(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
