/*
 * Handles the result of a user info request. A non-failure value is stored in mutableUserInfo and
 * the state is left unchanged. An exception stores the extracted error and sets the state to
 * PIN_EXCEPTION.
 */
package app.money.callbacks;

import shared.util.ResultUtils;

import com.orange.omnis.universe.cynovo.domain.UserOMInfo;

import app.network.ExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Result;

public final class UserInfoCallback extends Lambda implements Function1 {
    public final TopupOMViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        Object obj = ResultUtils.value(o);
        if (!(obj instanceof Result.Failure)) {
            UserOMInfo userOMInfo = (UserOMInfo) obj;
            // Inside this branch the test always holds, so obj2 is obj.
            Object obj2 = !(obj instanceof Result.Failure) ? obj : null;
            ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) this.viewModel.mutableUserInfo, obj2);
        }
        Throwable error = ResultUtils.exceptionOrNull(obj);
        if (error != null) {
            // Only the failure path writes mutableState; a successful load issues no state update
            // at all.
            ExtensionsKt.setValueOnMain(this.viewModel.mutableOperationResult, ResultUtils.errorOrNull(obj));
            ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.PIN_EXCEPTION);
        }
        return Unit.INSTANCE;
    }

    public UserInfoCallback(TopupOMViewModel topupOMViewModel) {
        super(1);
        this.viewModel = topupOMViewModel;
    }
}
