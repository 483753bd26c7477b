package androidx.databinding;

/** The mapper DataBindingUtil asks: the app's, which brings the library mappers it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.pelvano.wfwh.DataBinderMapperImpl());
  }
}
