package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the mapper DataBindingUtil uses, merging
 * the host's mapper (activity_firing) and the plug-in's (its screens and pop-ups).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The host's mapper is asked first, then the plug-in's. Each returns null for layouts it does
   * not own.
   */
  DataBinderMapperImpl() {
    addMapper(new com.example.download.DataBinderMapperImpl());
    addMapper(new com.example.download.plugin.DataBinderMapperImpl());
  }
}
