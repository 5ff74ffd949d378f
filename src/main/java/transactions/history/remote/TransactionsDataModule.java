/*
 * Holds the named Kodein module for the transaction history data layer, along with the property
 * metadata that OmApiFactory's delegated lookup needs.
 */
package transactions.history.remote;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public final class TransactionsDataModule {
    /**
     * Index 0 describes the apiHttpClient local delegate, which OmApiFactory passes to
     * provideDelegate.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property0(new PropertyReference0Impl(TransactionsDataModule.class, "apiHttpClient", "<v#0>", 1))};
    @NotNull
    public static final Kodein.Module transactionsDataModule = new Kodein.Module("transactionsHistoryOMDataModule", false, "", TransactionsDataModuleInit.INSTANCE);
}
