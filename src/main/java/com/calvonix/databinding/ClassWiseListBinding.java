/*
 * Abstract binding for the class-wise item layout. It holds the CardView, the ivWel ImageView and
 * the tvName TextView as non-null fields, plus the ClassWiseListViewModel that a concrete subclass
 * receives through setClassWiseList.
 */
package com.calvonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvonix.R;
import com.calvonix.view_model.ClassWiseListViewModel;

public abstract class ClassWiseListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivWel;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected ClassWiseListViewModel mClassWiseList;

  /**
   * Stores the three views exactly as passed in; the local field count is forwarded to
   * ViewDataBinding.
   */
  protected ClassWiseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      ImageView ivWel,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivWel = ivWel;
    this.tvName = tvName;
  }

  public abstract void setClassWiseList(@Nullable ClassWiseListViewModel ClassWiseList);

  /**
   * Inflates R.layout.class_wise_adapter_ll with the default binding component. Passing
   * attachToRoot false with a root uses the root only for layout parameters, as LayoutInflater
   * does.
   */
  @NonNull
  public static ClassWiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ClassWiseListBinding>inflateInternal(inflater, R.layout.class_wise_adapter_ll, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
