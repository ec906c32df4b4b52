/*
 * Abstract binding for the module-wise PDF item layout. It holds the CardView, the ivDownload and
 * ivWel ImageViews and the tvPdfName TextView as non-null fields, along with the
 * ModuleWisePdfViewModel a concrete subclass receives through setModuleWisePdfList. The static
 * inflate creates the binding from its layout.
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
import com.calvonix.view_model.ModuleWisePdfViewModel;

public abstract class ModuleWisePdfBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivWel;

  @NonNull
  public final TextView tvPdfName;

  @Bindable
  protected ModuleWisePdfViewModel mModuleWisePdfList;

  /**
   * Stores the four already-cast views in the order given; the local field count is passed to
   * ViewDataBinding unchanged.
   */
  protected ModuleWisePdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      ImageView ivDownload,
      ImageView ivWel,
      TextView tvPdfName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivDownload = ivDownload;
    this.ivWel = ivWel;
    this.tvPdfName = tvPdfName;
  }

  public abstract void setModuleWisePdfList(@Nullable ModuleWisePdfViewModel ModuleWisePdfList);

  /**
   * Inflates R.layout.module_wise_pdf_adapter_ll with the default binding component, and the
   * result is cast to this type through inflateInternal's type parameter. When attachToRoot is
   * false, the root only supplies layout parameters.
   */
  @NonNull
  public static ModuleWisePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ModuleWisePdfBinding>inflateInternal(inflater, R.layout.module_wise_pdf_adapter_ll, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
