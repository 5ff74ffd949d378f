package app.dashboard.result;

import com.orange.omnis.universe.cynovo.domain.UserOMInfo;

import app.network.ExtensionsKt;

import z.i;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import z.u.c.k;

/**
 * Result callback for CynoVoViewModel's user-info load. Both branches publish through
 * setValueOnMain.
 */
public final class UserInfoResultHandler extends k implements l {

    // Unwraps the result: a success publishes the user info, a failure the error
    @Override public Object y(Object result) {
        Object value = ((i) result).a_4;
        boolean isFailure = value instanceof i.a;
        if (!isFailure) {
            UserOMInfo info = (UserOMInfo) value;
            // The user info is set before the state moves to USER_INFO_LOADED.
            ExtensionsKt.setValueOnMain(owner.mutableUserInfo, isFailure ? null : value);
            ExtensionsKt.setValueOnMain(owner.mutableState,
                    CynoVoViewModel.CynoVoState.USER_INFO_LOADED);
        }

        // Checked separately from the success branch. A non-null err publishes the error to
        // mutableCheckStatus and moves the state to PIN_EXCEPTION.
        Throwable err = i.a(value);
        if (err != null) {
            ExtensionsKt.setValueOnMain(owner.mutableCheckStatus,
                    ExtensionsKt.errorOrNull(value));
            ExtensionsKt.setValueOnMain(owner.mutableState, CynoVoViewModel.CynoVoState.PIN_EXCEPTION);
        }

        return n.a;
    }

    public UserInfoResultHandler(CynoVoViewModel owner) {
        super(1);
        this.owner = owner;
    }

    public final CynoVoViewModel owner;
}
