/*
 * Copies name and fullName from one parsed PDF row at construction; CommanPdfActivity makes one
 * per row for its adapter.
 */
package com.calvonix.view_model;

import androidx.lifecycle.ViewModel;

import com.calvonix.model.ModuleWisePdfModel;

public class ModuleWisePdfViewModel extends ViewModel {
    private String name, fullName;

    public ModuleWisePdfViewModel(ModuleWisePdfModel moduleWisePdfModel) {
        this.name = moduleWisePdfModel.getName();
        this.fullName = moduleWisePdfModel.getFullName();
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }
}
