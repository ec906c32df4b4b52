/*
 * Sets up the sign-in screen. It binds the layout to a LoginViewModel made by
 * LoginViewModelFactory from a new DemoModel and this activity, and opens SignUpActivity when the
 * sign-up text is tapped.
 */
package com.calvonix.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.calvonix.R;
import com.calvonix.databinding.ActivityLoginBinding;
import com.calvonix.model.DemoModel;
import com.calvonix.view_model.LoginViewModel;
import com.calvonix.view_model.viewModelFactory.LoginViewModelFactory;

public class SignInActivity extends AppCompatActivity {

    private ActivityLoginBinding loginBinding;
    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The factory runs only when this activity's store has no LoginViewModel yet; after a
        // configuration change the stored instance is returned.
        loginViewModel = ViewModelProviders.of(this, new LoginViewModelFactory(new DemoModel(), this)).get(LoginViewModel.class);
        loginBinding.setLoginViewModel(loginViewModel);
        loginBinding.tvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-up opens on top without finishing this screen, so when sign-up finishes the
                // user is back here.
                startActivity(new Intent(SignInActivity.this, SignUpActivity.class));
            }
        });
    }
}
