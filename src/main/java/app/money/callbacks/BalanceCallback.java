/*
 * Handles the result of a balance request for a TopupOMViewModel. A value that is not a
 * Result.Failure is stored as the user balance, and the state becomes USER_BALANCES_LOADED; a
 * result carrying an exception sets the state to FAILED.
 */
package app.money.callbacks;

import shared.util.ResultUtils;

import com.orange.omnis.universe.cynovo.domain.UserOMBalance;

import app.network.ExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Result;

public final class BalanceCallback extends Lambda implements Function1 {
    public final TopupOMViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        Object obj = ResultUtils.value(o);
        // The balance is written before the state, so the USER_BALANCES_LOADED update is issued
        // after the payload update.
        if (!(obj instanceof Result.Failure)) {
            UserOMBalance userOMBalance = (UserOMBalance) obj;
            // Inside this branch the test always holds, so obj2 is obj itself.
            Object obj2 = !(obj instanceof Result.Failure) ? obj : null;
            ExtensionsKt.setValueOnMain((androidx.lifecycle.MutableLiveData) this.viewModel.mutableUserBalance, obj2);
            ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.USER_BALANCES_LOADED);
        }
        if (ResultUtils.exceptionOrNull(obj) != null) {
            ExtensionsKt.setValueOnMain(this.viewModel.mutableState, TopupOMViewModel.TopupOMState.FAILED);
        }
        return Unit.INSTANCE;
    }

    public BalanceCallback(TopupOMViewModel topupOMViewModel) {
        // super(1) gives the Kotlin Lambda an arity of one, matching Function1.
        super(1);
        this.viewModel = topupOMViewModel;
    }
}
