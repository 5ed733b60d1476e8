package androidx.databinding;

/**
 * The app's entry into data binding: the mappers of every module that has bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welrevel.agecalculator.DataBinderMapperImpl());
    }
}
