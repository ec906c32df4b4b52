package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name; the data binding compiler would generate
 * it. It hands layouts to the app's own com.calvonix.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calvonix.DataBinderMapperImpl());
  }
}
