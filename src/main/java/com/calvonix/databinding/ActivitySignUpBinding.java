/*
 * Abstract binding for the sign-up layout. It exposes the sign-up button and the two EditTexts as
 * non-null public fields, and holds the SignUpViewModel that the concrete subclass binds to them.
 */
package com.calvonix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvonix.view_model.SignUpViewModel;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @Bindable
  protected SignUpViewModel mSignupViewModel;

  /**
   * The subclass passes views already cast from its mapBindings array, and the local field count
   * is forwarded to ViewDataBinding unchanged.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignUp,
      EditText etPassword,
      EditText etUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
  }

  public abstract void setSignupViewModel(@Nullable SignUpViewModel SignupViewModel);
}
