/*
 * Binds a SignUpViewModel to the sign-up layout in both directions. The model's username and
 * password values fill the two EditTexts, user edits flow back through inverse listeners, and the
 * button click calls toSignUp. All state changes go through one dirty mask locked on this object:
 * setSignupViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears the
 * mask, then runs only the steps whose bits were set.
 */
package com.calvonix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvonix.BR;
import com.calvonix.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each tagged child its slot; together with the root in slot 0 this needs an array
        // of 4 from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_username, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.btn_sign_up, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    // android:onClick="@{() -> signupViewModel.toSignUp()}"
    private final View.OnClickListener mCallback1 = new View.OnClickListener() {
        @Override
        public void onClick(View callbackArg_0) {
            // Looks up the model when the click happens, so the current model is used; a click
            // with no model is dropped.
            com.calvonix.view_model.SignUpViewModel signupViewModel = mSignupViewModel;
            if (signupViewModel != null) {
                signupViewModel.toSignUp();
            }
        }
    };
    // Inverse Binding Event Handlers
    // android:text="@={signupViewModel.username}"
    private InverseBindingListener etUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            com.calvonix.view_model.SignUpViewModel signupViewModel = mSignupViewModel;
            // Copies the username EditText's text into the model as a String, but only when both
            // the model and its username holder exist.
            if (signupViewModel != null && signupViewModel.username != null) {
                signupViewModel.username.setValue(TextViewBindingAdapter.getTextString(etUsername));
            }
        }
    };
    // android:text="@={signupViewModel.password}"
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            com.calvonix.view_model.SignUpViewModel signupViewModel = mSignupViewModel;
            // Mirror of the username write-back, applied to the password field.
            if (signupViewModel != null && signupViewModel.password != null) {
                signupViewModel.password.setValue(TextViewBindingAdapter.getTextString(etPassword));
            }
        }
    };

    public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These are ordered as the base constructor expects: button from slot 3, password from
        // slot 2 and username from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 in place of the all-ones start value, so the first pass installs
        // the click and text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.signupViewModel == variableId) {
            setSignupViewModel((com.calvonix.view_model.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignupViewModel(@Nullable com.calvonix.view_model.SignUpViewModel SignupViewModel) {
        this.mSignupViewModel = SignupViewModel;
        synchronized(this) {
            // Sets only bit 0x1; the following pass pushes the texts again but leaves the
            // listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // Fires registered property callbacks, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask while holding the lock, so bits set by setters during
            // this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvonix.view_model.SignUpViewModel signupViewModel = mSignupViewModel;

        // Example: right after construction plus setSignupViewModel the mask is 0x3, so both texts
        // are set and, because bit 0x2 is present, the listeners are installed too. Setting a new
        // model later yields 0x1, which updates the texts only. With no model the fields keep
        // their text.
        if ((dirtyFlags & 0x3L) != 0 && signupViewModel != null) {
            // signupViewModel.username.getValue() and signupViewModel.password.getValue()
            TextViewBindingAdapter.setText(this.etUsername, signupViewModel.username.getValue());
            TextViewBindingAdapter.setText(this.etPassword, signupViewModel.password.getValue());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full invalidation; each listener fetches the current model
            // itself, so a model change needs no re-attachment.
            this.btnSignUp.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.etUsername, null, null, null, etUsernameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, etPasswordandroidTextAttrChanged);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signupViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end flag mapping
}
