/*
 * Kodein singleton provider that builds CynoVoViewModelImpl. It resolves the repository, care
 * service, dashboard settings, analytics tracker and authentication state from the container, each
 * keyed by its TypeReference class. It then passes them to the constructor in that order.
 * ModuleBindings hands INSTANCE to a Singleton binding, so the view model is built on first lookup
 * and reused afterwards.
 */
package app.cynovo.viewmodel;

import app.config.DashboardSettings;
import analytics.AnalyticsTracker;
import app.auth.flow.AuthenticationState;
import app.care.plans.model.CareService;

/** Builds the view model from the instances bound in the container. */
public final class ViewModelFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  /**
   * Holds no state, so one shared instance serves the binding.
   */
  public static final ViewModelFactory INSTANCE = new ViewModelFactory();

  public ViewModelFactory() {
    super(1);
  }

  @Override public Object invoke(Object provider) {
    // The argument is the binding context Kodein passes in; the cast gives access to the direct
    // container used for the lookups.
    org.kodein.di.DKodeinAware receiver = (org.kodein.di.bindings.NoArgSimpleBindingKodein) provider;
    org.kodein.di.DKodein kodein = receiver.getDkodein();
    // An Instance lookup with no tag throws when nothing is bound for the type, so all five
    // dependencies must be bound before the first lookup.
    CynoVoRepository cynoVoRepository = (CynoVoRepository) kodein.Instance(org.kodein.di.TypesKt.TT(new CynoVoRepositoryRef().getSuperType()), null);

    kodein = receiver.getDkodein();
    CareService careService = (CareService) kodein.Instance(org.kodein.di.TypesKt.TT(new CareServiceRef().getSuperType()), null);

    kodein = receiver.getDkodein();
    DashboardSettings dashboardSettings = (DashboardSettings) kodein.Instance(org.kodein.di.TypesKt.TT(new DashboardSettingsRef().getSuperType()), null);

    kodein = receiver.getDkodein();
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) kodein.Instance(org.kodein.di.TypesKt.TT(new AnalyticsTrackerRef().getSuperType()), null);

    kodein = receiver.getDkodein();
    AuthenticationState authenticationState = (AuthenticationState) kodein.Instance(org.kodein.di.TypesKt.TT(new AuthenticationStateRef().getSuperType()), null);

    // Arguments follow the constructor's order: repository, care service, settings, tracker, then
    // authentication state.
    return new CynoVoViewModelImpl(cynoVoRepository, careService, dashboardSettings, analyticsTracker, authenticationState);
  }
}
