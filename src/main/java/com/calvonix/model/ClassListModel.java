/*
 * Mutable holder for one class entry with id, class_name and date_time strings, each of which
 * stays null until its setter runs.
 */
package com.calvonix.model;

public class ClassListModel {
    private String id;
    private String class_name;
    private String date_time;


    public ClassListModel() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }
}
