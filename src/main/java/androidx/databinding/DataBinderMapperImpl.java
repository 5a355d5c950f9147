package androidx.databinding;

/**
 * The app's merged mapper: DataBindingUtil asks it, and it hands each layout to the app module's
 * mapper and, through its dependencies, to the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evdatix.yinjian.DataBinderMapperImpl());
    }
}
