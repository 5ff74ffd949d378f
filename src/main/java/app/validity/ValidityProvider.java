package app.validity;

import org.jetbrains.annotations.NotNull;

public interface ValidityProvider {
    /**
     * onComplete receives the outcome; ValidityRepository treats a z.i.a value as failure.
     */
    void fetchValidity(@NotNull final z.u.b.l<? super z.i<ValidityData>, z.n> onComplete);
}
