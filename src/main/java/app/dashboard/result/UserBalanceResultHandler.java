/*
 * Function1 callback that keeps its CynoVoViewModel so the outcome of the user-balance load can be
 * written into that model's LiveData fields. Every write goes through setValueOnMain, and invoke
 * returns Unit once both checks have run.
 */
package app.dashboard.result;

import app.network.ExtensionsKt;

import shared.util.ResultUtils;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserBalanceResultHandler extends Lambda implements Function1 {

    // Unwraps the result: a success publishes the balance, a failure only the failed state
    @Override public Object invoke(Object result) {
        Object value = ResultUtils.value(result);
        // Only a Result.Failure instance counts as failure. Any other value, including null, takes
        // the success branch.
        boolean isFailure = value instanceof Result.Failure;
        if (!isFailure) {
            ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) owner.mutableUserBalance, isFailure ? null : value);
            ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) owner.mutableState,
                    CynoVoViewModel.CynoVoState.USER_BALANCE_LOADED);
        }

        Throwable err = ResultUtils.exceptionOrNull(value);
        // This is tested on its own rather than as an else branch, so the failed state is set only
        // when exceptionOrNull finds an exception.
        if (err != null) {
            ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) owner.mutableState,
                    CynoVoViewModel.CynoVoState.USER_BALANCE_LOADING_FAILED);
        }

        return Unit.INSTANCE;
    }

    public UserBalanceResultHandler(CynoVoViewModel owner) {
        super(1);
        this.owner = owner;
    }

    public final CynoVoViewModel owner;
}
