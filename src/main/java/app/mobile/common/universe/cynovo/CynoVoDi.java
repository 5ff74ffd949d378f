package app.mobile.common.universe.cynovo;

import transactions.history.modules.TransactionsModule;
import app.mobile.features.transfer.mobilemoney.TransferModuleHolder;
import app.cynovo.data.CynoVoModule;
import app.cynovo.viewmodel.CynoVoDiModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

/**
 * Aggregate module named cynoVoModule. It pulls in the data, view-model, UI, base, transfer
 * and transactions modules, so importing this one module makes all of their bindings available to
 * the container.
 */
public final class CynoVoDi {
    @NotNull
    public static final Kodein.Module module = new Kodein.Module("cynoVoModule", false, "", new Function1<Kodein.Builder, Unit>() {
        @Override
        public Unit invoke(Kodein.Builder builder) {
            builder.importAll(new Kodein.Module[]{CynoVoModule.module}, false);
            builder.importAll(new Kodein.Module[]{CynoVoDiModule.module}, false);
            builder.importAll(new Kodein.Module[]{CynoVoUiDi.module}, false);
            builder.importAll(new Kodein.Module[]{app.client.mobile.topup.mobilemoney.TopupMobileMoneyModule.topupMobileMoneyModule}, false);
            builder.importAll(new Kodein.Module[]{TransferModuleHolder.module}, false);
            builder.importAll(new Kodein.Module[]{app.cynovo.universe.client.MessagesCynoVoClientKt.getCynoVoClientModule()}, false);
            builder.importAll(new Kodein.Module[]{TransactionsModule.transactionsModule}, false);
            return Unit.INSTANCE;
        }
    });
}
