package app.cynovo.viewmodel;

import app.config.DashboardSettings;
import analytics.AnalyticsTracker;
import app.auth.flow.AuthenticationState;
import app.care.plans.model.CareService;

/** Builds the view model from the instances bound in the container. */
public final class ViewModelFactory extends z.u.c.k implements z.u.b.l {
  public static final ViewModelFactory INSTANCE = new ViewModelFactory();

  public ViewModelFactory() {
    super(1);
  }

  /**
   * Resolves the five dependencies in the order of the constructor parameters, fetching the
   * container again through d() before each lookup.
   */
  @Override public Object y(Object provider) {
    u.a.a.k receiver = (u.a.a.u0.l) provider;
    u.a.a.l kodein = receiver.d();
    CynoVoRepositoryRef ref = new CynoVoRepositoryRef();
    // A binding of a different type fails here with ClassCastException instead of inside the view
    // model.
    CynoVoRepository cynoVoRepository = (CynoVoRepository) kodein.a(u.a.a.a.a(ref.a), null);

    kodein = receiver.d();
    UserSessionRef ref2 = new UserSessionRef();
    CareService careService = (CareService) kodein.a(u.a.a.a.a(ref2.a), null);

    kodein = receiver.d();
    UserStoreRef ref3 = new UserStoreRef();
    DashboardSettings dashboardSettings = (DashboardSettings) kodein.a(u.a.a.a.a(ref3.a), null);

    kodein = receiver.d();
    ServiceRef ref4 = new ServiceRef();
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) kodein.a(u.a.a.a.a(ref4.a), null);

    kodein = receiver.d();
    ResourceRef ref5 = new ResourceRef();
    AuthenticationState authenticationState = (AuthenticationState) kodein.a(u.a.a.a.a(ref5.a), null);

    // Argument order must match the constructor, because the dependency types differ.
    return new CynoVoViewModelImpl(cynoVoRepository, careService, dashboardSettings, analyticsTracker, authenticationState);
  }
}
