/*
 * Registers the app package's generated mapper with the merged mapper when constructed.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It hands every layout on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new africa.roam.jobs.DataBinderMapperImpl());
    }
}
