/*
 * Holds one PDF row of a module. ModuleWisePdfViewModel reads name and fullName through their
 * getters, while length and number have setters only and no getters.
 */
package com.calvonix.model;

public class ModuleWisePdfModel {
    private String name;
    private String fullName;
    private String length;
    private String number;


    public ModuleWisePdfModel() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
