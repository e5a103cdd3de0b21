package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads: it hands every layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elvora.stracker.bodydiary.DataBinderMapperImpl());
    }
}
