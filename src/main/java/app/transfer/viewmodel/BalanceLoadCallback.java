/*
 * Handles the result of a balance load for TransferOMViewModel. On success it publishes the
 * UserOMBalance to balancesData and sets the state to USER_BALANCES_LOADED. When ResultUtils
 * reports an exception, it sets the state to FAILED instead. Each write goes through
 * setValueOnMain, and the instance runs as a one-argument Kotlin function that returns Unit.
 */
package app.transfer.viewmodel;

import shared.util.ResultUtils;

import com.orange.omnis.universe.cynovo.domain.UserOMBalance;

import app.network.ExtensionsKt;

import androidx.lifecycle.MutableLiveData;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BalanceLoadCallback extends Lambda implements Function1 {
    public final TransferOMViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object result) {
        Object value = ResultUtils.value(result);
        boolean isFailure = value instanceof Result.Failure;
        // A non-Failure value writes the balance before it changes the state, so the data is
        // stored when USER_BALANCES_LOADED is set.
        if (!isFailure) {
            TransferOMViewModel transferOMViewModel = this.viewModel;
            MutableLiveData<UserOMBalance> observableValue = transferOMViewModel.balancesData;
            ExtensionsKt.setValueOnMain(observableValue, isFailure ? null : (UserOMBalance) value);
            ExtensionsKt.setValueOnMain(transferOMViewModel.state, TransferOMViewModel.TransferState.USER_BALANCES_LOADED);
        }
        if (ResultUtils.exceptionOrNull(value) != null) {
            TransferOMViewModel transferOMViewModel = this.viewModel;
            ExtensionsKt.setValueOnMain(transferOMViewModel.state, TransferOMViewModel.TransferState.FAILED);
        }
        return Unit.INSTANCE;
    }

    public BalanceLoadCallback(TransferOMViewModel transferOMViewModel) {
        // The arity passed to Lambda is 1, which matches the single result argument that invoke
        // takes.
        super(1);
        this.viewModel = transferOMViewModel;
    }
}
