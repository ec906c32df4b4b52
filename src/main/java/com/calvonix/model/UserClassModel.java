/*
 * Mutable holder for one userClass string, which stays null until setUserClass is called.
 */
package com.calvonix.model;

public class UserClassModel {
    private String userClass;


    public UserClassModel() {

    }

    public String getUserClass() {
        return userClass;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }
}
