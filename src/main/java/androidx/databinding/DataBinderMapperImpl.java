/*
 * Its only work is in the constructor: every lookup goes through MergedDataBinderMapper, which
 * starts from the one app mapper added there.
 */
package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates, as the data-binding compiler would generate it: it
 * adds the app's mapper, which brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DataBinderMapperImpl());
    }
}
