/*
 * Abstract binding type for a layout whose only variable is a WelcomeViewModel, which the concrete
 * subclass stores through its setter into the protected bindable field.
 */
package com.calvonix.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvonix.view_model.WelcomeViewModel;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @Bindable
  protected WelcomeViewModel mWelcomeViewModel;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWelcomeViewModel(@Nullable WelcomeViewModel WelcomeViewModel);
}
