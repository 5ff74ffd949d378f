package app.validity;

import org.jetbrains.annotations.NotNull;

public interface ValidityProvider {
    /**
     * onComplete receives the outcome; ValidityRepository treats a failed Result as failure.
     */
    void fetchValidity(@NotNull final kotlin.jvm.functions.Function1<? super kotlin.Result<ValidityData>, kotlin.Unit> onComplete);
}
