/*
 * One module row: per the parser tests, url comes from the row's first column and moduleName from
 * its second.
 */
package com.calvonix.model;

public class UserClassModuleModel {
    private String url;
    private String moduleName;


    public UserClassModuleModel() {

    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
