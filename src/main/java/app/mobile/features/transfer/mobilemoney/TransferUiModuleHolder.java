/*
 * Holds transferCynoVoUIModule, built from TransferUiModuleConfig; TransferModuleConfig imports it
 * with the domain module.
 */
package app.mobile.features.transfer.mobilemoney;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public final class TransferUiModuleHolder {
    @NotNull
    public static final Kodein.Module uiModule = new Kodein.Module("transferCynoVoUIModule", false, "", TransferUiModuleConfig.INSTANCE);
}
