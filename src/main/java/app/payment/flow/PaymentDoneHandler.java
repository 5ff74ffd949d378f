/*
 * Callback for a Result-carrying payment outcome that updates a TopupViewModel. It unwraps the
 * value with ResultUtils and sets status DONE on success. On a failure with an exception it
 * publishes the error to resultMutable, then sets status FAILED, and always returns Unit.
 */
package app.payment.flow;

import app.mobile.modules.topup.flow.TopupViewModel;

import shared.util.ResultUtils;

import app.network.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Result;

/**
 * Publishes the done status, or the error and a failed status, to the view model.
 */
public final class PaymentDoneHandler extends Lambda implements Function1 {

    public final TopupViewModel viewModel;

    public PaymentDoneHandler(TopupViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object result) {
        Object value = ResultUtils.value(result);
        if (!(value instanceof Result.Failure)) {
            Unit unit = (Unit) value;
            ExtensionsKt.setValueOnMain(this.viewModel.statusMutable, TopupViewModel.TopupStatus.DONE);
        }
        Throwable error = ResultUtils.exceptionOrNull(value);
        if (error != null) {
            // The error is published before FAILED is set; success and failure are two independent
            // checks rather than an if/else.
            ExtensionsKt.setValueOnMain(this.viewModel.resultMutable, ResultUtils.errorOrNull(value));
            ExtensionsKt.setValueOnMain(this.viewModel.statusMutable, TopupViewModel.TopupStatus.FAILED);
        }
        return Unit.INSTANCE;
    }
}
