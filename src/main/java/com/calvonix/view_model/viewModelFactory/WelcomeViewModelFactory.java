/*
 * Builds WelcomeViewModel instances with the given DemoModel and the WelcomeActivity as context,
 * because that view model's constructor needs arguments the default factory cannot supply.
 */
package com.calvonix.view_model.viewModelFactory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvonix.model.DemoModel;
import com.calvonix.view.activity.WelcomeActivity;
import com.calvonix.view_model.WelcomeViewModel;

public class WelcomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private DemoModel demoModel;
    private Context context;
    public WelcomeViewModelFactory(DemoModel demoModel, WelcomeActivity welcomeActivity) {
        this.demoModel = demoModel;
        context = welcomeActivity;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Ignores modelClass and returns a new WelcomeViewModel each time. The unchecked cast
        // fails at the caller if another class was requested.
        return (T) new WelcomeViewModel(demoModel,context);
    }
}
