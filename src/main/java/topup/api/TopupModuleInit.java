package topup.api;

import org.kodein.di.Kodein;

import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Declares two bindings. TopUpApi is built by TopupApiFactory, and the domain TopupRepository by
 * TopupRepositoryFactory.
 */
public final class TopupModuleInit extends Lambda implements Function1 {
    public static final TopupModuleInit INSTANCE = new TopupModuleInit();

    @Override
    public Object invoke(Object o) {
        Kodein.Builder receiver = (Kodein.Builder) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        TypeReference ref = new TopupApiRef();
        Intrinsics.checkNotNull(ref, "ref");
        Kodein.Builder.TypeBinder binder = receiver.Bind(org.kodein.di.TypesKt.TT(ref.getSuperType()), null, null);
        TopupApiFactory instance = TopupApiFactory.INSTANCE;
        Scope contextType = receiver.getScope();
        TypeToken argType = receiver.getContextType();
        TypeReference ref2 = new TopUpApiInstanceRef();
        Intrinsics.checkNotNull(ref2, "ref");
        TypeToken type = org.kodein.di.TypesKt.TT(ref2.getSuperType());
        // The entry type from TopUpApiInstanceRef is TopUpApi, the same type as the key from
        // TopupApiRef.
        Singleton entry = new Singleton(contextType, argType, type, null, true, instance);
        binder.with(entry);
        TypeReference ref3 = new DomainTopupRepositoryRef();
        Intrinsics.checkNotNull(ref3, "ref");
        Kodein.Builder.TypeBinder binder2 = receiver.Bind(org.kodein.di.TypesKt.TT(ref3.getSuperType()), null, null);
        TopupRepositoryFactory instance2 = TopupRepositoryFactory.INSTANCE;
        Scope contextType2 = receiver.getScope();
        TypeToken argType2 = receiver.getContextType();
        TypeReference ref4 = new TopupRepositoryRef();
        Intrinsics.checkNotNull(ref4, "ref");
        TypeToken type2 = org.kodein.di.TypesKt.TT(ref4.getSuperType());
        // The key is the domain interface but the entry type is the concrete
        // topup.api.TopupRepository.
        Singleton entry2 = new Singleton(contextType2, argType2, type2, null, true, instance2);
        binder2.with(entry2);
        return Unit.INSTANCE;
    }

    public TopupModuleInit() {
        super(1);
    }
}
