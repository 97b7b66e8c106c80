package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It hands every layout on to the app's mapper,
 * which adds the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new africa.roam.jobs.DataBinderMapperImpl());
    }
}
