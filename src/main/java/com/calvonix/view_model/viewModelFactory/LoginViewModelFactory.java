/*
 * Builds LoginViewModel instances with the SignInActivity as context and the given DemoModel,
 * because that view model's constructor needs arguments the default factory cannot supply.
 */
package com.calvonix.view_model.viewModelFactory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvonix.model.DemoModel;
import com.calvonix.view.activity.SignInActivity;
import com.calvonix.view_model.LoginViewModel;

public class LoginViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private DemoModel demoModel;
    private Context context;
    public LoginViewModelFactory(DemoModel demoModel, SignInActivity signInActivity) {
        this.demoModel = demoModel;
        context = signInActivity;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Ignores modelClass and returns a new LoginViewModel each time. The unchecked cast fails
        // at the caller if another class was requested.
        return (T) new LoginViewModel(context,demoModel);
    }
}
