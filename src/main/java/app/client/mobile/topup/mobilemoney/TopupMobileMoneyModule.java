/*
 * Declares the entry module topupCynoVoModule, whose body TopupMobileMoneyBindings imports the
 * mobile-money UI, domain and data modules.
 */
package app.client.mobile.topup.mobilemoney;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public final class TopupMobileMoneyModule {
    // mask 6: allowSilentOverride and prefix take their defaults
    @NotNull
    public static final Kodein.Module topupMobileMoneyModule = new Kodein.Module("topupCynoVoModule", false, "", TopupMobileMoneyBindings.INSTANCE);
}
