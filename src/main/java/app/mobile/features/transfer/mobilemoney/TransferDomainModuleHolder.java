/*
 * Holds transferCynoVoDomainModule, whose bindings come from TransferDomainModuleConfig;
 * TransferModuleConfig imports it.
 */
package app.mobile.features.transfer.mobilemoney;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public final class TransferDomainModuleHolder {
    @NotNull
    public static final Kodein.Module domainModule = new Kodein.Module("transferCynoVoDomainModule", false, "", TransferDomainModuleConfig.INSTANCE);
}
