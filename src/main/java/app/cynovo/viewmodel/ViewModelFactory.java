package app.cynovo.viewmodel;

import app.config.DashboardSettings;
import analytics.AnalyticsTracker;
import app.auth.flow.AuthenticationState;
import app.care.plans.model.CareService;

/** Builds the view model from the instances bound in the container. */
public final class ViewModelFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final ViewModelFactory INSTANCE = new ViewModelFactory();

  public ViewModelFactory() {
    super(1);
  }

  /**
   * Resolves the five dependencies in the order of the constructor parameters, fetching the
   * container again through d() before each lookup.
   */
  @Override public Object invoke(Object provider) {
    org.kodein.di.DKodeinAware receiver = (org.kodein.di.bindings.NoArgSimpleBindingKodein) provider;
    org.kodein.di.DKodein kodein = receiver.getDkodein();
    CynoVoRepositoryRef ref = new CynoVoRepositoryRef();
    // A binding of a different type fails here with ClassCastException instead of inside the view
    // model.
    CynoVoRepository cynoVoRepository = (CynoVoRepository) kodein.Instance(org.kodein.di.TypesKt.TT(ref.getSuperType()), null);

    kodein = receiver.getDkodein();
    UserSessionRef ref2 = new UserSessionRef();
    CareService careService = (CareService) kodein.Instance(org.kodein.di.TypesKt.TT(ref2.getSuperType()), null);

    kodein = receiver.getDkodein();
    UserStoreRef ref3 = new UserStoreRef();
    DashboardSettings dashboardSettings = (DashboardSettings) kodein.Instance(org.kodein.di.TypesKt.TT(ref3.getSuperType()), null);

    kodein = receiver.getDkodein();
    ServiceRef ref4 = new ServiceRef();
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) kodein.Instance(org.kodein.di.TypesKt.TT(ref4.getSuperType()), null);

    kodein = receiver.getDkodein();
    ResourceRef ref5 = new ResourceRef();
    AuthenticationState authenticationState = (AuthenticationState) kodein.Instance(org.kodein.di.TypesKt.TT(ref5.getSuperType()), null);

    // Argument order must match the constructor, because the dependency types differ.
    return new CynoVoViewModelImpl(cynoVoRepository, careService, dashboardSettings, analyticsTracker, authenticationState);
  }
}
