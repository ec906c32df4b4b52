/*
 * Abstract binding for the login layout. It exposes the login button, the two EditTexts and the
 * sign-up TextView as non-null public fields, and holds the LoginViewModel that the concrete
 * subclass binds to them.
 */
package com.calvonix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvonix.view_model.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView tvSignUp;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * The subclass passes the views already cast from its mapBindings array, and the local field
   * count goes to ViewDataBinding unchanged.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin,
      EditText etPassword,
      EditText etUsername,
      TextView tvSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.tvSignUp = tvSignUp;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel LoginViewModel);
}
