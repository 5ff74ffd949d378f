/*
 * Gives the top-level transfer module its content by importing the UI, domain and TransferCynoVoDi
 * modules; TransferModuleHolder wraps it as transferCynoVoModule.
 */
package app.mobile.features.transfer.mobilemoney;

import org.kodein.di.Kodein;

import app.transfer.cynovo.impl.TransferCynoVoDi;

public final class TransferModuleConfig extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TransferModuleConfig INSTANCE = new TransferModuleConfig();

    public TransferModuleConfig() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        // The false argument forbids overriding, so a type bound in more than one of these modules
        // fails the build.
        builder.importAll(new Kodein.Module[]{TransferUiModuleHolder.uiModule, TransferDomainModuleHolder.domainModule, TransferCynoVoDi.module}, false);
        return kotlin.Unit.INSTANCE;
    }
}
