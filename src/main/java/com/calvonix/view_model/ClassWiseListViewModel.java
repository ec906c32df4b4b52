/*
 * Serves two roles. The no-argument form holds a lazily created LiveData list of module rows, and
 * the two-argument form only carries one url and item name.
 */
package com.calvonix.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvonix.model.UserClassModuleModel;

import java.util.List;

public class ClassWiseListViewModel extends ViewModel {
    private MutableLiveData<List<UserClassModuleModel>> moduleListSubWise;
    private String url, itemName;

    public ClassWiseListViewModel() {
    }

    public ClassWiseListViewModel(String url, String itemName) {
        this.url = url;
        this.itemName = itemName;
    }

    /**
     * Creates the LiveData on the first call and returns that same instance afterwards, so every
     * observer and setter shares it.
     */
    public MutableLiveData<List<UserClassModuleModel>> getModuleListSubWise() {
        if (moduleListSubWise == null) {
            moduleListSubWise = new MutableLiveData<List<UserClassModuleModel>>();
        }
        return moduleListSubWise;
    }

    public String getUrl() {
        return url;
    }

    public String getItemName() {
        return itemName;
    }
}
