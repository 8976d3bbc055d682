/*
 * Describes one navigation bar module: id, name, and two icon addresses, one for the normal state
 * and one for the selected state.
 */
package com.quadavex.media.entity;

public class NavBarEntity {

    private int id;
    private String moduleName;
    /**
     * Both icons are strings, and choosing between them by selection is left to the caller.
     */
    private String appModuleIcon;
    private String appModuleSelectIcon;

    public int getId() {
        return id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getAppModuleIcon() {
        return appModuleIcon;
    }

    public String getAppModuleSelectIcon() {
        return appModuleSelectIcon;
    }
}
