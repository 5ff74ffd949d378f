package app.mobile.features.transfer.mobilemoney;

import app.transfer.cynovo.TransferCynoVoRepository;
import app.transfer.viewmodel.TransferOMViewModel;

public final class TransferViewModelFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TransferViewModelFactory INSTANCE = new TransferViewModelFactory();

    public TransferViewModelFactory() {
        super(1);
    }

    /**
     * Creates a new TransferOMViewModel from one lookup on each call. The unchecked cast fails if
     * the type argument of ViewModelRepositoryRef changes.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        org.kodein.di.DKodeinAware receiver = (org.kodein.di.bindings.NoArgBindingKodein) o;
        Object repository = receiver.getDkodein().Instance(org.kodein.di.TypesKt.TT(new ViewModelRepositoryRef().getSuperType()), null);
        return new TransferOMViewModel((TransferCynoVoRepository) repository);
    }
}
