/*
 * Stores the DemoModel and Context it is built with and exposes nothing else; neither field is
 * read inside the class.
 */
package com.calvonix.view_model;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.calvonix.model.DemoModel;

/**********************************************************************
 *
 * ViewModel class for WelcomeActivity
 *
 **********************************************************************/

public class WelcomeViewModel extends ViewModel {

    private Context context;
    private DemoModel demoModel;

    public WelcomeViewModel(DemoModel demoModel, Context context) {
        this.demoModel = demoModel;
        this.context = context;
    }
}
