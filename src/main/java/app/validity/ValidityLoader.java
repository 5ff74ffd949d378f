package app.validity;

import org.jetbrains.annotations.NotNull;

/**
 * Asynchronous validity fetch whose outcome reaches onComplete as a Kotlin Result.
 */
public interface ValidityLoader {
    void fetchValidity(@NotNull final kotlin.jvm.functions.Function1<? super kotlin.Result<ValidityData>, kotlin.Unit> onComplete);
}
