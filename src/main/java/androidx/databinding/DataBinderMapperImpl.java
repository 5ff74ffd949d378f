package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads by name (the data-binding compiler generates it in an app).
 * Module mappers are registered by package (MergedDataBinderMapper appends ".DataBinderMapperImpl"
 * to the name it is given): it loads each one on the first
 * lookup it cannot answer, and skips a name whose class is not in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The main screens' mapper is added at once; the others load by package name when a lookup
        // needs them.
        addMapper(new com.orange.omnis.main.ui.DataBinderMapperImpl());
        addMapper("com.orange.omnis.main.ui");
        addMapper("com.orange.myorange");
        addMapper(new com.orange.omnis.transactionshistory.cynovo.ui.DataBinderMapperImpl());
        addMapper(new com.orange.omnis.topup.cynovo.ui.DataBinderMapperImpl());
        addMapper(new com.orange.omnis.transfer.cynovo.ui.DataBinderMapperImpl());
        addMapper("com.orange.omnis.ui");
        addMapper("com.orange.omnis.tutorial");
        addMapper("com.orange.omnis.universe");
        addMapper("com.orange.omnis.universe.orangemoney.ui");
        addMapper("com.orange.omnis.universe.care.ui");
        addMapper("com.orange.omnis.universe.ace.ui");
        addMapper("com.orange.omnis.universe.prospect.ui");
        addMapper("com.orange.omnis.library.authentication");
        addMapper("com.orange.omnis.library.authentication.ui.hack");
        addMapper("com.orange.omnis.library.authentication.ui.implicit");
        addMapper("com.orange.omnis.library.authentication.ui.mobileconnect");
        addMapper("com.orange.omnis.library.invoices.ui");
        addMapper("com.orange.omnis.library.contact");
        addMapper("com.orange.omnis.library.microapp");
        addMapper("com.orange.omnis.topup");
        addMapper("com.orange.omnis.credittransfer.ui");
    }
}
