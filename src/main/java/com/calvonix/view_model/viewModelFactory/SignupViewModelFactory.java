/*
 * Builds SignUpViewModel instances with the given DemoModel and the SignUpActivity as context,
 * because that view model's constructor needs arguments the default factory cannot supply.
 */
package com.calvonix.view_model.viewModelFactory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvonix.model.DemoModel;
import com.calvonix.view.activity.SignUpActivity;
import com.calvonix.view_model.SignUpViewModel;

public class SignupViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private DemoModel demoModel;
    private Context context;
    public SignupViewModelFactory(DemoModel demoModel, SignUpActivity signUpActivity) {
        this.demoModel = demoModel;
        context = signUpActivity;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Ignores modelClass and returns a new SignUpViewModel each time. The unchecked cast fails
        // at the caller if another class was requested.
        return (T) new SignUpViewModel(demoModel,context);
    }
}
