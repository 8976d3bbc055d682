/*
 * Read-only pair of a title and a content string.
 */
package com.quadavex.media.entity;

public class WebViewEntity {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
