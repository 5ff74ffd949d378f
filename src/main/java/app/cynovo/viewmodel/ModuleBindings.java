package app.cynovo.viewmodel;

import org.kodein.di.Kodein;

import org.kodein.di.bindings.Singleton;

/** Binds the view model type to a singleton created by {@link ViewModelFactory}. */
public final class ModuleBindings extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final ModuleBindings INSTANCE = new ModuleBindings();

  public ModuleBindings() {
    super(1);
  }

  @Override public Object invoke(Object module) {
    Kodein.Builder receiver = (Kodein.Builder) module;

    CynoVoViewModelRef ref = new CynoVoViewModelRef();

    // The key is the interface type while the provider names the implementation type, so callers
    // resolve CynoVoViewModel.
    receiver.Bind(org.kodein.di.TypesKt.TT(ref.getSuperType()), null, null)
        .with(new Singleton(receiver.getScope(), receiver.getContextType(), org.kodein.di.TypesKt.TT(new ViewModelImplRef().getSuperType()), null, true, ViewModelFactory.INSTANCE));

    return kotlin.Unit.INSTANCE;
  }
}
