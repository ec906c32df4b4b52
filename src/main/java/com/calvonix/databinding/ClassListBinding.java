/*
 * Abstract binding for the class-list item layout. It holds the checkbox and the class-name
 * TextView as non-null fields, together with the ClassListViewModel that a concrete subclass
 * receives through setClassList.
 */
package com.calvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvonix.R;
import com.calvonix.view_model.ClassListViewModel;

public abstract class ClassListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView className;

  @Bindable
  protected ClassListViewModel mClassList;

  /**
   * The views arrive already cast by the subclass; the local field count is passed straight to
   * ViewDataBinding.
   */
  protected ClassListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect,
      TextView className) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.className = className;
  }

  public abstract void setClassList(@Nullable ClassListViewModel ClassList);

  /**
   * Inflates R.layout.class_adapter through ViewDataBinding with the default binding component.
   * attachToRoot has the usual LayoutInflater meaning, and when it is false the root only supplies
   * layout parameters.
   */
  @NonNull
  public static ClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ClassListBinding>inflateInternal(inflater, R.layout.class_adapter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
