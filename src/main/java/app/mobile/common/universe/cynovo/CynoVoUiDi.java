/*
 * Builds the Kodein module cynoVoUiModule with three bindings: the dashboard CynoVoViewModel as a
 * singleton, CynoVoUseCase as a tagged provider, and the card's
 * app.dashboard.result.CynoVoViewModel as a tagged provider. Each creator resolves its
 * dependencies through the binding receiver, using the Ref type keys of this package. The
 * singleton creator reads DashboardSettings through a lazy delegate built from the delegates
 * array.
 */
package app.mobile.common.universe.cynovo;

import app.config.DashboardSettings;
import app.ui.base.DisplayableErrorRegistry;
import app.auth.flow.AuthenticationState;
import app.cynovo.viewmodel.CynoVoUniverseService;
import app.mobile.common.universe.cynovo.usecase.CynoVoUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

import org.kodein.di.TypeReference;
import org.kodein.di.bindings.Provider;
import org.kodein.di.bindings.Singleton;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;

public final class CynoVoUiDi {
    /**
     * Property metadata for the local configuration delegate. provideDelegate needs a KProperty,
     * and the view-model creator passes element 0.
     */
    public static final KProperty[] delegates = {Reflection.property0(new PropertyReference0Impl(CynoVoUiDi.class, "omnisConfiguration", "<v#0>", 1))};
    @NotNull
    public static final Kodein.Module module = new Kodein.Module("cynoVoUiModule", false, "", new Function1<Kodein.Builder, Unit>() {
        @Override
        public Unit invoke(Kodein.Builder builder) {
            // Creator for the singleton binding. It gathers the settings, authentication state,
            // universe service and error registry, then builds one CynoVoViewModel from them.
            Function1 creator = new Function1<Object, CynoVoViewModel>() {
                @Override
                public CynoVoViewModel invoke(Object o) {
                    org.kodein.di.bindings.NoArgSimpleBindingKodein receiver = (org.kodein.di.bindings.NoArgSimpleBindingKodein) o;
                    Kodein kodein = receiver.getKodein();
                    TypeReference configRef = new ConfigRef();
                    // Yields only a Lazy. DashboardSettings is looked up when getValue is first
                    // called below.
                    kotlin.Lazy configuration = org.kodein.di.KodeinAwareKt.Instance(kodein, org.kodein.di.TypesKt.TT(configRef.getSuperType()), null).provideDelegate(null, CynoVoUiDi.delegates[0]);
                    org.kodein.di.DKodein authDkodein = receiver.getDkodein();
                    TypeReference authenticationServiceRef = new AuthenticationServiceRef();
                    AuthenticationState authenticationService = (AuthenticationState) authDkodein.Instance(org.kodein.di.TypesKt.TT(authenticationServiceRef.getSuperType()), null);
                    org.kodein.di.DKodein serviceDkodein = receiver.getDkodein();
                    TypeReference universeServiceRef = new UniverseServiceRef();
                    CynoVoUniverseService universeService = (CynoVoUniverseService) serviceDkodein.Instance(org.kodein.di.TypesKt.TT(universeServiceRef.getSuperType()), null);
                    // First read of the lazy settings. The customer sheet order becomes flowId,
                    // which the view model passes to every card it builds; an order of 3 gives
                    // SkeletonCard(3).
                    int flowId = ((DashboardSettings) configuration.getValue()).getDashboardConfiguration().getCynoVoCustomerSheetOrder();
                    org.kodein.di.DKodein errorsDkodein = receiver.getDkodein();
                    TypeReference errorsManagerRef = new ErrorsManagerRef();
                    DisplayableErrorRegistry errorsManager = (DisplayableErrorRegistry) errorsDkodein.Instance(org.kodein.di.TypesKt.TT(errorsManagerRef.getSuperType()), null);
                    return new CynoVoViewModel(authenticationService, universeService, flowId, errorsManager);
                }
            };
            // Untagged binding keyed by CynoVoViewModelRef. Singleton means the creator runs once
            // per scope, and later lookups get that same view model and its LiveData.
            Kodein.Builder.TypeBinder viewModelBinder = builder.Bind(org.kodein.di.TypesKt.TT(new CynoVoViewModelRef().getSuperType()), null, null);
            viewModelBinder.with(new Singleton(builder.getScope(), builder.getContextType(), org.kodein.di.TypesKt.TT(new CynoVoViewModelProviderRef().getSuperType()), null, true, creator));
            Function1 useCaseCreator = new Function1<Object, CynoVoUseCase>() {
                @Override
                public CynoVoUseCase invoke(Object o) {
                    org.kodein.di.DKodeinAware receiver = (org.kodein.di.bindings.NoArgBindingKodein) o;
                    org.kodein.di.DKodein dkodein = receiver.getDkodein();
                    TypeReference universeServiceKeyRef = new UniverseServiceKeyRef();
                    CynoVoUniverseService universeService = (CynoVoUniverseService) dkodein.Instance(org.kodein.di.TypesKt.TT(universeServiceKeyRef.getSuperType()), null);
                    return new CynoVoUseCase(universeService);
                }
            };
            // Fully qualified class name from Class.getName, used as the tag below.
            String name = CynoVoUseCase.class.getName();
            // The use case binding carries CynoVoUseCase's class name as its tag. A lookup
            // must pass that same tag to reach this binding.
            Kodein.Builder.TypeBinder useCaseBinder = builder.Bind(org.kodein.di.TypesKt.TT(new ConfigUseCaseRef().getSuperType()), name, null);
            // A Provider, not a Singleton: each lookup under this tag runs useCaseCreator again
            // and returns a new CynoVoUseCase.
            useCaseBinder.with(new Provider(builder.getContextType(), org.kodein.di.TypesKt.TT(new UseCaseRef().getSuperType()), useCaseCreator));
            // The wallet card's screen view model, looked up by the view-model factory under its
            // class name (ViewModelProvider in the card and the PIN screen).
            Function1 cardViewModelCreator = new Function1<org.kodein.di.bindings.NoArgBindingKodein<?>, app.dashboard.result.CynoVoViewModel>() {
                @Override
                public app.dashboard.result.CynoVoViewModel invoke(org.kodein.di.bindings.NoArgBindingKodein<?> receiver) {
                    // Resolves the universe service through the same UniverseServiceRef key that
                    // the dashboard view model uses.
                    return new app.dashboard.result.CynoVoViewModel((CynoVoUniverseService) receiver.getDkodein().Instance(org.kodein.di.TypesKt.TT(new UniverseServiceRef().getSuperType()), null));
                }
            };
            // Bound by its plain class and tagged with its class name, so a lookup without that
            // tag does not reach it.
            builder.Bind(org.kodein.di.TypesKt.TT(app.dashboard.result.CynoVoViewModel.class), app.dashboard.result.CynoVoViewModel.class.getName(), null)
                    .with(new Provider(builder.getContextType(), org.kodein.di.TypesKt.TT(app.dashboard.result.CynoVoViewModel.class), cardViewModelCreator));
            return Unit.INSTANCE;
        }
    });
}
