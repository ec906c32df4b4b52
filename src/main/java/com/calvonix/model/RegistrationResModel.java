/*
 * Holds the parsed registration reply. SignUpViewModel shows response as a toast and finishes the
 * sign-up screen when password is non-empty; name has a setter but no getter.
 */
package com.calvonix.model;

public class RegistrationResModel {
    private String password;
    private String name;
    private String response;


    public RegistrationResModel() {

    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
