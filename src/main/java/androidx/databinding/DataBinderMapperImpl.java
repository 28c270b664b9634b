package androidx.databinding;

/**
 * The merged mapper DataBindingUtil creates. The data-binding compiler normally generates it; the
 * runtime AAR leaves it out, so it is written here. It adds the app's mapper, which adds the
 * adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evlavo.directinsurance.DataBinderMapperImpl());
  }
}
