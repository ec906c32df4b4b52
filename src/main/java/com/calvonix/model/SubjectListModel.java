/*
 * One subject row: sub_id is sent as the subj parameter of the title lookup, and sub_name is what
 * the subject spinner shows.
 */
package com.calvonix.model;

public class SubjectListModel {
    private String sub_id;
    private String sub_name;


    public SubjectListModel() {

    }

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }
}
