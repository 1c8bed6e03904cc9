package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper with those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renbera.general.DataBinderMapperImpl());
  }
}
