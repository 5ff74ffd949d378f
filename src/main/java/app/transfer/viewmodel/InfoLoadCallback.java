/*
 * Handles the result of a user-info load for TransferOMViewModel. A success value is published to
 * userInfoData, and the state is left unchanged. A failure puts ResultUtils.errorOrNull of the
 * result into contactNumberData and sets the state to PIN_EXCEPTION.
 */
package app.transfer.viewmodel;

import shared.util.ResultUtils;

import com.orange.omnis.universe.cynovo.domain.UserOMInfo;

import app.network.ExtensionsKt;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InfoLoadCallback extends Lambda implements Function1 {
    public final TransferOMViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object result) {
        Object value = ResultUtils.value(result);
        boolean isFailure = value instanceof Result.Failure;
        if (!isFailure) {
            ExtensionsKt.setValueOnMain(this.viewModel.userInfoData, isFailure ? null : (UserOMInfo) value);
        }
        // On failure the error payload is written before the state becomes PIN_EXCEPTION, so it is
        // already stored when that state appears.
        Throwable error = ResultUtils.exceptionOrNull(value);
        if (error != null) {
            TransferOMViewModel transferOMViewModel = this.viewModel;
            ExtensionsKt.setValueOnMain(transferOMViewModel.contactNumberData, ResultUtils.errorOrNull(value));
            ExtensionsKt.setValueOnMain(transferOMViewModel.state, TransferOMViewModel.TransferState.PIN_EXCEPTION);
        }
        return Unit.INSTANCE;
    }

    public InfoLoadCallback(TransferOMViewModel transferOMViewModel) {
        super(1);
        this.viewModel = transferOMViewModel;
    }
}
