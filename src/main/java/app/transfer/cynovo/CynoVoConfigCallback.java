/*
 * Bridges one Kotlin Result callback to another for a CynoVoConfiguration fetch. A success value
 * is boxed again and passed to onComplete, while a carried error goes through ResultUtils.deliver.
 * TransferCynoVoRepositoryImpl.fetchConfiguration wraps the caller's callback in one of these and
 * hands it to the view model.
 */
package app.transfer.cynovo;

import shared.util.ResultUtils;

import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration;



import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts the configuration result for onComplete. Failures are passed on without the transfer
 * label table.
 */
public final class CynoVoConfigCallback extends Lambda<Unit> implements Function1<Result<? extends CynoVoConfiguration>, Unit> {
    public final Function1 onComplete;

    public CynoVoConfigCallback(Function1 function1) {
        // Arity 1 matches the single Result argument that invoke takes.
        super(1);
        this.onComplete = function1;
    }

    public Unit invoke(Result<? extends CynoVoConfiguration> result) {
        // Both branches below read this one unwrapped value, which is either the configuration or
        // a Result.Failure.
        Object value = ResultUtils.value(result);
        if (!(value instanceof Result.Failure)) {
            this.onComplete.invoke(ResultUtils.box((CynoVoConfiguration) value));
        }
        Throwable error = ResultUtils.exceptionOrNull(value);
        if (error != null) {
            ResultUtils.deliver(error, this.onComplete);
        }
        return Unit.INSTANCE;
    }
}
