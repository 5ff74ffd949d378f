package app.mobile.common.universe.cynovo;

import app.config.DashboardSettings;
import app.ui.base.DisplayableErrorRegistry;
import app.auth.flow.AuthenticationState;
import app.mobile.common.universe.cynovo.service.CynoVoUniverseService;
import app.mobile.common.universe.cynovo.usecase.CynoVoUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

import u.a.a.l0;
import u.a.a.u0.n;
import u.a.a.u0.v_2;

import z.u.c.q;
import z.u.c.z_2;

public final class CynoVoUiDi {
    /**
     * Holds a single descriptor for the local omnisConfiguration property. The view model creator
     * passes entry 0 to the lazy configuration lookup, so this array must keep that entry first.
     */
    public static final KProperty[] delegates = {z_2.d(new q(CynoVoUiDi.class, "omnisConfiguration", "<v#0>", 1))};
    @NotNull
    public static final Kodein.Module module = new Kodein.Module("cynoVoUiModule", false, null, new Function1<Kodein.Builder, Unit>() {
        @Override
        public Unit invoke(Kodein.Builder builder) {
            // Resolves four dependencies for every view model: authentication state, universe
            // service, configuration and error registry.
            Function1 creator = new Function1<Object, CynoVoViewModel>() {
                @Override
                public CynoVoViewModel invoke(Object o) {
                    u.a.a.u0.l receiver = (u.a.a.u0.l) o;
                    Kodein kodein = receiver.getKodein();
                    l0 configRef = new ConfigRef();
                    z.e_2 lazy = u.a.a.a.a_4;
                    // Configuration is resolved lazily. Its value is only fetched when flowId is
                    // read below.
                    z.e_2 configuration = z.y.w.b.y0.m.k1.c.f(kodein, u.a.a.a.a(configRef.a), null).a(null, CynoVoUiDi.delegates[0]);
                    u.a.a.l authDkodein = receiver.d();
                    l0 authenticationServiceRef = new AuthenticationServiceRef();
                    AuthenticationState authenticationService = (AuthenticationState) authDkodein.a(u.a.a.a.a(authenticationServiceRef.a), null);
                    u.a.a.l serviceDkodein = receiver.d();
                    l0 universeServiceRef = new UniverseServiceRef();
                    CynoVoUniverseService universeService = (CynoVoUniverseService) serviceDkodein.a(u.a.a.a.a(universeServiceRef.a), null);
                    // flowId comes from the dashboard settings' default sheet order. Reading it
                    // forces the lazy configuration lookup.
                    int flowId = ((DashboardSettings) ((z.k) configuration).getValue()).defaultSheetOrder.flowId;
                    u.a.a.l errorsDkodein = receiver.d();
                    l0 errorsManagerRef = new ErrorsManagerRef();
                    DisplayableErrorRegistry errorsManager = (DisplayableErrorRegistry) errorsDkodein.a(u.a.a.a.a(errorsManagerRef.a), null);
                    return new CynoVoViewModel(authenticationService, universeService, flowId, errorsManager);
                }
            };
            Kodein.Builder.TypeBinder h = builder.Bind(u.a.a.a.a(new CynoVoViewModelRef().a), null, null);
            h.with(new v_2(builder.getScope(), builder.getContextType(), u.a.a.a.a(new CynoVoViewModelProviderRef().a), null, true, creator));
            Function1 useCaseCreator = new Function1<Object, CynoVoUseCase>() {
                @Override
                public CynoVoUseCase invoke(Object o) {
                    u.a.a.k receiver = (u.a.a.u0.j) o;
                    u.a.a.l dkodein = receiver.d();
                    z.e_2 lazy = u.a.a.a.a_4;
                    l0 universeServiceKeyRef = new UniverseServiceKeyRef();
                    // The use case needs only the universe service, which is the same service type
                    // that the view model resolves.
                    CynoVoUniverseService universeService = (CynoVoUniverseService) dkodein.a(u.a.a.a.a(universeServiceKeyRef.a), null);
                    return new CynoVoUseCase(universeService);
                }
            };
            String name = CynoVoUseCase.class.getName();
            // The use case binding carries CynoVoUseCase's class name as its tag. A lookup
            // must pass that same tag to reach this binding.
            Kodein.Builder.TypeBinder h2 = builder.Bind(u.a.a.a.a(new ConfigUseCaseRef().a), name, null);
            h2.with(new n(builder.getContextType(), u.a.a.a.a(new UseCaseRef().a), useCaseCreator));
            return Unit.INSTANCE;
        }
    }, 6);
}
