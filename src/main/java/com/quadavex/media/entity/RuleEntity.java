/*
 * Holds a single rule text, read through its getter.
 */
package com.quadavex.media.entity;

public class RuleEntity {

    private String roleContent;

    public String getRoleContent() {
        return roleContent;
    }
}
