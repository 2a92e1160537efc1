/*
 * Adds the app package's binder mapper to the merged data binding lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new hu.quarevo.mediaklikk.DataBinderMapperImpl());
    }
}
