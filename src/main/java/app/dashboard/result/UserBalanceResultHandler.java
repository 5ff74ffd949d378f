package app.dashboard.result;

import com.orange.omnis.universe.cynovo.domain.UserOMBalance;

import app.network.ExtensionsKt;

import z.i;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import z.u.c.k;

/**
 * Result callback for the balance load. Unlike the user-info handler, a failure publishes no error
 * object, only the failed state.
 */
public final class UserBalanceResultHandler extends k implements l {

    // Unwraps the result: a success publishes the balance, a failure only the failed state
    @Override public Object y(Object result) {
        Object value = ((i) result).a_4;
        boolean isFailure = value instanceof i.a;
        if (!isFailure) {
            UserOMBalance info = (UserOMBalance) value;
            // The balance is set before the state moves to USER_BALANCE_LOADED.
            ExtensionsKt.setValueOnMain(owner.mutableUserBalance, isFailure ? null : value);
            ExtensionsKt.setValueOnMain(owner.mutableState,
                    CynoVoViewModel.CynoVoState.USER_BALANCE_LOADED);
        }

        Throwable err = i.a(value);
        if (err != null) {
            ExtensionsKt.setValueOnMain(owner.mutableState,
                    CynoVoViewModel.CynoVoState.USER_BALANCE_LOADING_FAILED);
        }

        return n.a;
    }

    public UserBalanceResultHandler(CynoVoViewModel owner) {
        super(1);
        this.owner = owner;
    }

    public final CynoVoViewModel owner;
}
