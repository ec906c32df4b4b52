/*
 * Abstract binding type for a layout whose only variable is a ModuleWisePdfViewModel. The concrete
 * subclass implements the setter and keeps the model in the protected bindable field.
 */
package com.calvonix.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvonix.view_model.ModuleWisePdfViewModel;

public abstract class ActivityCommanPdfBinding extends ViewDataBinding {
  @Bindable
  protected ModuleWisePdfViewModel mPdfViewModel;

  protected ActivityCommanPdfBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPdfViewModel(@Nullable ModuleWisePdfViewModel PdfViewModel);
}
