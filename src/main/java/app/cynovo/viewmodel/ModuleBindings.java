package app.cynovo.viewmodel;

import org.kodein.di.Kodein;

import u.a.a.u0.v_2;

/** Binds the view model type to a singleton created by {@link ViewModelFactory}. */
public final class ModuleBindings extends z.u.c.k implements z.u.b.l {
  public static final ModuleBindings INSTANCE = new ModuleBindings();

  public ModuleBindings() {
    super(1);
  }

  @Override public Object y(Object module) {
    Kodein.b receiver = (Kodein.b) module;

    CynoVoViewModelRef ref = new CynoVoViewModelRef();

    // The key is the interface type while the provider names the implementation type, so callers
    // resolve CynoVoViewModel.
    receiver.h(u.a.a.a.a(ref.a), null, null)
        .a( new v_2(receiver.d(), receiver.b(), u.a.a.a.a(new ViewModelImplRef().a), null, true, ViewModelFactory.INSTANCE));

    return z.n.a;
  }
}
