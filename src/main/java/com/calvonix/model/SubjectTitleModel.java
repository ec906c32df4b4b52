/*
 * One title row under a subject: titleName is shown in the title spinner and stored as the chosen
 * subtitle, and id is sent as the id parameter of the class lookup. The other three fields have
 * setters and no getters.
 */
package com.calvonix.model;

public class SubjectTitleModel {
    private String subject_id;
    private String titleName;
    private String id;
    private String startClass;
    private String endClass;


    public SubjectTitleModel() {

    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartClass(String startClass) {
        this.startClass = startClass;
    }

    public void setEndClass(String endClass) {
        this.endClass = endClass;
    }
}
