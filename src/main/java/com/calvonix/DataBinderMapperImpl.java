/*
 * Maps layout resource ids and view tags to the binding classes of eight layouts, so the data
 * binding library can build the right binding for an inflated view. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local id from 1 to 8. getDataBinder then
 * checks the root view's tag against the one tag accepted for that layout before constructing the
 * binding. getLayoutId goes the other way, from tag to layout id, and convertBrIdToString turns BR
 * ids back into names. Unknown layouts yield null or 0.
 */
package com.calvonix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvonix.databinding.ActivityCommanPdfBindingImpl;
import com.calvonix.databinding.ActivityLoginBindingImpl;
import com.calvonix.databinding.ActivitySignUpBindingImpl;
import com.calvonix.databinding.ActivityWelcomeBindingImpl;
import com.calvonix.databinding.ClassListBindingImpl;
import com.calvonix.databinding.ClassWiseListBindingImpl;
import com.calvonix.databinding.ModuleWisePdfBindingImpl;
import com.calvonix.databinding.SubjectListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCOMMANPDF = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYSIGNUP = 3;

  private static final int LAYOUT_ACTIVITYWELCOME = 4;

  private static final int LAYOUT_CLASSADAPTER = 5;

  private static final int LAYOUT_CLASSWISEADAPTERLL = 6;

  private static final int LAYOUT_CLASSWISESUBLISTLL = 7;

  private static final int LAYOUT_MODULEWISEPDFADAPTERLL = 8;

  /**
   * Filled once by the static block below, which runs when the class loads and so before any
   * method can read the table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comman_pdf, LAYOUT_ACTIVITYCOMMANPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_adapter, LAYOUT_CLASSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_wise_adapter_ll, LAYOUT_CLASSWISEADAPTERLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_wise_sub_list_ll, LAYOUT_CLASSWISESUBLISTLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_wise_pdf_adapter_ll, LAYOUT_MODULEWISEPDFADAPTERLL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 2, the view must carry the tag
    // layout/activity_login_0, and an ActivityLoginBindingImpl is returned; a layout id that is
    // not in the table gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, and any other non-null tag throws
      // IllegalArgumentException naming the layout. Binding class names do not always follow the
      // layout name: class_adapter builds ClassListBindingImpl and class_wise_sub_list_ll builds
      // SubjectListBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMANPDF: {
          if ("layout/activity_comman_pdf_0".equals(tag)) {
            return new ActivityCommanPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comman_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSADAPTER: {
          if ("layout/class_adapter_0".equals(tag)) {
            return new ClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSWISEADAPTERLL: {
          if ("layout/class_wise_adapter_ll_0".equals(tag)) {
            return new ClassWiseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_wise_adapter_ll is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSWISESUBLISTLL: {
          if ("layout/class_wise_sub_list_ll_0".equals(tag)) {
            return new SubjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_wise_sub_list_ll is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEWISEPDFADAPTERLL: {
          if ("layout/module_wise_pdf_adapter_ll_0".equals(tag)) {
            return new ModuleWisePdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_wise_pdf_adapter_ll is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return here before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // None of the eight layouts is handled on this multi-view path, so for a known layout the
    // first view must still carry a tag and the call then ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same value the internal lookup uses for no layout.
    if (tag == null) {
      return 0;
    }
    // The null check keeps a missing key from being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 8 give the names of the matching BR constants, so 6 gives loginViewModel; any other
    // id gives null from SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The result always holds this single mapper for the library's base adapters.
    result.add(new    androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built when sKeys is first read rather than when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "signupViewModel");
      sKeys.put(2, "subjectList");
      sKeys.put(3, "pdfViewModel");
      sKeys.put(4, "moduleWisePdfList");
      sKeys.put(5, "welcomeViewModel");
      sKeys.put(6, "loginViewModel");
      sKeys.put(7, "classList");
      sKeys.put(8, "classWiseList");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Both tables and the tags in
   * getDataBinder must list the same eight layouts, or getLayoutId and getDataBinder will
   * disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_comman_pdf_0", R.layout.activity_comman_pdf);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/class_adapter_0", R.layout.class_adapter);
      sKeys.put("layout/class_wise_adapter_ll_0", R.layout.class_wise_adapter_ll);
      sKeys.put("layout/class_wise_sub_list_ll_0", R.layout.class_wise_sub_list_ll);
      sKeys.put("layout/module_wise_pdf_adapter_ll_0", R.layout.module_wise_pdf_adapter_ll);
    }
  }
}
