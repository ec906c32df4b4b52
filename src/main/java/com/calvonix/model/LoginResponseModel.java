/*
 * Mutable holder for a login response with ten String fields, each null until its setter is
 * called. Getters exist only for password, subject and subjectTitle. Every setter stores its
 * argument as given, null included, with no checks.
 */
package com.calvonix.model;

public class LoginResponseModel {
    private String id;
    private String userName;
    private String password;
    private String subject;
    private String subjectTitle;
    private String modifyData;
    private String isActive;
    private String ip;
    private String visit;
    private String last_login;


    public LoginResponseModel() {

    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the password as it was passed to setPassword, or null if that setter was never
     * called.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public void setModifyData(String modifyData) {
        this.modifyData = modifyData;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }
}
