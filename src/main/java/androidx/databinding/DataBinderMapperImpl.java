package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads by name (the data-binding compiler generates it in an app).
 * Module mappers are registered by class name: MergedDataBinderMapper loads each one on the first
 * lookup it cannot answer, and skips a name whose class is not in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.orange.omnis.main.ui.DataBinderMapperImpl());
        addMapper("com.orange.myorange.DataBinderMapperImpl");
        addMapper("com.orange.omnis.ui.DataBinderMapperImpl");
        addMapper("com.orange.omnis.tutorial.DataBinderMapperImpl");
        addMapper("com.orange.omnis.universe.DataBinderMapperImpl");
    }
}
