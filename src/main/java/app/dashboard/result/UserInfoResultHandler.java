/*
 * Maps the outcome of the user-info load onto three LiveData fields of its owner. A success writes
 * mutableUserInfo and then mutableState. A failure writes mutableCheckStatus and then
 * mutableState, and it ends in PIN_EXCEPTION rather than a load-failed state.
 */
package app.dashboard.result;

import app.network.ExtensionsKt;

import shared.util.ResultUtils;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result callback for CynoVoViewModel's user-info load. Both branches publish through
 * setValueOnMain.
 */
public final class UserInfoResultHandler extends Lambda implements Function1 {

    // Unwraps the result: a success publishes the user info, a failure the error
    @Override public Object invoke(Object result) {
        Object value = ResultUtils.value(result);
        // Only a Result.Failure instance counts as failure. A null value takes the success branch.
        boolean isFailure = value instanceof Result.Failure;
        if (!isFailure) {
            ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) owner.mutableUserInfo, isFailure ? null : value);
            ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) owner.mutableState,
                    CynoVoViewModel.CynoVoState.USER_INFO_LOADED);
        }

        Throwable err = ResultUtils.exceptionOrNull(value);
        // err only decides whether this branch runs. The stored status is read separately with
        // errorOrNull from the same unwrapped value.
        if (err != null) {
            ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) owner.mutableCheckStatus,
                    ResultUtils.errorOrNull(value));
            ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) owner.mutableState, CynoVoViewModel.CynoVoState.PIN_EXCEPTION);
        }

        return Unit.INSTANCE;
    }

    public UserInfoResultHandler(CynoVoViewModel owner) {
        super(1);
        this.owner = owner;
    }

    public final CynoVoViewModel owner;
}
