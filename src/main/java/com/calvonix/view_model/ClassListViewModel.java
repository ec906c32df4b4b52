/*
 * Holds a class entry's name and checked flag, plus two LiveData holders that are created the
 * first time they are requested.
 */
package com.calvonix.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvonix.model.ClassListModel;

import java.util.List;

public class ClassListViewModel extends ViewModel {
    private MutableLiveData<List<ClassListModel>> classListModel;
    private MutableLiveData<String> selectedClassList;
    private String className,id;
    private boolean isChecked;
    private String date_time;

    public ClassListViewModel() {
    }

    public ClassListViewModel(String className, boolean isChecked) {
        this.className = className;
        this.isChecked = isChecked;
    }

    /**
     * Created lazily on first call; later calls return the same instance, which holds no value
     * until something posts one.
     */
    public MutableLiveData<List<ClassListModel>> getClassList() {
        if (classListModel == null) {
            classListModel = new MutableLiveData<List<ClassListModel>>();
        }
        return classListModel;
    }


    /**
     * Same lazy pattern as getClassList, giving one shared holder per view model.
     */
    public MutableLiveData<String> getSelectedClassList() {
        if (selectedClassList == null){
            selectedClassList = new MutableLiveData<String>();
        }
        return selectedClassList;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
