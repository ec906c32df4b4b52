/*
 * Declares the binding for the class_wise_sub_list_ll layout: it exposes the two views that layout
 * gives ids to and holds a ClassWiseListViewModel variable, leaving the storing of that variable
 * to a subclass. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that same layout id, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.calvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvonix.R;
import com.calvonix.view_model.ClassWiseListViewModel;

public abstract class SubjectListBinding extends ViewDataBinding {
  @NonNull
  public final TextView className;

  @NonNull
  public final LinearLayout parentSubLl;

  /**
   * Read by getSubjectList and written by subclasses through setSubjectList; null until a model is
   * set.
   */
  @Bindable
  protected ClassWiseListViewModel mSubjectList;

  protected SubjectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView className, LinearLayout parentSubLl) {
    // _localFieldCount is the number of observable fields the subclass tracks, forwarded
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.className = className;
    this.parentSubLl = parentSubLl;
  }

  public abstract void setSubjectList(@Nullable ClassWiseListViewModel SubjectList);

  @Nullable
  public ClassWiseListViewModel getSubjectList() {
    return mSubjectList;
  }

  @NonNull
  public static SubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubjectListBinding>inflateInternal(inflater, R.layout.class_wise_sub_list_ll, root, attachToRoot, component);
  }

  @NonNull
  public static SubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the new root gets no layout parameters
    // from a parent.
    return ViewDataBinding.<SubjectListBinding>inflateInternal(inflater, R.layout.class_wise_sub_list_ll, null, false, component);
  }

  public static SubjectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a class_wise_sub_list_ll layout, and the cast expects the
    // binding found for it to be of this type.
    return (SubjectListBinding)bind(component, view, R.layout.class_wise_sub_list_ll);
  }
}
