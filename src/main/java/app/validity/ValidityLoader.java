package app.validity;

import org.jetbrains.annotations.NotNull;

/**
 * Bound in ValidityModules$Bindings, with ValidityRepository as the built implementation.
 */
public interface ValidityLoader {
    void fetchValidity(@NotNull final z.u.b.l<? super z.i<ValidityData>, z.n> onComplete);
}
