/*
 * Exposes transferCynoVoModule, the module TransferModuleConfig fills by importing the UI, domain
 * and CynoVo modules.
 */
package app.mobile.features.transfer.mobilemoney;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public final class TransferModuleHolder {
    @NotNull
    public static final Kodein.Module module = new Kodein.Module("transferCynoVoModule", false, "", TransferModuleConfig.INSTANCE);
}
